/*
 * Click listener that starts the gallery screen from this dashboard. It builds the intent with the
 * application context rather than the activity itself.
 */
package ir.syvinix.MahbobtarinBana.dashboards;

import android.content.Intent;
import android.view.View;

import ir.syvinix.MahbobtarinBana.activities.GalleryActivity;

final class FourShabakeeiGalleryOpener implements View.OnClickListener {
    private final FourShabakeeiTopBottomDarDashboardActivity activity;

    FourShabakeeiGalleryOpener(FourShabakeeiTopBottomDarDashboardActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.startActivity(new Intent(activity.getApplicationContext(), GalleryActivity.class));
    }
}
