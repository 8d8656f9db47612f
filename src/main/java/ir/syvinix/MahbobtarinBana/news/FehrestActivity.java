/*
 * Loads every news row once at creation into two lists, titles and texts, that share an index. It
 * shows the titles, and a tap opens a dialog with that item's title and text.
 */
package ir.syvinix.MahbobtarinBana.news;

import android.app.AlertDialog;
import android.database.Cursor;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import java.util.ArrayList;
import java.util.List;

import ir.syvinix.MahbobtarinBana.dashboards.CoustomActivity;
import ir.syvinix.MahbobtarinBana.others.DatabaseHelper;

/**
 * The news: their titles; a tap shows that item's text.
 */
public class FehrestActivity extends CoustomActivity implements AdapterView.OnItemClickListener {

	/**
	 * Kept index for index with texts, so one list position picks both the title and the text of
	 * the same row.
	 */
	final List<String> titles = new ArrayList<String>();
	final List<String> texts = new ArrayList<String>();

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		new DatabaseHelper(this);
		Cursor news = DatabaseHelper.getNews();
		while (news.moveToNext()) {
			// Column 1 is the title and column 2 the text, as getNews selects id, title, text.
			titles.add(news.getString(1));
			texts.add(news.getString(2));
		}
		news.close();
		ListView list = new ListView(this);
		list.setAdapter(new ArrayAdapter<String>(this, android.R.layout.simple_list_item_1, titles));
		list.setOnItemClickListener(this);
		setContentView(list);
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		new AlertDialog.Builder(this).setTitle(titles.get(position)).setMessage(texts.get(position)).show();
	}
}
