/*
 * Click listener for the sound button. It flips the activity's soundEnabled flag, pauses or starts
 * or resumes the SoundService music, swaps the button icon and saves the new state under
 * SettingKey.SOUND_NOTI. The global G.soundServiceStarted flag, which the other dashboards'
 * togglers also read and set, decides whether music is started fresh or only resumed.
 */
package ir.syvinix.MahbobtarinBana.dashboards;

import android.view.View;

import ir.syvinix.MahbobtarinBana.R;
import ir.syvinix.MahbobtarinBana.others.DashboardDialogs;
import ir.syvinix.MahbobtarinBana.others.G;
import ir.syvinix.MahbobtarinBana.others.SettingKey;
import ir.syvinix.MahbobtarinBana.others.Settings;
import ir.syvinix.MahbobtarinBana.services.SoundService;

final class FourShabakeeiSoundToggler implements View.OnClickListener {
    private final FourShabakeeiTopBottomDarDashboardActivity activity;

    FourShabakeeiSoundToggler(FourShabakeeiTopBottomDarDashboardActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        if (activity.soundEnabled) {
            SoundService.pauseMusic();
            activity.soundEnabled = false;
            activity.soundButton.setImageResource(R.drawable.btn_sound_off);
            // The saved false keeps the stored setting in step with the paused state and the off
            // icon.
            Settings.write(activity, SettingKey.SOUND_NOTI, false);
        } else {
            // The first time the sound is started, later it is only resumed
            if (!G.soundServiceStarted) {
                // The flag is set before startSound, so every later turn-on from any dashboard
                // takes the resumeMusic branch instead.
                G.soundServiceStarted = true;
                DashboardDialogs.startSound(activity);
            } else SoundService.resumeMusic();
            activity.soundEnabled = true;
            activity.soundButton.setImageResource(R.drawable.btn_sound_on);
            Settings.write(activity, SettingKey.SOUND_NOTI, true);
        }
    }
}
