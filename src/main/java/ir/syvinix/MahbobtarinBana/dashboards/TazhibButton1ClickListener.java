/*
 * Passes index 1 to the dashboard's openItem on each click, so what opens is decided by the
 * activity.
 */
package ir.syvinix.MahbobtarinBana.dashboards;

import android.view.View;

final class TazhibButton1ClickListener implements View.OnClickListener {
  TazhibButton1ClickListener(final TazhibDashboardActivity activity) {
    this.activity = activity;
  }

  public final void onClick(final View view) {
    activity.openItem(1);
  }

  final TazhibDashboardActivity activity;
}
