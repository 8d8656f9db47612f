/*
 * Calls the dashboard's openItem with index 3 whenever the view is clicked, leaving the choice of
 * screen to the activity.
 */
package ir.syvinix.MahbobtarinBana.dashboards;

import android.view.View;

final class TazhibButton3ClickListener implements View.OnClickListener {
  TazhibButton3ClickListener(final TazhibDashboardActivity activity) {
    this.activity = activity;
  }

  public final void onClick(final View view) {
    activity.openItem(3);
  }

  final TazhibDashboardActivity activity;
}
