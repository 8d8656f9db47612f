package ir.syvinix.MahbobtarinBana.activities;

import android.os.Bundle;

import ir.syvinix.MahbobtarinBana.R;
import ir.syvinix.MahbobtarinBana.others.DatabaseHelper;

/**
 * The contents: the titles of the children of the record given as the String extra "id".
 */
public class FehrestActivity extends RecordListActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_list);
		new DatabaseHelper(this);
		// The extra must be a String: an int extra reads as null here and parseInt throws.
		show(DatabaseHelper.getChildren(Integer.parseInt(getIntent().getStringExtra("id"))), R.string.no_result);
	}
}
