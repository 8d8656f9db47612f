/*
 * Starts the gallery screen on each click of the circular dashboard view, using the held activity
 * both as the intent's context and as its launcher.
 */
package ir.syvinix.MahbobtarinBana.dashboards;

import android.content.Intent;
import android.view.View;

import ir.syvinix.MahbobtarinBana.activities.GalleryActivity;

final class CircularGalleryClickListener implements View.OnClickListener {
  CircularGalleryClickListener(final TazhibDashboardActivity activity) {
    this.activity = activity;
  }

  public final void onClick(final View view) {
    activity.startActivity(new Intent(activity, GalleryActivity.class));
  }

  final TazhibDashboardActivity activity;
}
