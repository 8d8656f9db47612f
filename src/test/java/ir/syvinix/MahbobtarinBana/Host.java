package ir.syvinix.MahbobtarinBana;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;

import java.util.Collections;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowMediaPlayer;

import ir.syvinix.MahbobtarinBana.services.SoundService;

/**
 * The phone's part that Robolectric does not play by itself: it knows the audio files, runs the
 * started service, and tells which activity is on top.
 */
public final class Host {

	/**
	 * One controller at a time, like the single service instance a phone keeps. It is null while
	 * no music service runs.
	 */
	static ServiceController<SoundService> service;

	/** Before each run: a phone with no music playing. */
	public static void prepare() {
		// Every audio source reads as 60000 ms long with no preparation delay, so
		// MediaPlayer.create succeeds for any raw file.
		ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(60000, 0));
		// Static state outlives a test, so the previous test's service is destroyed first.
		if (service != null)
			service.destroy();
		service = null;
	}

	public static Application app() {
		return RuntimeEnvironment.getApplication();
	}

	/** The running task's top activity, as the phone reports it. */
	public static void setTop(ComponentName top) {
		ActivityManager.RunningTaskInfo task = new ActivityManager.RunningTaskInfo();
		task.topActivity = top;
		// Replaces the whole task list with this one task, so a query for the top activity sees
		// only this component.
		shadowOf((ActivityManager) app().getSystemService(Application.ACTIVITY_SERVICE)).setTasks(Collections.singletonList(task));
	}

	/** Starts a dashboard as the launcher does: create, start, resume. */
	public static <T extends Activity> T launch(Class<T> dashboard) {
		Intent intent = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setClass(app(), dashboard);
		// Set before setup, so the dashboard already finds itself on top while it is created.
		setTop(intent.getComponent());
		T activity = Robolectric.buildActivity(dashboard, intent).setup().get();
		// Runs the music start that the dashboard may request while it is coming up.
		runServices();
		return activity;
	}

	/** Runs each service start that the app asked for, on the one service as a phone does. */
	public static SoundService runServices() {
		// Each call to getNextStartedService takes a start off the queue, so the loop ends once
		// every pending start has run.
		Intent intent;
		while ((intent = shadowOf(app()).getNextStartedService()) != null) {
			// The service is created once and reused for later starts, as a phone does.
			if (service == null)
				service = Robolectric.buildService(SoundService.class, intent).create();
			service.withIntent(intent).startCommand(0, 1);
			// Robolectric only records stopSelf, so the service is destroyed here to match a
			// phone.
			if (shadowOf(service.get()).isStoppedBySelf()) {
				service.destroy();
				service = null;
			}
		}
		// null when no music service is left running.
		return service == null ? null : service.get();
	}

	/** Starts the screen that the app asked for last, as the phone does. */
	public static <T extends Activity> T follow(Class<T> screen) {
		Intent intent = next();
		// Fails and names the other screen when the app started a different one.
		if (!screen.getName().equals(intent.getComponent().getClassName()))
			throw new AssertionError("started " + intent.getComponent().getClassName());
		setTop(intent.getComponent());
		return Robolectric.buildActivity(screen, intent).setup().get();
	}

	/** The next activity that the app started, or null. */
	public static Intent next() {
		// Takes the intent off the queue, so each started activity is seen only once.
		return shadowOf(app()).getNextStartedActivity();
	}
}
