/*
 * Click listener that builds a new DashboardDialogs for the activity on every click and calls
 * showDialog on it.
 */
package ir.syvinix.MahbobtarinBana.dashboards;

import android.view.View;

import ir.syvinix.MahbobtarinBana.others.DashboardDialogs;

final class FourShabakeeiShowDialogClick implements View.OnClickListener {
    private final FourShabakeeiTopBottomDarDashboardActivity activity;

    FourShabakeeiShowDialogClick(FourShabakeeiTopBottomDarDashboardActivity activity) {
        this.activity = activity;
    }


    @Override
    public void onClick(View view) {
        new DashboardDialogs(activity).showDialog();
    }
}
