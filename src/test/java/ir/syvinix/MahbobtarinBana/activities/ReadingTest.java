/*
 * Robolectric tests of the text screen reached from the dashboards. Each test starts from
 * Host.prepare, launches a dashboard, clicks a tile, and uses Host.follow to build the
 * ShowTextActivity that the click asked for. The static helpers bind one list row through the
 * adapter and pull out its text view or first TextLinkSpan; ScreensTest reuses text(). The checks
 * cover paragraph drawing, the stored last-read record, copy and share, reference links, alignment
 * markers, row recycling, the about text and the favourite star.
 */
package ir.syvinix.MahbobtarinBana.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ClipboardManager;
import android.content.Intent;
import android.preference.PreferenceManager;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import ir.syvinix.MahbobtarinBana.Host;
import ir.syvinix.MahbobtarinBana.R;
import ir.syvinix.MahbobtarinBana.dashboards.FiveOneTwoTwoDashboardActivity;
import ir.syvinix.MahbobtarinBana.dashboards.GridDashboardActivity;
import ir.syvinix.MahbobtarinBana.dashboards.TazhibDashboardActivity;
import ir.syvinix.MahbobtarinBana.others.DatabaseHelper;
import ir.syvinix.MahbobtarinBana.others.G;
import ir.syvinix.MahbobtarinBana.showtext.TextLinkSpan;

@RunWith(RobolectricTestRunner.class)
public class ReadingTest {

	@Before
	public void setUp() {
		Host.prepare();
	}

	/** Row i of the text screen, bound by its adapter. */
	static View row(ShowTextActivity screen, int i) {
		ListView list = (ListView) screen.findViewById(R.id.list);
		// Passing null as the convertView asks the adapter for a row with no recycled view, so
		// each call is independent of earlier bindings.
		return list.getAdapter().getView(i, null, list);
	}

	static TextView text(ShowTextActivity screen, int i) {
		return (TextView) row(screen, i).findViewById(R.id.item_text);
	}

	static TextLinkSpan link(TextView view) {
		Spanned text = (Spanned) view.getText();
		// Takes the first link span only; a paragraph with none throws
		// ArrayIndexOutOfBoundsException and so fails the test.
		return text.getSpans(0, text.length(), TextLinkSpan.class)[0];
	}

	/** A tile of the five-tile dashboard, then its text screen. */
	static ShowTextActivity openPreface() {
		FiveOneTwoTwoDashboardActivity five = Host.launch(FiveOneTwoTwoDashboardActivity.class);
		// This tile leads to the preface, record 3, as the record_id and favourite checks below
		// show.
		five.findViewById(R.id.button_2_btn_five_one_two_two_dashboard).performClick();
		return Host.follow(ShowTextActivity.class);
	}

	// a text shows its paragraphs as TextItemAdapter draws them, and is the last read
	@Test
	public void readingATextKeepsItAsLastRead() {
		ShowTextActivity text = openPreface();
		assertEquals("پیشگفتار", ((TextView) text.findViewById(R.id.title)).getText().toString());
		// Five rows: a heading, a line with a reference link, a coloured line, an image row and
		// the footnote that the copy test reads.
		assertEquals(5, ((ListView) text.findViewById(R.id.list)).getAdapter().getCount());
		TextView heading = text(text, 0);
		assertEquals("به نام خدا", heading.getText().toString());
		assertEquals(text.getResources().getColor(R.color.text_color_bc_tag), heading.getCurrentTextColor());
		assertEquals("(1)", link(text(text, 1)).text);
		TextView coloured = text(text, 2);
		assertTrue(coloured.getText().toString().startsWith("بنا خانه"));
		// Only the first three characters are asked for, so the span must start at the beginning
		// of the paragraph.
		ForegroundColorSpan colour = ((Spanned) coloured.getText()).getSpans(0, 3, ForegroundColorSpan.class)[0];
		assertEquals(0xffc62828, colour.getForegroundColor());
		View image = row(text, 3);
		assertEquals(View.GONE, image.findViewById(R.id.item_text).getVisibility());
		ImageView picture = (ImageView) image.findViewById(R.id.image_text);
		assertNotNull(picture.getDrawable());
		// The image row is three quarters of G.screenWidth tall; for a width of 480 that is 480 -
		// 120 = 360.
		assertEquals(G.screenWidth - G.screenWidth / 4, picture.getLayoutParams().height);

		// Back must already have stored record 3 under record_id. The Tazhib dashboard's view with
		// id 16 then reopens that record.
		text.onBackPressed();
		assertTrue(text.isFinishing());
		assertEquals(3, PreferenceManager.getDefaultSharedPreferences(Host.app()).getInt("record_id", 0));
		Host.launch(TazhibDashboardActivity.class).findViewById(16).performClick();
		assertEquals(3, Host.follow(ShowTextActivity.class).id);
	}

	// copy puts a paragraph on the clipboard, send hands it to a share chooser
	@Test
	public void copyAndSendAParagraph() {
		ShowTextActivity text = openPreface();
		View row = row(text, 4);
		// Row 4 holds the footnote, so the clipboard, the toast and the share intent all carry
		// that paragraph.
		row.findViewById(R.id.copy_hadith).performClick();
		ClipboardManager clipboard = (ClipboardManager) text.getSystemService(ShowTextActivity.CLIPBOARD_SERVICE);
		assertEquals("(1) این پانویسی نمونه است.", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
		assertEquals(text.getString(R.string.copied), ShadowToast.getTextOfLatestToast());
		row.findViewById(R.id.send_hadith).performClick();
		Intent chooser = Host.next();
		assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
		// The chooser wraps the real ACTION_SEND intent in EXTRA_INTENT.
		Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
		assertEquals(Intent.ACTION_SEND, send.getAction());
		assertEquals("text/plain", send.getType());
		assertEquals("(1) این پانویسی نمونه است.", send.getStringExtra(Intent.EXTRA_TEXT));
	}

	// a reference shows its footnote, the publisher's number dials, a link opens
	@Test
	public void referencesNumberAndLinks() {
		ShowTextActivity preface = openPreface();
		TextView reference = text(preface, 1);
		// Calling onClick directly skips touch handling and runs the span's own action; for a
		// reference it opens a dialog with the footnote text.
		link(reference).onClick(reference);
		assertEquals("(1) این پانویسی نمونه است.", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());

		// View id 5 opens the contact text, whose first paragraph links a phone number and whose
		// second links a web page.
		Host.launch(TazhibDashboardActivity.class).findViewById(5).performClick();
		ShowTextActivity contact = Host.follow(ShowTextActivity.class);
		TextView number = text(contact, 0);
		link(number).onClick(number);
		Intent dial = Host.next();
		assertEquals(Intent.ACTION_DIAL, dial.getAction());
		// The link text becomes a tel: URI handed to ACTION_DIAL, so nothing is called without the
		// user.
		assertEquals("tel:05550100123", dial.getDataString());
		TextView page = text(contact, 1);
		link(page).onClick(page);
		Intent view = Host.next();
		assertEquals(Intent.ACTION_VIEW, view.getAction());
		assertEquals("http://publisher.example/", view.getDataString());
	}

	@Test
	public void markersAlignColourAndRenderHtml() {
		// View id 3 opens a chapter whose rows 2 and 3 carry alignment markers; row 2 is shown
		// without the marker text and aligned left.
		Host.launch(TazhibDashboardActivity.class).findViewById(3).performClick();
		ShowTextActivity chapter = Host.follow(ShowTextActivity.class);
		TextView left = text(chapter, 2);
		assertEquals("Note: a left-aligned line", left.getText().toString());
		// Masking with HORIZONTAL_GRAVITY_MASK drops the vertical gravity bits before comparing.
		assertEquals(Gravity.LEFT, left.getGravity() & Gravity.HORIZONTAL_GRAVITY_MASK);
		assertEquals(Gravity.RIGHT, text(chapter, 3).getGravity() & Gravity.HORIZONTAL_GRAVITY_MASK);
		Host.launch(TazhibDashboardActivity.class).findViewById(4).performClick();
		// View id 4 opens a record whose first paragraph is HTML, shown as plain text in the
		// sa-tag colour.
		TextView html = text(Host.follow(ShowTextActivity.class), 0);
		assertEquals("سخن برگزیده", html.getText().toString());
		assertEquals(html.getResources().getColor(R.color.text_color_sa_tag), html.getCurrentTextColor());
		// a recycled row keeps neither the marker's colour nor, under an image, the panel
		ShowTextActivity preface = openPreface();
		ListView list = (ListView) preface.findViewById(R.id.list);
		// Binding row 1 into the view built for heading row 0 checks that the adapter resets the
		// colour a marker set.
		View plain = list.getAdapter().getView(1, row(preface, 0), list);
		assertEquals(preface.getResources().getColor(R.color.text_color_item_text), ((TextView) plain.findViewById(R.id.item_text)).getCurrentTextColor());
		// Rebinding that same view as image row 3 must hide the panel again.
		assertEquals(View.GONE, list.getAdapter().getView(3, plain, list).findViewById(R.id.panel_hadith).getVisibility());
	}

	// the about buttons show the about text under the given title
	@Test
	public void aboutShowsTheAboutText() {
		Host.launch(GridDashboardActivity.class).findViewById(R.id.about_btn).performClick();
		ShowTextActivity about = Host.follow(ShowTextActivity.class);
		assertEquals(about.getString(R.string.about), ((TextView) about.findViewById(R.id.title)).getText().toString());
		assertEquals(about.getString(R.string.about_text), text(about, 0).getText().toString());
		// The about screen shows no record, so the star is hidden and record_id keeps its default
		// 0.
		assertEquals(View.GONE, about.favoriteButton.getVisibility());
		assertEquals(0, PreferenceManager.getDefaultSharedPreferences(Host.app()).getInt("record_id", 0));
	}

	// the star adds the record to the favourites and takes it off again
	@Test
	public void starAddsAndRemovesTheFavorite() {
		ShowTextActivity text = openPreface();
		// The first click stars record 3 in the database and swaps in the on drawable; the second
		// click undoes both.
		text.favoriteButton.performClick();
		assertTrue(DatabaseHelper.isFavorite(3));
		assertEquals(R.drawable.btn_star_on, shadowOf(text.favoriteButton.getDrawable()).getCreatedFromResId());
		text.favoriteButton.performClick();
		assertFalse(DatabaseHelper.isFavorite(3));
		assertEquals(R.drawable.btn_star_off, shadowOf(text.favoriteButton.getDrawable()).getCreatedFromResId());
	}
}
