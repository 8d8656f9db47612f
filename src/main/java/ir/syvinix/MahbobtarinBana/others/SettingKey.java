package ir.syvinix.MahbobtarinBana.others;

/**
 * The settings kept in the default SharedPreferences; each is stored under its name in lower case.
 */
public enum SettingKey {
	/**
	 * Renaming a constant changes its stored name, and values saved under the old name are no
	 * longer read.
	 */
	FONT_STYLE, FONT_SIZE, RECORD_ID, SOUND_NOTI
}
