/*
 * Removes the shared main button's image and makes it unclickable, which undoes what the button
 * touch listeners set.
 */
package ir.syvinix.MahbobtarinBana.dashboards;

import android.view.View;

final class TazhibClearImageClickListener implements View.OnClickListener {
  TazhibClearImageClickListener(final TazhibDashboardActivity activity) {
    this.activity = activity;
  }

  public final void onClick(final View view) {
    activity.mainButton.setImageDrawable(null);
    activity.mainButton.setClickable(false);
  }

  final TazhibDashboardActivity activity;
}
