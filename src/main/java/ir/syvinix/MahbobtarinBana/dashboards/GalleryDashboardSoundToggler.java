package ir.syvinix.MahbobtarinBana.dashboards;

import android.view.View;

import ir.syvinix.MahbobtarinBana.R;
import ir.syvinix.MahbobtarinBana.others.DashboardDialogs;
import ir.syvinix.MahbobtarinBana.others.G;
import ir.syvinix.MahbobtarinBana.services.SoundService;

/**
 * Toggles background music for the gallery dashboard; unlike the other toggler, the choice is not
 * stored in the settings.
 */
final class GalleryDashboardSoundToggler implements View.OnClickListener {
    private final GalleryDashboardActivity activity;

    GalleryDashboardSoundToggler(GalleryDashboardActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        // musicAllowed true means the music is playing, so the click pauses it.
        if (activity.musicAllowed) {
            SoundService.pauseMusic();
            activity.musicAllowed = false;
            activity.soundButton.setImageResource(R.drawable.btn_sound_off);
        } else {
            // The first time the sound is started, later it is only resumed
            if (!G.soundServiceStarted) {
                // Set before starting so a later click resumes the music instead of starting it
                // again.
                G.soundServiceStarted = true;
                DashboardDialogs.startSound(activity);
            } else SoundService.resumeMusic();
            activity.musicAllowed = true;
            activity.soundButton.setImageResource(R.drawable.btn_sound_on);
        }
    }
}
