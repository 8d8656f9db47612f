package ir.syvinix.MahbobtarinBana.dashboards;

import android.view.View;

import ir.syvinix.MahbobtarinBana.R;
import ir.syvinix.MahbobtarinBana.others.G;
import ir.syvinix.MahbobtarinBana.services.SoundService;

/**
 * Flips the shared music state of a CircularDashboardActivity and switches the button icon to
 * match.
 */
final class SoundToggleListener implements View.OnClickListener {
	final CircularDashboardActivity activity;

	SoundToggleListener(CircularDashboardActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View v) {
		if (activity.musicOn) {
			// music is on, turn it off
			SoundService.pauseMusic();
			activity.musicOn = false;
			activity.soundButton.setImageResource(R.drawable.btn_sound_off);
		} else {
			// The first time music is turned on it starts the service and sets the shared flag;
			// after that it only resumes.
			if (!G.soundServiceStarted) {
				G.soundServiceStarted = true;
				activity.musicManager.startMusic(activity);
			} else {
				SoundService.resumeMusic();
			}
			activity.musicOn = true;
			activity.soundButton.setImageResource(R.drawable.btn_sound_on);
		}
	}
}
