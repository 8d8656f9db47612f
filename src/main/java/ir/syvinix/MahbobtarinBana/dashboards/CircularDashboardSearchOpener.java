/*
 * Click listener that opens the search screen from the circular dashboard. It uses the dashboard
 * activity it was built with as the intent's context.
 */
package ir.syvinix.MahbobtarinBana.dashboards;

import android.content.Intent;
import android.view.View;

import ir.syvinix.MahbobtarinBana.activities.SearchActivity;

final class CircularDashboardSearchOpener implements View.OnClickListener {
    private final TazhibDashboardActivity activity;

    CircularDashboardSearchOpener(TazhibDashboardActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.startActivity(new Intent(activity, SearchActivity.class));
    }
}
