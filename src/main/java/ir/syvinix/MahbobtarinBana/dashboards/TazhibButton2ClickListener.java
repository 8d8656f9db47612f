/*
 * Delegates each click to the dashboard's openItem with index 2, and the activity decides which
 * screen that means.
 */
package ir.syvinix.MahbobtarinBana.dashboards;

import android.view.View;

final class TazhibButton2ClickListener implements View.OnClickListener {
  TazhibButton2ClickListener(final TazhibDashboardActivity activity) {
    this.activity = activity;
  }

  public final void onClick(final View view) {
    activity.openItem(2);
  }

  final TazhibDashboardActivity activity;
}
