package ir.syvinix.MahbobtarinBana.dashboards;

import android.app.Activity;
import android.app.ActivityManager;
import android.content.ComponentName;
import android.content.Intent;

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
		if (currentActivity.indexOf("Dashboard") >= 0) {
			Intent i = new Intent(this, SoundService.class);
			i.setAction(SoundService.ACTION_STOP);
			startService(i);
		}
		finish();
	}

	@Override
	protected void onPause() {
		super.onPause();
		ActivityManager am = (ActivityManager) getSystemService(ACTIVITY_SERVICE);
		ComponentName componentInfo = am.getRunningTasks(1).get(0).topActivity;
		// only when another app comes to the front, not between this app's screens
		if (!getPackageName().equals(componentInfo.getPackageName())) {
			SoundService.pauseMusic();
		}
	}
}
