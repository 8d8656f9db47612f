/*
 * Searches record texts for the typed query. On each button tap it normalizes the query, scans
 * every record that has text, and lists the matches through the shared list screen.
 */
package ir.syvinix.MahbobtarinBana.activities;

import android.database.Cursor;
import android.database.MatrixCursor;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import ir.syvinix.MahbobtarinBana.R;
import ir.syvinix.MahbobtarinBana.others.DashboardDialogs;
import ir.syvinix.MahbobtarinBana.others.DatabaseHelper;

/**
 * Lists the records whose text holds the query, Arabic and Persian letter forms alike; a tap opens
 * the text with the query highlighted.
 */
public class SearchActivity extends RecordListActivity implements View.OnClickListener {

	EditText query;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_search);
		new DatabaseHelper(this);
		query = findViewById(R.id.query);
		findViewById(R.id.search_button).setOnClickListener(this);
	}

	@Override
	public void onClick(View view) {
		// The query is trimmed and normalized the same way as the texts, so Arabic and Persian
		// letter forms match each other.
		String text = DashboardDialogs.normalize(query.getText().toString().trim());
		if (text.length() == 0) {
			Toast.makeText(this, getString(R.string.empty_query), Toast.LENGTH_SHORT).show();
			return;
		}
		// Set before the scan so that a tapped result opens its text with this query highlighted;
		// it is set even when nothing matches.
		search = text;
		// The matches go into an in-memory cursor whose id and title columns sit where show reads
		// them, in columns 0 and 1.
		MatrixCursor found = new MatrixCursor(new String[] { "id", "title" });
		Cursor records = DatabaseHelper.getTexts();
		while (records.moveToNext())
			if (DashboardDialogs.normalize(records.getString(2)).contains(text))
				found.addRow(new Object[] { records.getInt(0), records.getString(1) });
		records.close();
		show(found, R.string.no_result);
	}
}
