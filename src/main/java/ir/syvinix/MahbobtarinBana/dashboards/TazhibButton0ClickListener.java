/*
 * Forwards a click to the dashboard's openItem with index 0, which keeps the item-opening logic in
 * the activity.
 */
package ir.syvinix.MahbobtarinBana.dashboards;

import android.view.View;

final class TazhibButton0ClickListener implements View.OnClickListener {
  TazhibButton0ClickListener(final TazhibDashboardActivity activity) {
    this.activity = activity;
  }

  public final void onClick(final View view) {
    activity.openItem(0);
  }

  final TazhibDashboardActivity activity;
}
