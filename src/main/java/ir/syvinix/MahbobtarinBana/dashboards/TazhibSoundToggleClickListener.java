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
   * musicAllowed drives the toggle. Turning it off pauses the music, and turning it on either
   * starts the service or resumes the music.
   */
  public final void onClick(final View view) {
    if (activity.musicAllowed) {
      SoundService.pauseMusic();
      activity.musicAllowed = false;
      activity.soundButton.setImageResource(R.drawable.btn_sound_off);
    } else {
      if (!G.soundServiceStarted) {
        // The global flag is set before starting, so later toggles only resume the music.
        G.soundServiceStarted = true;
        DashboardDialogs.startSound(activity);
      } else {
        SoundService.resumeMusic();
      }

      activity.musicAllowed = true;
      activity.soundButton.setImageResource(R.drawable.btn_sound_on);
    }
  }

  final TazhibDashboardActivity activity;
}
