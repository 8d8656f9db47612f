/*
 * Lists the starred records, refreshing the list on every resume so that a star changed on the
 * text screen shows on return.
 */
package ir.syvinix.MahbobtarinBana.activities;

import android.os.Bundle;

import ir.syvinix.MahbobtarinBana.R;
import ir.syvinix.MahbobtarinBana.others.DatabaseHelper;

/**
 * The records starred on the text screen.
 */
public class FavoritesActivity extends RecordListActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_list);
		// Opens the shared database that the static queries use.
		new DatabaseHelper(this);
	}

	@Override
	protected void onResume() {
		super.onResume();
		show(DatabaseHelper.getFavorites(), R.string.no_favorites);
	}
}
