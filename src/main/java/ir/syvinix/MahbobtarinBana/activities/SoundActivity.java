/*
 * Plays the audio assets one at a time. The list shows the sound folder's file names, a tap builds
 * a fresh player for that file, and the playing index lets a second tap on the same row stop it.
 * Completion, a failed open, leaving the screen and a new tap all end playback through stop, which
 * releases the player and resets the index.
 */
package ir.syvinix.MahbobtarinBana.activities;

import android.content.res.AssetFileDescriptor;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import java.io.IOException;

import ir.syvinix.MahbobtarinBana.dashboards.CoustomActivity;

/**
 * Lists the audio files under assets/sound; a tap plays one, a tap on the playing one stops it, and
 * leaving the screen stops it.
 */
public class SoundActivity extends CoustomActivity implements AdapterView.OnItemClickListener {

	String[] files;
	MediaPlayer player;
	/**
	 * Index of the row now playing, or -1 when nothing plays.
	 */
	int playing = -1;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		try {
			files = getAssets().list("sound");
		} catch (IOException e) {
			// An unreadable folder gives an empty list rather than a crash.
			files = new String[0];
		}
		ListView list = new ListView(this);
		list.setAdapter(new ArrayAdapter<String>(this, android.R.layout.simple_list_item_1, files));
		list.setOnItemClickListener(this);
		setContentView(list);
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		// Checked before stop resets playing: a tap on the playing row only stops it, and a tap on
		// any other row stops the current sound and starts the new one.
		boolean wasPlaying = position == playing;
		stop();
		if (wasPlaying)
			return;
		try {
			AssetFileDescriptor file = getAssets().openFd("sound/" + files[position]);
			player = new MediaPlayer();
			player.setDataSource(file.getFileDescriptor(), file.getStartOffset(), file.getLength());
			file.close();
			player.prepare();
			player.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
				@Override
				public void onCompletion(MediaPlayer mp) {
					stop();
				}
			});
			player.start();
			// Set only after start returns, so a failed open leaves playing at -1.
			playing = position;
		} catch (IOException e) {
			stop();
		}
	}

	void stop() {
		if (player != null)
			player.release();
		player = null;
		playing = -1;
	}

	@Override
	protected void onPause() {
		super.onPause();
		stop();
	}
}
