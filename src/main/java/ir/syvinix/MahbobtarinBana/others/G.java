package ir.syvinix.MahbobtarinBana.others;

import android.app.Application;

/**
 * The application: holds the values that the screens share.
 */
public class G extends Application {

	/** The screen width in pixels; TextItemAdapter sizes its images by it. */
	public static int screenWidth;

	/** Whether the sound service was started; cleared when the service ends. */
	public static boolean soundServiceStarted;

	@Override
	public void onCreate() {
		super.onCreate();
		screenWidth = getResources().getDisplayMetrics().widthPixels;
	}
}
