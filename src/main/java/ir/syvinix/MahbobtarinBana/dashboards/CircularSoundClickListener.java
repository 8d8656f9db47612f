/*
 * Starts the sound screen on each click of the circular dashboard view, with the held activity
 * serving as both the intent's context and its launcher.
 */
package ir.syvinix.MahbobtarinBana.dashboards;

import android.content.Intent;
import android.view.View;

import ir.syvinix.MahbobtarinBana.activities.SoundActivity;

final class CircularSoundClickListener implements View.OnClickListener {
  CircularSoundClickListener(final TazhibDashboardActivity activity) {
    this.activity = activity;
  }

  public final void onClick(final View view) {
    activity.startActivity(new Intent(activity, SoundActivity.class));
  }

  final TazhibDashboardActivity activity;
}
