/*
 * Click listener that opens the news list screen. The FehrestActivity used here comes from the
 * news package, not the activities package.
 */
package ir.syvinix.MahbobtarinBana.dashboards;

import android.content.Intent;
import android.view.View;

import ir.syvinix.MahbobtarinBana.news.FehrestActivity;

final class GridDashboardNewsOpener implements View.OnClickListener {
    private final GridDashboardActivity activity;

    GridDashboardNewsOpener(GridDashboardActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.startActivity(new Intent(activity.getApplicationContext(), FehrestActivity.class));
    }
}
