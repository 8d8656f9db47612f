/*
 * Opens the text screen for the about page from the tazhib dashboard, passing -1 as the "id" extra
 * and the about string resource as the "title" extra.
 */
package ir.syvinix.MahbobtarinBana.dashboards;

import android.content.Intent;
import android.view.View;

import ir.syvinix.MahbobtarinBana.R;
import ir.syvinix.MahbobtarinBana.activities.ShowTextActivity;

final class TazhibAboutClickListener implements View.OnClickListener {
  TazhibAboutClickListener(final TazhibDashboardActivity activity) {
    this.activity = activity;
  }

  public final void onClick(final View view) {
    activity.startActivity(
        new Intent(activity, ShowTextActivity.class)
            .putExtra("id", -1)
            .putExtra("title", activity.getString(R.string.about)));
  }

  final TazhibDashboardActivity activity;
}
