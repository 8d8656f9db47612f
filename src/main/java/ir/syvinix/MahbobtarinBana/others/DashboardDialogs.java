package ir.syvinix.MahbobtarinBana.others;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.view.Window;
import android.widget.EditText;
import android.widget.Toast;

import ir.syvinix.MahbobtarinBana.R;
import ir.syvinix.MahbobtarinBana.services.SoundService;

/**
 * The dashboards' shared helpers: the sound setting and service, the app's config and the dialog
 * of the send-message button.
 */
public class DashboardDialogs {

	final Activity activity;
	boolean library;

	public DashboardDialogs(Activity activity) {
		this.activity = activity;
		loadSettings();
	}

	/** The SOUND_NOTI setting, on until the reader turns it off. */
	public boolean isSoundEnabled() {
		return Settings.read(activity, SettingKey.SOUND_NOTI, true);
	}

	/** Starts the background music; the service plays it once however often it is started. */
	public static void startSound(Context context) {
		context.startService(new Intent(context, SoundService.class));
	}

	/** Reads the app's config. */
	public void loadSettings() {
		// Read from resources, not from stored settings, so the reader cannot change it.
		library = activity.getResources().getBoolean(R.bool.has_library);
	}

	/** Whether the app shows its library; without it the dashboards open the contents. */
	public boolean hasLibrary() {
		return library;
	}

	/**
	 * The helper dialog: the reader writes a message, and its send button hands it to the messaging
	 * app, addressed to the publisher.
	 */
	public void showDialog() {
		final Dialog dialog = new Dialog(activity);
		// Must come before setContentView, or the feature cannot be requested.
		dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		dialog.setContentView(R.layout.dialog_message);
		final EditText message = dialog.findViewById(R.id.message_text);
		dialog.findViewById(R.id.message_send).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// An empty or whitespace-only message is refused and the dialog stays open.
				String text = message.getText().toString().trim();
				if (text.length() == 0) {
					Toast.makeText(activity, activity.getString(R.string.empty_message), Toast.LENGTH_SHORT).show();
					return;
				}
				activity.startActivity(new Intent(Intent.ACTION_SENDTO, Uri.parse("smsto:05550100123")).putExtra("sms_body", text));
				// Dismissed only once the message is handed to the messaging app.
				dialog.dismiss();
			}
		});
		dialog.show();
	}

	/** Arabic letter forms to the Persian ones, one char for one char, so indexes still hold. */
	public static String normalize(String text) {
		return text.replace('\u064A', '\u06CC').replace('\u0643', '\u06A9');
	}
}
