/*
 * Click listener that starts the gallery screen from the grid dashboard, with the activity itself
 * as the intent's context.
 */
package ir.syvinix.MahbobtarinBana.dashboards;

import android.content.Intent;
import android.view.View;

import ir.syvinix.MahbobtarinBana.activities.GalleryActivity;

final class GridDashboardGalleryOpener implements View.OnClickListener {
    private final GridDashboardActivity activity;

    GridDashboardGalleryOpener(GridDashboardActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.startActivity(new Intent(activity, GalleryActivity.class));

    }
}
