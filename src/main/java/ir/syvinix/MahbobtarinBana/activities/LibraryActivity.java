package ir.syvinix.MahbobtarinBana.activities;

import android.os.Bundle;

import ir.syvinix.MahbobtarinBana.R;
import ir.syvinix.MahbobtarinBana.others.DatabaseHelper;

/**
 * The library: the root's books on a shelf of their titles.
 */
public class LibraryActivity extends RecordListActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// This layout must also hold "list" and "empty" for show().
		setContentView(R.layout.activity_library);
		new DatabaseHelper(this);
		// Record 1 is the root; its children, in id order, are the books.
		show(DatabaseHelper.getChildren(1), R.string.no_result);
	}
}
