/*
 * Robolectric tests of the screens behind the dashboards: contents lists, library, search,
 * favourites, sounds, gallery and news. Each test starts from Host.prepare and drives clicks;
 * Host.follow builds the screen that a click queued. The helpers find a screen's AbsListView by
 * R.id.list, read an item's title through toString, and tap by calling performItemClick with the
 * index as both position and id.
 */
package ir.syvinix.MahbobtarinBana.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ContentValues;
import android.content.Intent;
import android.text.Spanned;
import android.text.style.BackgroundColorSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import ir.syvinix.MahbobtarinBana.Host;
import ir.syvinix.MahbobtarinBana.R;
import ir.syvinix.MahbobtarinBana.dashboards.FiveOneTwoTwoDashboardActivity;
import ir.syvinix.MahbobtarinBana.dashboards.FourShabakeeiTopBottomDarDashboardActivity;
import ir.syvinix.MahbobtarinBana.dashboards.GridDashboardActivity;
import ir.syvinix.MahbobtarinBana.dashboards.ListDashboardActivity;
import ir.syvinix.MahbobtarinBana.dashboards.TazhibDashboardActivity;
import ir.syvinix.MahbobtarinBana.others.DatabaseHelper;

@RunWith(RobolectricTestRunner.class)
public class ScreensTest {

	@Before
	public void setUp() {
		Host.prepare();
	}

	static AbsListView list(RecordListActivity screen) {
		return (AbsListView) screen.findViewById(R.id.list);
	}

	static String title(AbsListView list, int i) {
		return list.getAdapter().getItem(i).toString();
	}

	static void tap(AbsListView list, int i) {
		// A null view works because only the position and id are passed on to the click listener.
		list.performItemClick(null, i, i);
	}

	// a tile with children opens its contents, and the contents open deeper or the text
	@Test
	public void contentsOpenDeeperOrTheText() {
		// This tile's record has children, so the contents screen opens with two lessons; the
		// second lesson has none and opens text 9.
		Host.launch(FiveOneTwoTwoDashboardActivity.class).findViewById(R.id.button_1_btn_five_one_two_two_dashboard).performClick();
		AbsListView lessons = list(Host.follow(FehrestActivity.class));
		assertEquals(2, lessons.getAdapter().getCount());
		assertEquals("درس یکم", title(lessons, 0));
		tap(lessons, 1);
		assertEquals(9, Host.follow(ShowTextActivity.class).id);

		// Built directly with a String id "1", the same type the tiles pass, the screen lists the
		// root's six children; the first has children, so a tap opens deeper contents with id "2".
		AbsListView root = list(Robolectric.buildActivity(FehrestActivity.class, new Intent().putExtra("id", "1")).setup().get());
		assertEquals(6, root.getAdapter().getCount());
		tap(root, 0);
		assertEquals("2", Host.follow(FehrestActivity.class).getIntent().getStringExtra("id"));
	}

	// the library shows the root's books and opens one; with more than six it is refused
	@Test
	public void libraryShowsTheBooks() {
		ListView rows = (ListView) Host.launch(ListDashboardActivity.class).findViewById(R.id.list_dashboard);
		// Row 0 of the list dashboard opens the library, which lists the root's six books; the
		// last, record 7, opens as text.
		rows.performItemClick(null, 0, 0);
		AbsListView shelf = list(Host.follow(LibraryActivity.class));
		assertEquals(6, shelf.getAdapter().getCount());
		assertEquals("پایان", title(shelf, 5));
		tap(shelf, 5);
		assertEquals(7, Host.follow(ShowTextActivity.class).id);

		// Inserting a seventh book under parent 1 gives the root seven children, so the grid's
		// library button shows the book_extra toast and starts nothing.
		ContentValues book = new ContentValues();
		book.put("id", 10);
		book.put("parent", 1);
		book.put("title", "کتاب هفتم");
		book.put("text", "متن");
		new DatabaseHelper(Host.app()).getWritableDatabase().insert("book", null, book);
		GridDashboardActivity grid = Host.launch(GridDashboardActivity.class);
		grid.findViewById(R.id.library_btn).performClick();
		assertNull(Host.next());
		assertEquals(grid.getString(R.string.book_extra), ShadowToast.getTextOfLatestToast());
	}

	// search finds the texts in either letter form and opens one with the query highlighted
	@Test
	public void searchFindsAndHighlights() {
		Host.launch(TazhibDashboardActivity.class).findViewById(10).performClick();
		SearchActivity search = Host.follow(SearchActivity.class);
		EditText query = (EditText) search.findViewById(R.id.query);
		View button = search.findViewById(R.id.search_button);
		// An empty query only toasts, while a query with no match fills the empty view with
		// no_result and shows it.
		button.performClick();
		assertEquals(search.getString(R.string.empty_query), ShadowToast.getTextOfLatestToast());
		query.setText("xyz");
		button.performClick();
		TextView empty = (TextView) search.findViewById(R.id.empty);
		assertEquals(search.getString(R.string.no_result), empty.getText().toString());
		assertEquals(View.VISIBLE, empty.getVisibility());

		// The query is typed with the Arabic kaf, yet three records match, so the search treats
		// both letter forms alike.
		query.setText("\u0643\u062a\u0627\u0628"); // with the Arabic kaf
		button.performClick();
		assertEquals(3, list(search).getAdapter().getCount());
		assertEquals("فصل یکم", title(list(search), 1));
		tap(list(search), 1);
		ShowTextActivity text = Host.follow(ShowTextActivity.class);
		assertEquals(4, text.id);
		// Opening record 4 from the results highlights the single match in row 3, starting at
		// index 3.
		Spanned line = (Spanned) ReadingTest.text(text, 3).getText();
		BackgroundColorSpan[] found = line.getSpans(0, line.length(), BackgroundColorSpan.class);
		assertEquals(1, found.length);
		assertEquals(3, line.getSpanStart(found[0]));
	}

	// the favourites list the starred records and open one; with none it says so
	@Test
	public void favoritesListTheStarred() {
		Host.launch(FourShabakeeiTopBottomDarDashboardActivity.class).findViewById(R.id.favorites_btn_four_shabakeei_top_bottom_dar_dashboard).performClick();
		FavoritesActivity favorites = Host.follow(FavoritesActivity.class);
		assertEquals(favorites.getString(R.string.no_favorites), ((TextView) favorites.findViewById(R.id.empty)).getText().toString());
		assertEquals(0, list(favorites).getAdapter().getCount());

		// The static setter stars record 5 directly in the database, so the next favourites screen
		// lists it first.
		DatabaseHelper.setFavorite(5, true);
		Host.launch(GridDashboardActivity.class).findViewById(R.id.favorites_grid_dashboard_btn).performClick();
		favorites = Host.follow(FavoritesActivity.class);
		assertEquals("فصل دوم", title(list(favorites), 0));
		tap(list(favorites), 0);
		assertEquals(5, Host.follow(ShowTextActivity.class).id);
	}

	// a tap plays a sound, a tap on the playing one stops it, and leaving stops it
	@Test
	public void soundsPlayAndStop() {
		((ListView) Host.launch(ListDashboardActivity.class).findViewById(R.id.list_dashboard)).performItemClick(null, 2, 2);
		SoundActivity sounds = Host.follow(SoundActivity.class);
		assertEquals(2, sounds.files.length);
		// onItemClick is called directly with null views; a second tap on the playing position
		// releases the player and sets it to null.
		sounds.onItemClick(null, null, 0, 0);
		assertTrue(sounds.player.isPlaying());
		sounds.onItemClick(null, null, 0, 0);
		assertNull(sounds.player);
		// Tapping another position plays that file and records its index in playing.
		sounds.onItemClick(null, null, 1, 1);
		assertEquals(1, sounds.playing);
		// Leaving the screen must release the player as well.
		sounds.onPause();
		assertNull(sounds.player);
	}

	// the gallery shows each image
	@Test
	public void galleryShowsEachImage() {
		Host.launch(TazhibDashboardActivity.class).findViewById(9).performClick();
		GalleryActivity gallery = Host.follow(GalleryActivity.class);
		// The gallery's content view holds a container whose first child is a column of three
		// images.
		ViewGroup column = (ViewGroup) ((ViewGroup) ((ViewGroup) gallery.findViewById(android.R.id.content)).getChildAt(0)).getChildAt(0);
		assertEquals(3, column.getChildCount());
		assertTrue(((android.widget.ImageView) column.getChildAt(2)).getDrawable() != null);
	}

	// the news list their titles, and a tap shows the item's text
	@Test
	public void newsShowTheirText() {
		Host.launch(GridDashboardActivity.class).findViewById(R.id.news_grid_dashboard_btn).performClick();
		ir.syvinix.MahbobtarinBana.news.FehrestActivity news = Host.follow(ir.syvinix.MahbobtarinBana.news.FehrestActivity.class);
		// The news screen's content view is itself the list; tapping an item shows its text in an
		// alert dialog.
		ListView titles = (ListView) ((ViewGroup) news.findViewById(android.R.id.content)).getChildAt(0);
		assertEquals(3, titles.getAdapter().getCount());
		titles.performItemClick(null, 1, 1);
		assertEquals("کتابی تازه به کتابخانه افزوده شد.", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
	}
}
