/*
 * Robolectric tests of the six dashboard activities: each draws its buttons and loads the root's
 * children, and its tiles, last-read, store, helper, gallery and list entries start the expected
 * screens. Each test launches dashboards through Host.launch after Host.prepare, clicks a button
 * or row, and reads the queued intent. assertOpened checks the target class and the id extra
 * including its boxed type. drawn and showing walk a view tree recursively.
 */
package ir.syvinix.MahbobtarinBana.dashboards;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.os.SystemClock;
import android.preference.PreferenceManager;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import ir.syvinix.MahbobtarinBana.Host;
import ir.syvinix.MahbobtarinBana.R;
import ir.syvinix.MahbobtarinBana.activities.FehrestActivity;
import ir.syvinix.MahbobtarinBana.activities.LibraryActivity;
import ir.syvinix.MahbobtarinBana.activities.SearchActivity;
import ir.syvinix.MahbobtarinBana.activities.ShowTextActivity;
import ir.syvinix.MahbobtarinBana.activities.SoundActivity;
import ir.syvinix.MahbobtarinBana.others.DatabaseHelper;

@RunWith(RobolectricTestRunner.class)
public class DashboardsTest {

	@Before
	public void setUp() {
		Host.prepare();
	}

	/**
	 * Counts the ImageViews under view, ImageButtons included, recursing through ViewGroups. A
	 * group adds only its children's counts and any other leaf adds 0. Any ImageView with neither
	 * a drawable nor a background fails the test.
	 */
	private static int drawn(View view) {
		if (view instanceof ViewGroup) {
			int count = 0;
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++)
				count += drawn(((ViewGroup) view).getChildAt(i));
			return count;
		}
		if (view instanceof ImageView) {
			assertTrue("nothing drawn on view " + view.getId(), ((ImageView) view).getDrawable() != null || view.getBackground() != null);
			return 1;
		}
		return 0;
	}

	/** The image view under root that shows the drawable. */
	private static View showing(View root, int drawable) {
		// Matches by the resource a drawable was created from, as Robolectric records it. The
		// search is depth-first in child order, so the first match wins, and it returns null when
		// nothing shows that drawable.
		if (root instanceof ImageView && ((ImageView) root).getDrawable() != null
				&& shadowOf(((ImageView) root).getDrawable()).getCreatedFromResId() == drawable)
			return root;
		for (int i = 0; root instanceof ViewGroup && i < ((ViewGroup) root).getChildCount(); i++) {
			View found = showing(((ViewGroup) root).getChildAt(i), drawable);
			if (found != null)
				return found;
		}
		return null;
	}

	private static void assertOpened(Class<?> screen, Object id) {
		Intent intent = Host.next();
		assertEquals(screen.getName(), intent.getComponent().getClassName());
		// assertEquals on Objects also compares types, so a String "2" and an Integer 2 do not
		// match; the dashboards pass both kinds.
		assertEquals(id, intent.getExtras().get("id"));
	}

	// each dashboard starts with every button drawn and the root's six children loaded
	@Test
	public void eachDashboardStartsWithItsButtons() {
		// Tazhib is counted in its rootLayout and the others in the whole decor view; the cursor
		// count is six for each dashboard that has one.
		assertEquals(18, drawn(Host.launch(TazhibDashboardActivity.class).rootLayout));
		assertEquals(6, Host.launch(TazhibDashboardActivity.class).cursor.getCount());
		assertEquals(15, drawn(Host.launch(FiveOneTwoTwoDashboardActivity.class).getWindow().getDecorView()));
		assertEquals(6, Host.launch(FiveOneTwoTwoDashboardActivity.class).cursor.getCount());
		assertEquals(14, drawn(Host.launch(FourShabakeeiTopBottomDarDashboardActivity.class).getWindow().getDecorView()));
		assertEquals(6, Host.launch(FourShabakeeiTopBottomDarDashboardActivity.class).cursor.getCount());
		assertEquals(11, drawn(Host.launch(GridDashboardActivity.class).getWindow().getDecorView()));
		ListDashboardActivity list = Host.launch(ListDashboardActivity.class);
		assertEquals(6, list.cursor.getCount());
		// The list and gallery dashboards have no fixed count here, only more than one drawn
		// image.
		assertTrue(drawn(list.getWindow().getDecorView()) > 1);
		assertTrue(drawn(Host.launch(GalleryDashboardActivity.class).getWindow().getDecorView()) > 1);
	}

	@Test
	public void tazhibWithFewerThanSixBooksFinishes() {
		// Deleting book 7 leaves the root five children, so Tazhib shows the book_extra toast and
		// finishes during launch.
		new DatabaseHelper(Host.app()).getWritableDatabase().delete("book", "id = ?", new String[] { "7" });
		TazhibDashboardActivity tazhib = Host.launch(TazhibDashboardActivity.class);
		assertTrue(tazhib.isFinishing());
		assertEquals(tazhib.getString(R.string.book_extra), ShadowToast.getTextOfLatestToast());
	}

	// a tile opens the contents when its record has children, else the text
	@Test
	public void tilesOpenContentsOrText() {
		TazhibDashboardActivity tazhib = Host.launch(TazhibDashboardActivity.class);
		// The top tile's record has children and opens contents with the String id "2". The bottom
		// tile's record has none and opens text with an Integer 7.
		tazhib.topButton.performClick();
		assertOpened(FehrestActivity.class, "2");
		tazhib.bottomButton.performClick();
		assertOpened(ShowTextActivity.class, 7);
		FiveOneTwoTwoDashboardActivity five = Host.launch(FiveOneTwoTwoDashboardActivity.class);
		five.button1.performClick();
		assertOpened(FehrestActivity.class, "2");
		// The five-tile and four-tile dashboards pass the text id as a String, unlike Tazhib's
		// bottom tile.
		five.button5.performClick();
		assertOpened(ShowTextActivity.class, "6");
		FourShabakeeiTopBottomDarDashboardActivity four = Host.launch(FourShabakeeiTopBottomDarDashboardActivity.class);
		four.button4.performClick();
		assertOpened(ShowTextActivity.class, "5");
	}

	// the last-read buttons open the stored record, or say that there is none
	@Test
	public void lastReadOpensTheStoredRecord() {
		FiveOneTwoTwoDashboardActivity five = Host.launch(FiveOneTwoTwoDashboardActivity.class);
		// With no stored record, record_id reads as 0, so the button toasts and starts nothing.
		five.endPageButton.performClick();
		assertNull(Host.next());
		assertEquals(five.getString(R.string.not_find_akharin_motalee), ShadowToast.getTextOfLatestToast());
		// Writing 8 under record_id, the key that Settings derives from RECORD_ID, makes every
		// last-read button open text 8 with an Integer id.
		PreferenceManager.getDefaultSharedPreferences(Host.app()).edit().putInt("record_id", 8).commit();
		five.endPageButton.performClick();
		assertOpened(ShowTextActivity.class, 8);
		Host.launch(FourShabakeeiTopBottomDarDashboardActivity.class).endPageButton.performClick();
		assertOpened(ShowTextActivity.class, 8);
		Host.launch(GridDashboardActivity.class).endPageButton.performClick();
		assertOpened(ShowTextActivity.class, 8);
	}

	// the store opens the bazaar link, the web page when no app takes it, and says so offline
	@Test
	public void storeOpensTheBazaarOrThePageOrSaysOffline() {
		GridDashboardActivity grid = Host.launch(GridDashboardActivity.class);
		grid.storeButton.performClick();
		// By default Robolectric records any started intent, so the bazaar link shows up even with
		// no app for it.
		assertEquals("bazaar", Host.next().getData().getScheme());

		// With checkActivities on, starting an intent that nothing resolves fails. With a browser
		// registered only for the page, the store button ends up opening that page.
		shadowOf(Host.app()).checkActivities(true);
		Intent page = new Intent(Intent.ACTION_VIEW, Uri.parse("http://publisher.example/?id=Level1&idm=62"));
		ResolveInfo browser = new ResolveInfo();
		browser.activityInfo = new android.content.pm.ActivityInfo();
		browser.activityInfo.packageName = "browser";
		browser.activityInfo.name = "Browser";
		shadowOf(Host.app().getPackageManager()).addResolveInfoForIntent(page, browser);
		FiveOneTwoTwoDashboardActivity five = Host.launch(FiveOneTwoTwoDashboardActivity.class);
		five.storeButton.performClick();
		assertEquals(page.getData(), Host.next().getData());

		// A null active network counts as offline: the store starts nothing and shows a dialog
		// with the not_connection text.
		shadowOf((ConnectivityManager) Host.app().getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
		Host.launch(TazhibDashboardActivity.class).storeButton.performClick();
		assertNull(Host.next());
		Dialog dialog = ShadowDialog.getLatestDialog();
		assertEquals(five.getString(R.string.not_connection), ((TextView) dialog.findViewById(R.id.update_description)).getText().toString());
		// List row 7 is the store entry; it too shows a dialog, a new one rather than the earlier
		// dialog.
		Host.launch(ListDashboardActivity.class).listView.performItemClick(null, 7, 7);
		assertNull(Host.next());
		assertTrue(ShadowDialog.getLatestDialog() != dialog);
		assertEquals(five.getString(R.string.not_connection), ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.update_description)).getText().toString());
	}

	// the helper dialog sends a written message to the publisher's number
	@Test
	public void helperSendsAMessage() {
		Host.launch(FourShabakeeiTopBottomDarDashboardActivity.class).sendMessageButton.performClick();
		Dialog dialog = ShadowDialog.getLatestDialog();
		// An empty message only toasts; once text is written, send starts an ACTION_SENDTO intent
		// to an smsto: URI with the text in sms_body.
		dialog.findViewById(R.id.message_send).performClick();
		assertNull(Host.next());
		assertEquals(dialog.getContext().getString(R.string.empty_message), ShadowToast.getTextOfLatestToast());
		((EditText) dialog.findViewById(R.id.message_text)).setText("سلام");
		dialog.findViewById(R.id.message_send).performClick();
		Intent sms = Host.next();
		assertEquals(Intent.ACTION_SENDTO, sms.getAction());
		assertEquals("smsto:05550100123", sms.getDataString());
		assertEquals("سلام", sms.getStringExtra("sms_body"));
	}

	// a touched tile shows its pressed image in the centre, and a tap on the centre clears it
	@Test
	public void tazhibTileShowsItsImageInTheCentre() {
		TazhibDashboardActivity tazhib = Host.launch(TazhibDashboardActivity.class);
		// The centre button stays unclickable until a tile is touched.
		assertFalse(tazhib.mainButton.isClickable());
		long now = SystemClock.uptimeMillis();
		// The MotionEvent.obtain arguments are down time, event time, action, x, y and meta state.
		// A press at (1, 1) is enough to put the bottom-left tile's pressed image in the centre.
		tazhib.bottomLeftButton.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 1, 1, 0));
		assertEquals(R.drawable.btn_button_5_circular_dashboard_pressed, shadowOf(tazhib.mainButton.getDrawable()).getCreatedFromResId());
		assertTrue(tazhib.mainButton.isClickable());
		// Tapping the centre clears its image and makes it unclickable again.
		tazhib.mainButton.performClick();
		assertNull(tazhib.mainButton.getDrawable());
		assertFalse(tazhib.mainButton.isClickable());
	}

	// the gallery dashboard pages through the ten entries, and a tap does the entry
	@Test
	public void galleryPagesDoTheirEntries() {
		GalleryDashboardActivity gallery = Host.launch(GalleryDashboardActivity.class);
		assertEquals(10, gallery.pagerAdapter.getCount());
		// The pager holds ten pages and opens on page 1, not 0.
		assertEquals(1, gallery.viewPager.getCurrentItem());
		// showing finds the view with the search image among the pager's loaded pages, and its
		// click opens SearchActivity.
		showing(gallery.viewPager, R.drawable.btn_search).performClick();
		assertEquals(SearchActivity.class.getName(), Host.next().getComponent().getClassName());
	}

	// the list dashboard's ten rows show their icons and do their entries
	@Test
	public void listRowsDoTheirEntries() {
		ListDashboardActivity list = Host.launch(ListDashboardActivity.class);
		ListView rows = list.listView;
		assertEquals(10, rows.getAdapter().getCount());
		// The adapter's items are drawable resource ids; item 7 is the store icon.
		assertEquals(R.drawable.btn_store, rows.getAdapter().getItem(7));
		rows.performItemClick(null, 0, 0);
		assertEquals(LibraryActivity.class.getName(), Host.next().getComponent().getClassName());
		rows.performItemClick(null, 2, 2);
		assertEquals(SoundActivity.class.getName(), Host.next().getComponent().getClassName());
		rows.performItemClick(null, 6, 6);
		assertEquals(ir.syvinix.MahbobtarinBana.news.FehrestActivity.class.getName(), Host.next().getComponent().getClassName());
		// Row 9 opens the about text with id -1 and the about string as its title.
		rows.performItemClick(null, 9, 9);
		Intent about = Host.next();
		assertEquals(-1, about.getIntExtra("id", 0));
		assertEquals(list.getString(R.string.about), about.getStringExtra("title"));
	}
}
