/*
 * Starts the gallery screen on each click of the tazhib dashboard view, with the held activity as
 * both the intent's context and its launcher.
 */
package ir.syvinix.MahbobtarinBana.dashboards;

import android.content.Intent;
import android.view.View;

import ir.syvinix.MahbobtarinBana.activities.GalleryActivity;

final class TazhibGalleryClickListener implements View.OnClickListener {
  TazhibGalleryClickListener(final TazhibDashboardActivity activity) {
    this.activity = activity;
  }

  public final void onClick(final View view) {
    activity.startActivity(new Intent(activity, GalleryActivity.class));
  }

  final TazhibDashboardActivity activity;
}
