/*
 * Opens the favorites screen each time the circular dashboard view is clicked, building the intent
 * from the held activity's application context and starting it through the activity.
 */
package ir.syvinix.MahbobtarinBana.dashboards;

import android.content.Intent;
import android.view.View;

import ir.syvinix.MahbobtarinBana.activities.FavoritesActivity;

final class CircularFavoritesClickListener implements View.OnClickListener {
  CircularFavoritesClickListener(final TazhibDashboardActivity activity) {
    this.activity = activity;
  }

  public final void onClick(final View view) {
    activity.startActivity(new Intent(activity.getApplicationContext(), FavoritesActivity.class));
  }

  final TazhibDashboardActivity activity;
}
