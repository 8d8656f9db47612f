/*
 * Hands each click to the dashboard's openItem with index 5, and the activity picks the screen for
 * that index.
 */
package ir.syvinix.MahbobtarinBana.dashboards;

import android.view.View;

final class TazhibButton5ClickListener implements View.OnClickListener {
  TazhibButton5ClickListener(final TazhibDashboardActivity activity) {
    this.activity = activity;
  }

  public final void onClick(final View view) {
    activity.openItem(5);
  }

  final TazhibDashboardActivity activity;
}
