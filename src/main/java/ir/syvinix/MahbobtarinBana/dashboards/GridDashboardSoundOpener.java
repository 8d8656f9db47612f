/*
 * Click listener that starts the sound screen from the grid dashboard, with the activity itself as
 * the intent's context.
 */
package ir.syvinix.MahbobtarinBana.dashboards;

import android.content.Intent;
import android.view.View;

import ir.syvinix.MahbobtarinBana.activities.SoundActivity;

final class GridDashboardSoundOpener implements View.OnClickListener {
    private final GridDashboardActivity activity;

    GridDashboardSoundOpener(GridDashboardActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.startActivity(new Intent(activity, SoundActivity.class));
    }
}
