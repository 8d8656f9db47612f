package ir.syvinix.MahbobtarinBana.activities;

import android.content.Intent;
import android.database.Cursor;
import android.view.View;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import ir.syvinix.MahbobtarinBana.R;
import ir.syvinix.MahbobtarinBana.dashboards.CoustomActivity;
import ir.syvinix.MahbobtarinBana.others.DatabaseHelper;

/**
 * A screen that lists records by title and opens the one tapped: its contents when it has
 * children, else its text. Its layout holds the AbsListView "list" and the TextView "empty".
 */
public abstract class RecordListActivity extends CoustomActivity implements AdapterView.OnItemClickListener {

	/**
	 * The id of each title at the same index, so a tap's position finds its record.
	 */
	final List<Integer> ids = new ArrayList<Integer>();
	/** Handed to the text screen to highlight, when set. */
	String search;

	/** Lists the rows' titles (column 1) under their ids (column 0); with none, says emptyWord. */
	void show(Cursor rows, int emptyWord) {
		// Cleared first, so a second call, such as a new search, does not mix old ids with new
		// titles.
		ids.clear();
		List<String> titles = new ArrayList<String>();
		while (rows.moveToNext()) {
			ids.add(rows.getInt(0));
			titles.add(rows.getString(1));
		}
		// The cursor is closed here, so callers must not use it afterwards.
		rows.close();
		AbsListView list = findViewById(R.id.list);
		TextView empty = findViewById(R.id.empty);
		empty.setText(emptyWord);
		list.setEmptyView(empty);
		list.setAdapter(new ArrayAdapter<String>(this, android.R.layout.simple_list_item_1, titles));
		list.setOnItemClickListener(this);
	}

	/** Opens the record tapped: the contents when it has children, else the text. */
	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long rowId) {
		int id = ids.get(position);
		if (DatabaseHelper.countChildren(id) > 0) {
			// The id goes as a String, the only type FehrestActivity reads.
			startActivity(new Intent(this, FehrestActivity.class).putExtra("id", String.valueOf(id)));
			return;
		}
		// Sent as an int; ShowTextActivity accepts an int or a String.
		Intent text = new Intent(this, ShowTextActivity.class).putExtra("id", id);
		if (search != null)
			text.putExtra("search", search);
		startActivity(text);
	}
}
