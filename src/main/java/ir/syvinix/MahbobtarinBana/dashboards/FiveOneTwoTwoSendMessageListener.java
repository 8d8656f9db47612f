/*
 * Builds a new helper around the dashboard on each tap and shows its message dialog, whose send
 * button hands the text to the messaging app.
 */
package ir.syvinix.MahbobtarinBana.dashboards;

import android.view.View;

import ir.syvinix.MahbobtarinBana.others.DashboardDialogs;

final class FiveOneTwoTwoSendMessageListener implements View.OnClickListener {
    private final FiveOneTwoTwoDashboardActivity activity;

    FiveOneTwoTwoSendMessageListener(FiveOneTwoTwoDashboardActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        new DashboardDialogs(activity).showDialog();
    }
}
