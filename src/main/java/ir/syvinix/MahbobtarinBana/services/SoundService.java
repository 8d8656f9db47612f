/*
 * Keeps one looping MediaPlayer in a static field shared by the whole process, so the static pause
 * and resume calls reach the player that onStartCommand created; onDestroy releases it and clears
 * G.soundServiceStarted.
 */
package ir.syvinix.MahbobtarinBana.services;

import android.app.Service;
import android.content.Intent;
import android.media.MediaPlayer;
import android.os.IBinder;

import ir.syvinix.MahbobtarinBana.R;
import ir.syvinix.MahbobtarinBana.others.G;

/**
 * Plays the background music in a loop, once however often it is started. The stop action ends the
 * music and the service.
 */
public class SoundService extends Service {

	public static final String ACTION_STOP = "com.marothiatechs.customnotification.action.stopforeground";

	static MediaPlayer player;

	public static void pauseMusic() {
		if (player != null && player.isPlaying())
			player.pause();
	}

	public static void resumeMusic() {
		if (player != null && !player.isPlaying())
			player.start();
	}

	@Override
	public int onStartCommand(Intent intent, int flags, int startId) {
		// A stop intent ends the service before any player is made, and START_NOT_STICKY keeps the
		// system from restarting it.
		if (intent != null && ACTION_STOP.equals(intent.getAction())) {
			stopSelf();
			return START_NOT_STICKY;
		}
		// Repeated starts reuse the existing player, so the music is never layered twice.
		if (player == null) {
			player = MediaPlayer.create(this, R.raw.music);
			player.setLooping(true);
			player.start();
		}
		return START_STICKY;
	}

	@Override
	public void onDestroy() {
		if (player != null) {
			player.release();
			// Cleared so the next start builds a new player and the static pause and resume calls
			// do nothing meanwhile.
			player = null;
		}
		G.soundServiceStarted = false;
		super.onDestroy();
	}

	@Override
	public IBinder onBind(Intent intent) {
		return null;
	}
}
