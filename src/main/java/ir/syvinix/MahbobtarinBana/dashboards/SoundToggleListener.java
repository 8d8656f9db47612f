package ir.syvinix.MahbobtarinBana.dashboards;

import android.view.View;

import ir.syvinix.MahbobtarinBana.R;
import ir.syvinix.MahbobtarinBana.others.G;
import ir.syvinix.MahbobtarinBana.services.SoundService;

/**
 * Flips the shared music state of a TazhibDashboardActivity and switches the button icon to
 * match.
 */
final class SoundToggleListener implements View.OnClickListener {
	final TazhibDashboardActivity activity;

	SoundToggleListener(TazhibDashboardActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View v) {
		if (activity.musicAllowed) {
			// music is on, turn it off
			SoundService.pauseMusic();
			activity.musicAllowed = false;
			activity.soundButton.setImageResource(R.drawable.btn_sound_off);
		} else {
			// The first time music is turned on it starts the service and sets the shared flag;
			// after that it only resumes.
			if (!G.soundServiceStarted) {
				G.soundServiceStarted = true;
				activity.musicManager.startSound(activity);
			} else {
				SoundService.resumeMusic();
			}
			activity.musicAllowed = true;
			activity.soundButton.setImageResource(R.drawable.btn_sound_on);
		}
	}
}
