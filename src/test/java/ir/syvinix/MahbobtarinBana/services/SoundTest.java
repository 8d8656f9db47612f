/*
 * Robolectric tests for the dashboards' background music, driven through the Host helper, which
 * sets up each run, launches activities, runs pending services and sets the reported top activity.
 * Each test reads the shared static SoundService.player and the "sound_noti" preference. They
 * check three things: clicking a dashboard's toggle pauses and resumes playback and swaps its
 * drawable, the Four and Five toggles persist that choice, and leaving the app pauses playback
 * while Back stops the service.
 */
package ir.syvinix.MahbobtarinBana.services;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ComponentName;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.ImageView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import ir.syvinix.MahbobtarinBana.Host;
import ir.syvinix.MahbobtarinBana.R;
import ir.syvinix.MahbobtarinBana.activities.ShowTextActivity;
import ir.syvinix.MahbobtarinBana.dashboards.FiveOneTwoTwoDashboardActivity;
import ir.syvinix.MahbobtarinBana.dashboards.FourShabakeeiTopBottomDarDashboardActivity;
import ir.syvinix.MahbobtarinBana.dashboards.GalleryDashboardActivity;
import ir.syvinix.MahbobtarinBana.dashboards.GridDashboardActivity;
import ir.syvinix.MahbobtarinBana.dashboards.ListDashboardActivity;
import ir.syvinix.MahbobtarinBana.dashboards.TazhibDashboardActivity;
import ir.syvinix.MahbobtarinBana.others.G;

@RunWith(RobolectricTestRunner.class)
public class SoundTest {

	@Before
	public void setUp() {
		Host.prepare();
	}

	private static boolean soundSetting() {
		// An absent key reads as true, so sound counts as on until a toggle stores false.
		return PreferenceManager.getDefaultSharedPreferences(Host.app()).getBoolean("sound_noti", true);
	}

	private static int shown(View toggle) {
		// The shadow reports the resource id the drawable was created from, so it can be compared
		// with R.drawable ids; the cast requires the toggle to be an ImageView.
		return shadowOf(((ImageView) toggle).getDrawable()).getCreatedFromResId();
	}

	// each dashboard plays the music, and its corner toggle pauses and resumes it
	@Test
	public void dashboardsPlayMusicAndToggleIt() {
		// Each row pairs a dashboard class with the id of its toggle view; Object[][] is why both
		// cells are cast below.
		Object[][] toggles = { { TazhibDashboardActivity.class, 13 },
				{ FiveOneTwoTwoDashboardActivity.class, R.id.sound_dashboard_btn_five_one_two_two_dashboard },
				{ FourShabakeeiTopBottomDarDashboardActivity.class, R.id.sound_dashboard_btn_four_shabakeei_top_bottom_dar_dashboard },
				{ GalleryDashboardActivity.class, R.id.sound_gallery_dashboard_btn },
				{ ListDashboardActivity.class, R.id.sound_list_dashboard_btn },
				{ GridDashboardActivity.class, R.id.sound_grid_dashboard_btn } };
		for (Object[] dashboard : toggles) {
			// Called again inside the loop so each dashboard launches after its own
			// Host.prepare().
			Host.prepare();
			@SuppressWarnings("unchecked")
			View toggle = Host.launch((Class<? extends Activity>) dashboard[0]).findViewById((Integer) dashboard[1]);
			assertTrue(SoundService.player.isPlaying());
			toggle.performClick();
			assertFalse(SoundService.player.isPlaying());
			assertEquals(R.drawable.btn_sound_off, shown(toggle));
			toggle.performClick();
			// Resume is checked only after pending services run, while the pause above is seen
			// immediately.
			Host.runServices();
			assertTrue(SoundService.player.isPlaying());
			assertEquals(R.drawable.btn_sound_on, shown(toggle));
		}
	}

	@Test
	public void togglesOfFiveAndFourKeepTheSetting() {
		Host.launch(FourShabakeeiTopBottomDarDashboardActivity.class).findViewById(R.id.sound_dashboard_btn_four_shabakeei_top_bottom_dar_dashboard).performClick();
		assertFalse(soundSetting());
		Host.prepare();
		View toggle = Host.launch(FiveOneTwoTwoDashboardActivity.class).findViewById(R.id.sound_dashboard_btn_five_one_two_two_dashboard);
		// The Four dashboard stored false, so the Five toggle starts invisible and no service is
		// pending.
		assertEquals(View.INVISIBLE, toggle.getVisibility());
		assertNull(Host.runServices());
		toggle.performClick();
		assertTrue(soundSetting());
		// The && skips reading the player when no service ran, since it could be null.
		assertTrue(Host.runServices() != null && SoundService.player.isPlaying());
	}

	@Test
	public void leavingTheAppPausesAndBackStops() {
		ActivityController<GridDashboardActivity> grid = Robolectric.buildActivity(GridDashboardActivity.class);
		// The top is set before setup so the grid is reported in front while it starts.
		Host.setTop(new ComponentName(Host.app(), GridDashboardActivity.class));
		grid.setup();
		Host.runServices();
		// A top in another package makes pause and stop count as leaving the app.
		Host.setTop(new ComponentName("other.app", "other.app.Main"));
		grid.pause().stop();
		assertFalse(SoundService.player.isPlaying());
		Host.setTop(new ComponentName(Host.app(), GridDashboardActivity.class));
		grid.restart().resume();
		assertTrue(SoundService.player.isPlaying());
		// a phone that reports only the app's own tasks: Home still pauses it, another screen of the app does not
		grid.pause().stop();
		assertFalse(SoundService.player.isPlaying());
		grid.restart().resume();
		grid.get().findViewById(R.id.about_btn).performClick();
		grid.pause();
		// Called between pause and stop, as when the About screen opens on top of the grid.
		Host.follow(ShowTextActivity.class);
		grid.stop();
		assertTrue(SoundService.player.isPlaying());
		Host.setTop(new ComponentName(Host.app(), GridDashboardActivity.class));
		grid.restart().resume();
		grid.get().onBackPressed();
		// Back clears the player and the started flag, leaves no service pending, and finishes the
		// activity.
		assertNull(Host.runServices());
		assertNull(SoundService.player);
		assertFalse(G.soundServiceStarted);
		assertTrue(grid.get().isFinishing());
	}
}
