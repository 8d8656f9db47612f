/*
 * Displays one record as a title over a list of paragraphs and routes the adapter's copy, share
 * and link callbacks to that same paragraph array. For a real record it reads the title and text
 * from the database, saves the id as the last record read and lets the star toggle its favourite
 * flag. Id -1 shows the about text with no star.
 */
package ir.syvinix.MahbobtarinBana.activities;

import android.app.AlertDialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import ir.syvinix.MahbobtarinBana.R;
import ir.syvinix.MahbobtarinBana.dashboards.CoustomActivity;
import ir.syvinix.MahbobtarinBana.others.CopyListener;
import ir.syvinix.MahbobtarinBana.others.DatabaseHelper;
import ir.syvinix.MahbobtarinBana.others.LinkListener;
import ir.syvinix.MahbobtarinBana.others.SendListener;
import ir.syvinix.MahbobtarinBana.others.SettingKey;
import ir.syvinix.MahbobtarinBana.others.Settings;
import ir.syvinix.MahbobtarinBana.showtext.TextItemAdapter;

/**
 * Shows a record's title and its paragraphs, and keeps it as the last read. The extra "id" comes as
 * an int or as a String; -1 with the extra "title" is the about page. The extra "search" highlights
 * its matches.
 */
public class ShowTextActivity extends CoustomActivity implements CopyListener, SendListener, LinkListener {

	int id;
	String[] paragraphs;
	ImageView favoriteButton;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_show_text);
		// Reading the extra as an object and parsing its string form accepts both the int sent by
		// the list screens and a String id.
		id = Integer.parseInt(String.valueOf(getIntent().getExtras().get("id")));
		TextView title = findViewById(R.id.title);
		title.setTypeface(Typeface.createFromAsset(getAssets(), "font/BZarBd1_0.ttf"));
		favoriteButton = findViewById(R.id.favorite);
		String text;
		if (id == -1) {
			title.setText(getIntent().getStringExtra("title"));
			text = getString(R.string.about_text);
			favoriteButton.setVisibility(View.GONE);
		} else {
			new DatabaseHelper(this);
			Cursor record = DatabaseHelper.getRecord(id);
			// Assumes the id exists; the title is column 0 and the text column 1, as getRecord
			// selects them.
			record.moveToFirst();
			title.setText(record.getString(0));
			text = record.getString(1);
			record.close();
			// Written on every open of a real record, so the end-page button can return to it.
			Settings.write(this, SettingKey.RECORD_ID, id);
			showFavorite();
			favoriteButton.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					// Flips the stored flag, then redraws the star from the database rather than
					// from a local copy.
					DatabaseHelper.setFavorite(id, !DatabaseHelper.isFavorite(id));
					showFavorite();
				}
			});
		}
		// Each line of the text is one paragraph; onCopy, onSend and onLinkClick index this array
		// by the position they receive.
		paragraphs = text.split("\n");
		TextItemAdapter adapter = new TextItemAdapter(this, paragraphs, true, false);
		adapter.setCopyListener(this);
		adapter.setSendListener(this);
		adapter.setLinkListener(this);
		if (getIntent().hasExtra("search"))
			adapter.setSearchText(getIntent().getStringExtra("search"));
		((ListView) findViewById(R.id.list)).setAdapter(adapter);
	}

	void showFavorite() {
		favoriteButton.setImageResource(DatabaseHelper.isFavorite(id) ? R.drawable.btn_star_on : R.drawable.btn_star_off);
	}

	@Override
	public void onCopy(int position) {
		ClipboardManager clipboard = (ClipboardManager) getSystemService(CLIPBOARD_SERVICE);
		// The clip's label is the screen title, and its content is only the tapped paragraph.
		clipboard.setPrimaryClip(ClipData.newPlainText(getTitle(), paragraphs[position]));
		Toast.makeText(this, getString(R.string.copied), Toast.LENGTH_SHORT).show();
	}

	@Override
	public void onSend(int position) {
		Intent send = new Intent(Intent.ACTION_SEND).setType("text/plain").putExtra(Intent.EXTRA_TEXT, paragraphs[position]);
		startActivity(Intent.createChooser(send, getString(R.string.share)));
	}

	/** "(n)" shows its footnote, the paragraph that starts with it; any other link opens as a link. */
	@Override
	public void onLinkClick(String text) {
		// A footnote mark such as "(3)" opens the first paragraph whose trimmed text starts with
		// "(3)"; if no paragraph does, nothing happens.
		if (text.matches("\\(\\d+\\)")) {
			for (String paragraph : paragraphs)
				if (paragraph.trim().startsWith(text)) {
					new AlertDialog.Builder(this).setMessage(paragraph.trim()).show();
					return;
				}
		} else
			startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(text.trim())));
	}
}
