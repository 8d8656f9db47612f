package ir.syvinix.MahbobtarinBana.dashboards;

import android.view.View;

import ir.syvinix.MahbobtarinBana.R;
import ir.syvinix.MahbobtarinBana.others.DashboardDialogs;
import ir.syvinix.MahbobtarinBana.others.G;
import ir.syvinix.MahbobtarinBana.services.SoundService;

/** Toggles the background sound of the tazhib dashboard and its button image. */
final class TazhibSoundToggleClickListener implements View.OnClickListener {
  TazhibSoundToggleClickListener(final TazhibDashboardActivity activity) {
    this.activity = activity;
  }

  /**
   * musicAllowed drives the toggle. Turning it off stops the service, and turning it on either
   * shows the first-use dialog or starts the service.
   */
  public final void onClick(final View view) {
    if (activity.musicAllowed) {
      SoundService.stop();
      activity.musicAllowed = false;
      activity.soundButton.setImageResource(R.drawable.btn_sound_off);
    } else {
      if (!G.soundEnabled) {
        // The global flag is set before the dialog, so later toggles start the service directly.
        G.soundEnabled = true;
        DashboardDialogs.showSoundDialog(activity);
      } else {
        SoundService.start();
      }

      activity.musicAllowed = true;
      activity.soundButton.setImageResource(R.drawable.btn_sound_on);
    }
  }

  final TazhibDashboardActivity activity;
}
