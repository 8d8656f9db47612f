/*
 * Holds its dashboard only to start, on each tap, the news screen that lists the news table.
 */
package ir.syvinix.MahbobtarinBana.dashboards;

import android.content.Intent;
import android.view.View;

import ir.syvinix.MahbobtarinBana.news.FehrestActivity;

/**
 * Click handler that opens the news list, not the category list.
 */
final class FiveOneTwoTwoNewsListener implements View.OnClickListener {
    private final FiveOneTwoTwoDashboardActivity activity;

    FiveOneTwoTwoNewsListener(FiveOneTwoTwoDashboardActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.startActivity(new Intent(activity.getApplicationContext(), FehrestActivity.class));
    }
}
