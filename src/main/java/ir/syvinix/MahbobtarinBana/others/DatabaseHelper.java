package ir.syvinix.MahbobtarinBana.others;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.IOException;
import java.io.InputStream;
import java.util.Scanner;

/**
 * The book database. It is built on its first open from assets/book.json: a "book" table of rows
 * [id, parent id, title, text] whose texts hold one paragraph a line, and a "news" table of rows
 * [id, title, text]. The queries are static over the database that the last constructor opened.
 */
public class DatabaseHelper extends SQLiteOpenHelper {

	/**
	 * Used by all the static queries; null until the first helper is built.
	 */
	private static SQLiteDatabase database;
	private static Context openedFor;
	private final Context context;

	public DatabaseHelper(Context context) {
		// Version 1, and onUpgrade does nothing: book.json is read only when book.db does not yet
		// exist.
		super(context.getApplicationContext(), "book.db", null, 1);
		this.context = context.getApplicationContext();
		// Opens only for a new application context; the other helpers reuse the open database.
		if (database == null || openedFor != this.context) {
			database = getWritableDatabase();
			openedFor = this.context;
		}
	}

	@Override
	public void onCreate(SQLiteDatabase db) {
		// favorite is not in book.json, so every record starts unstarred.
		db.execSQL("CREATE TABLE book (id INTEGER PRIMARY KEY, parent INTEGER, title TEXT, text TEXT, favorite INTEGER DEFAULT 0)");
		db.execSQL("CREATE TABLE news (id INTEGER PRIMARY KEY, title TEXT, text TEXT)");
		try {
			InputStream in = context.getAssets().open("book.json");
			// With "\A" as delimiter, next() returns the whole stream as one token; an empty file
			// throws NoSuchElementException, which the catch does not cover.
			JSONObject data = new JSONObject(new Scanner(in, "UTF-8").useDelimiter("\\A").next());
			in.close();
			// Each row is an array in the column order given, here [id, parent, title, text].
			insert(db, "book", data.getJSONArray("book"), "id", "parent", "title", "text");
			insert(db, "news", data.getJSONArray("news"), "id", "title", "text");
		} catch (IOException | JSONException e) {
			// The exception ends onCreate's transaction uncommitted, so the tables are built again
			// on the next open.
			throw new IllegalStateException("cannot read assets/book.json", e);
		}
	}

	private static void insert(SQLiteDatabase db, String table, JSONArray rows, String... columns) throws JSONException {
		for (int i = 0; i < rows.length(); i++) {
			ContentValues values = new ContentValues();
			for (int c = 0; c < columns.length; c++)
				values.put(columns[c], rows.getJSONArray(i).getString(c));
			// A duplicate id throws and so aborts the whole build.
			db.insertOrThrow(table, null, values);
		}
	}

	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
	}

	/** The children of id in order: column 0 their id, column 1 their title. */
	public static Cursor getChildren(int id) {
		// The id is bound as a string; the INTEGER affinity makes "1" equal 1.
		return database.rawQuery("SELECT id, title FROM book WHERE parent = ? ORDER BY id", new String[] { String.valueOf(id) });
	}

	/** How many children id has; the cursor is closed before it returns. */
	public static int countChildren(int id) {
		Cursor children = getChildren(id);
		int count = children.getCount();
		children.close();
		return count;
	}

	/** The record id: its title and its text. */
	public static Cursor getRecord(int id) {
		return database.rawQuery("SELECT title, text FROM book WHERE id = ?", new String[] { String.valueOf(id) });
	}

	/** Every record that has a text: its id, title and text. */
	public static Cursor getTexts() {
		// Empty texts are skipped, and so are NULL ones, since NULL <> '' is not true.
		return database.rawQuery("SELECT id, title, text FROM book WHERE text <> ? ORDER BY id", new String[] { "" });
	}

	public static boolean isFavorite(int id) {
		Cursor cursor = database.rawQuery("SELECT favorite FROM book WHERE id = ?", new String[] { String.valueOf(id) });
		// A missing id reads as not a favourite.
		boolean favorite = cursor.moveToFirst() && cursor.getInt(0) == 1;
		cursor.close();
		return favorite;
	}

	public static void setFavorite(int id, boolean favorite) {
		ContentValues values = new ContentValues();
		values.put("favorite", favorite ? 1 : 0);
		// An unknown id updates no row, without error.
		database.update("book", values, "id = ?", new String[] { String.valueOf(id) });
	}

	/** The favourite records in order: their id and title. */
	public static Cursor getFavorites() {
		return database.rawQuery("SELECT id, title FROM book WHERE favorite = ? ORDER BY id", new String[] { "1" });
	}

	/** The news: id, title and text. */
	public static Cursor getNews() {
		return database.rawQuery("SELECT id, title, text FROM news ORDER BY id", null);
	}
}
