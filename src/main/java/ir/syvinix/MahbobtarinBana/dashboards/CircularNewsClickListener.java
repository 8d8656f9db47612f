/*
 * Opens the news index screen from the news package, not the activities package, on each click,
 * with the application context used for the intent.
 */
package ir.syvinix.MahbobtarinBana.dashboards;

import android.content.Intent;
import android.view.View;

import ir.syvinix.MahbobtarinBana.news.FehrestActivity;

final class CircularNewsClickListener implements View.OnClickListener {
  CircularNewsClickListener(final TazhibDashboardActivity activity) {
    this.activity = activity;
  }

  public final void onClick(final View view) {
    activity.startActivity(new Intent(activity.getApplicationContext(), FehrestActivity.class));
  }

  final TazhibDashboardActivity activity;
}
