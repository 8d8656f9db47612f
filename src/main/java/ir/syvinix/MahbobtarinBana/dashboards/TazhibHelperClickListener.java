/*
 * Builds a new dialog helper for the held activity on each click and shows its dialog; the helper
 * is not kept afterwards.
 */
package ir.syvinix.MahbobtarinBana.dashboards;

import android.view.View;

import ir.syvinix.MahbobtarinBana.others.DashboardDialogs;

final class TazhibHelperClickListener implements View.OnClickListener {
  TazhibHelperClickListener(final TazhibDashboardActivity activity) {
    this.activity = activity;
  }

  public final void onClick(final View view) {
    final DashboardDialogs helper = new DashboardDialogs(activity);
    helper.showDialog();
  }

  final TazhibDashboardActivity activity;
}
