package ir.syvinix.MahbobtarinBana.dashboards;

import android.app.Activity;
import android.app.ActivityManager;
import android.content.Intent;

import ir.syvinix.MahbobtarinBana.others.G;
import ir.syvinix.MahbobtarinBana.services.SoundService;

/**
 * The app's screens: Back on a dashboard stops the music, and leaving the app pauses it.
 */
public class CoustomActivity extends Activity {

	@Override
	public void onBackPressed() {
		ActivityManager am = (ActivityManager) getSystemService(ACTIVITY_SERVICE);
		ActivityManager.RunningTaskInfo taskInfo = am.getRunningTasks(1).get(0);
		String currentActivity = taskInfo.topActivity.getShortClassName();
		// Back on a screen whose class name contains "Dashboard" also stops the music service.
		if (currentActivity.indexOf("Dashboard") >= 0) {
			Intent i = new Intent(this, SoundService.class);
			i.setAction(SoundService.ACTION_STOP);
			startService(i);
		}
		finish();
	}

	@Override
	protected void onStop() {
		super.onStop();
		// only when no screen of this app is left started, not between this app's screens
		if (G.startedScreens == 0 && !isChangingConfigurations()) {
			// A configuration change such as rotation also stops the screen; the music keeps
			// playing through it.
			SoundService.pauseMusic();
		}
	}
}
