/*
 * Forwards each click to the dashboard's openItem with index 4, so the screen choice stays inside
 * the activity.
 */
package ir.syvinix.MahbobtarinBana.dashboards;

import android.view.View;

final class TazhibButton4ClickListener implements View.OnClickListener {
  TazhibButton4ClickListener(final TazhibDashboardActivity activity) {
    this.activity = activity;
  }

  public final void onClick(final View view) {
    activity.openItem(4);
  }

  final TazhibDashboardActivity activity;
}
