package ir.syvinix.MahbobtarinBana.dashboards;

import android.view.View;

import ir.syvinix.MahbobtarinBana.R;
import ir.syvinix.MahbobtarinBana.others.DashboardDialogs;
import ir.syvinix.MahbobtarinBana.others.G;
import ir.syvinix.MahbobtarinBana.services.SoundService;

/** Toggles the background sound of the list dashboard and its button image. */
final class ListSoundToggleClickListener implements View.OnClickListener {
  ListSoundToggleClickListener(final ListDashboardActivity activity) {
    this.activity = activity;
  }

  /**
   * The musicAllowed flag decides the direction of the toggle, and the button image is set to
   * match it on both paths.
   */
  public final void onClick(final View view) {
    if (activity.musicAllowed) {
      SoundService.pauseMusic();
      activity.musicAllowed = false;
      activity.soundButton.setImageResource(R.drawable.btn_sound_off);
    } else {
      // Until the service was started the global flag is set and the service started; after
      // that the music is only resumed.
      if (!G.soundServiceStarted) {
        G.soundServiceStarted = true;
        DashboardDialogs.startSound(activity);
      } else {
        SoundService.resumeMusic();
      }

      // The flag and the image are set on after either path.
      activity.musicAllowed = true;
      activity.soundButton.setImageResource(R.drawable.btn_sound_on);
    }
  }

  final ListDashboardActivity activity;
}
