/*
 * Opens the text screen for the about page from the grid dashboard. The id -1 lies below the
 * positive ids the last-record listeners send, and the title is read from the about string
 * resource.
 */
package ir.syvinix.MahbobtarinBana.dashboards;

import android.content.Intent;
import android.view.View;

import ir.syvinix.MahbobtarinBana.R;
import ir.syvinix.MahbobtarinBana.activities.ShowTextActivity;

/** Opens ShowTextActivity with id=-1 and the "about" title. */
final class GridAboutClickListener implements View.OnClickListener {
  GridAboutClickListener(final GridDashboardActivity activity) {
    this.activity = activity;
  }

  public final void onClick(final View view) {
    activity.startActivity(
        new Intent(activity, ShowTextActivity.class)
            .putExtra("id", -1)
            .putExtra("title", activity.getString(R.string.about)));
  }

  final GridDashboardActivity activity;
}
