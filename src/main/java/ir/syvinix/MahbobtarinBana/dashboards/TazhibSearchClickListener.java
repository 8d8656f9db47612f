/*
 * Starts the search screen on each click of the tazhib dashboard view, using the held activity as
 * the intent's context and launcher.
 */
package ir.syvinix.MahbobtarinBana.dashboards;

import android.content.Intent;
import android.view.View;

import ir.syvinix.MahbobtarinBana.activities.SearchActivity;

final class TazhibSearchClickListener implements View.OnClickListener {
  TazhibSearchClickListener(final TazhibDashboardActivity activity) {
    this.activity = activity;
  }

  public final void onClick(final View view) {
    activity.startActivity(new Intent(activity, SearchActivity.class));
  }

  final TazhibDashboardActivity activity;
}
