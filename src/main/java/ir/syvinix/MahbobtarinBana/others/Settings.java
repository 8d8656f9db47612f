package ir.syvinix.MahbobtarinBana.others;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

/**
 * Reads and writes the app's settings in the default SharedPreferences, under the lower-case name
 * of their key (RECORD_ID is "record_id").
 */
public final class Settings {

	private static SharedPreferences preferences(Context context) {
		return PreferenceManager.getDefaultSharedPreferences(context.getApplicationContext());
	}

	private static String name(SettingKey key) {
		return key.name().toLowerCase();
	}

	/** FONT_STYLE: a font file under assets/font; FONT_SIZE: the text size in sp. */
	public static String getSetting(Context context, SettingKey key) {
		// Every key except FONT_STYLE falls back to "18". getString throws ClassCastException for
		// a key stored as an int or a boolean, such as RECORD_ID or SOUND_NOTI.
		String defaultValue = key == SettingKey.FONT_STYLE ? "BNazanin1.ttf" : "18";
		return preferences(context).getString(name(key), defaultValue);
	}

	public static int read(Context context, SettingKey key) {
		// A missing key reads as 0, which the dashboards take to mean that no record was read
		// last.
		return preferences(context).getInt(name(key), 0);
	}

	public static boolean read(Context context, SettingKey key, boolean defaultValue) {
		return preferences(context).getBoolean(name(key), defaultValue);
	}

	public static void write(Context context, SettingKey key, boolean value) {
		// commit writes synchronously, so a read straight after sees the new value.
		preferences(context).edit().putBoolean(name(key), value).commit();
	}

	public static void write(Context context, SettingKey key, int value) {
		preferences(context).edit().putInt(name(key), value).commit();
	}
}
