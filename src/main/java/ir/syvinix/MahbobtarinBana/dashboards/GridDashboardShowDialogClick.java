/*
 * Click listener that builds a new DashboardDialogs for the grid activity on each click and calls
 * showDialog on it.
 */
package ir.syvinix.MahbobtarinBana.dashboards;

import android.view.View;

import ir.syvinix.MahbobtarinBana.others.DashboardDialogs;

final class GridDashboardShowDialogClick implements View.OnClickListener {
    private final GridDashboardActivity activity;

    GridDashboardShowDialogClick(GridDashboardActivity activity) {
        this.activity = activity;
    }
    @Override
    public void onClick(View view) {
        new DashboardDialogs(activity).showDialog();
    }
}
