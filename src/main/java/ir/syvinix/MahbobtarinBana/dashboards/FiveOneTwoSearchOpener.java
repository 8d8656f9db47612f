/*
 * Click listener that starts the search screen from this dashboard. It builds the intent with the
 * application context rather than the activity itself.
 */
package ir.syvinix.MahbobtarinBana.dashboards;

import android.content.Intent;
import android.view.View;

import ir.syvinix.MahbobtarinBana.activities.SearchActivity;

final class FiveOneTwoSearchOpener implements View.OnClickListener {
    private final FiveOneTwoTwoDashboardActivity activity;

    FiveOneTwoSearchOpener(FiveOneTwoTwoDashboardActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.startActivity(new Intent(activity.getApplicationContext(), SearchActivity.class));

    }
}
