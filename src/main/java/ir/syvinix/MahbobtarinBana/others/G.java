package ir.syvinix.MahbobtarinBana.others;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

/**
 * The application: holds the values that the screens share.
 */
public class G extends Application {

	/** The screen width in pixels; TextItemAdapter sizes its images by it. */
	public static int screenWidth;

	/** Whether the sound service was started; cleared when the service ends. */
	public static boolean soundServiceStarted;

	/** How many of the app's screens are started: none once another app is in front. */
	public static int startedScreens;

	@Override
	public void onCreate() {
		super.onCreate();
		// Read once at launch; a later rotation does not update it.
		screenWidth = getResources().getDisplayMetrics().widthPixels;
		// Reset with the process; the callbacks below keep the count.
		startedScreens = 0;
		registerActivityLifecycleCallbacks(new ActivityLifecycleCallbacks() {
			// One up on each start and one down on each stop, so 0 means no screen of the app is
			// started.
			public void onActivityStarted(Activity activity) { startedScreens++; }
			public void onActivityStopped(Activity activity) { startedScreens--; }
			public void onActivityCreated(Activity activity, Bundle state) {}
			public void onActivityResumed(Activity activity) {}
			public void onActivityPaused(Activity activity) {}
			public void onActivitySaveInstanceState(Activity activity, Bundle state) {}
			public void onActivityDestroyed(Activity activity) {}
		});
	}
}
