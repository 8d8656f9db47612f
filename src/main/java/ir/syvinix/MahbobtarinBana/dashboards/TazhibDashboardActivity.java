/*
 * Builds a full-screen portrait dashboard entirely in code. onCreate measures the display, derives
 * baseSize, iconSize and iconTopMargin, creates every tile and bar view, gives each an id, then
 * calls buildLayout to nest them into rootLayout before setContentView. The activity holds a
 * DatabaseHelper cursor over getChildren(1) and requires at least six rows. openItem turns a row
 * position into a FehrestActivity or ShowTextActivity launch, depending on whether that row has
 * children. Background music runs through a DashboardDialogs instance and SoundService, gated by
 * the canPlayMusic, musicAllowed and musicStarted flags, which onCreate, onResume and
 * SoundToggleListener read and write.
 */
package ir.syvinix.MahbobtarinBana.dashboards;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.Resources;
import android.database.Cursor;
import android.graphics.Typeface;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.view.Display;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import ir.syvinix.MahbobtarinBana.R;
import ir.syvinix.MahbobtarinBana.activities.FehrestActivity;
import ir.syvinix.MahbobtarinBana.activities.ShowTextActivity;
import ir.syvinix.MahbobtarinBana.others.DashboardDialogs;
import ir.syvinix.MahbobtarinBana.others.DatabaseHelper;
import ir.syvinix.MahbobtarinBana.others.G;
import ir.syvinix.MahbobtarinBana.services.SoundService;

public class TazhibDashboardActivity extends CoustomActivity {
	public static int NETWORK_WIFI = 1;
	public static int NETWORK_MOBILE = 2;
	public static int NETWORK_NONE = 0;
	ImageButton searchButton;
	ImageButton galleryButton;
	ImageButton aboutButton;
	ImageButton soundsButton;
	ImageButton storeButton;
	ImageButton sendMessageButton;
	ImageView newsView;
	ImageView endPageView;
	ImageView favoritesView;
	/**
	 * Seven tiles over the dashboard art: mainButton in the centre and six around it. Each has a
	 * transparent background so the dashboard_design image behind shows through.
	 */
	ImageButton mainButton, topButton, topRightButton, topLeftButton, bottomRightButton, bottomLeftButton, bottomButton;
	ImageView soundButton;
	FrameLayout rootLayout;
	/**
	 * Pixel sizes set once in onCreate from the display and read by buildLayout. buildLayout must
	 * run after they are set, because with their zero defaults every tile and icon would get zero
	 * width and height.
	 */
	int screenHeight, screenWidth, baseSize, iconSize, iconTopMargin;
	DashboardDialogs musicManager;
	/**
	 * Whether the user wants music. onResume returns early while this is false, and
	 * SoundToggleListener flips it together with the sound button icon.
	 */
	boolean musicAllowed = true;
	/**
	 * True right after onCreate starts the music, so the first onResume skips resumeMusic. Every
	 * onResume pass that reaches the music block leaves it false.
	 */
	boolean musicStarted = true;
	/**
	 * Cleared in onCreate when DashboardDialogs reports sound disabled. From then on onResume
	 * never touches music and the sound button stays invisible.
	 */
	boolean canPlayMusic = true;
	/**
	 * Rows of getChildren(1), opened in onCreate and closed in onDestroy. openItem moves its
	 * position, so the cursor stays on whichever row was opened last.
	 */
	Cursor cursor;
	DatabaseHelper dbHelper;
	
	/**
	 * Maps the active network to NETWORK_WIFI (1), NETWORK_MOBILE (2) or NETWORK_NONE (0). No
	 * active network and any other connection type, such as Ethernet, both return NETWORK_NONE.
	 */
	public static int getNetworkType(Context context) {
		ConnectivityManager conman = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo ni = conman.getActiveNetworkInfo();
		if (ni != null) {
			if (ni.getType() == ConnectivityManager.TYPE_WIFI) {
				return NETWORK_WIFI;
			} else if (ni.getType() == ConnectivityManager.TYPE_MOBILE) {
				return NETWORK_MOBILE;
			}
		}
		return NETWORK_NONE;
	}

	/**
	 * Assembles the view tree into rootLayout: a layer holding soundButton at the top right, then
	 * a vertical column of three weighted strips (empty top, tile area, bottom bar). Expects
	 * onCreate to have created every view, set their non-zero ids and computed the size fields
	 * first. A second call would throw IllegalStateException, since each view would already have a
	 * parent.
	 */
	private void buildLayout() {
		// setup the layout that holds the sound button
		RelativeLayout relativeLayout = new RelativeLayout(this);
		relativeLayout.setLayoutParams(new RelativeLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));

		// add music toggle button to the root layout
		RelativeLayout.LayoutParams soundParams = new RelativeLayout.LayoutParams(baseSize * 70 / 826, baseSize * 70 / 826);
		soundParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
		relativeLayout.addView(soundButton, soundParams);

		// linear layout that holds everything else
		LinearLayout rootLinearLayout = new LinearLayout(this);
		rootLinearLayout.setLayoutParams(new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
		rootLinearLayout.setOrientation(LinearLayout.VERTICAL);

		// first top empty view of the root linear layout
		LinearLayout firstRootEmptyView = new LinearLayout(this);
		// Weights 0.053, 0.826 and 0.133 sum to 1.012, the same split onCreate uses for baseSize
		// (826/1012 of the height) and iconTopMargin (133/1012). The middle strip is therefore
		// about baseSize tall.
		firstRootEmptyView.setLayoutParams(new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, 0, 0.053F));

		// add layout that holds the main center image to root linear
		// layout
		FrameLayout relativeLayoutHolder = new FrameLayout(this);
		// The background art and the tile frame are stacked in this FrameLayout, with the tile
		// frame added second and so drawn over the art.
		relativeLayoutHolder.setLayoutParams(new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, 0, 0.826F));

		// add the image
		ImageView mainTilesBackground = new ImageView(this);
		LinearLayout.LayoutParams mainBackgroundParams;
		// Background height is the smaller of 1.35 times the width and baseSize, minus the status
		// bar. On 1080x1920, 1080*135/100 = 1458 is at most 1561, so the first branch applies,
		// giving 1458 minus the status bar.
		if ((screenWidth * 135 / 100) <= baseSize) {
			mainBackgroundParams = new LinearLayout.LayoutParams(screenWidth, screenWidth * 135 / 100 - getStatusBarHeight(this));
		} else {
			mainBackgroundParams = new LinearLayout.LayoutParams(screenWidth, baseSize - getStatusBarHeight(this));
		}
		mainTilesBackground.setLayoutParams(mainBackgroundParams);
		mainTilesBackground.setImageResource(R.drawable.dashboard_design);
		// Side padding of a 49th of the width, 22 px at 1080, insets the FIT_XY-stretched art from
		// both edges.
		mainTilesBackground.setPadding(screenWidth / 49, 0, screenWidth / 49, 0);
		mainTilesBackground.setScaleType(ImageView.ScaleType.FIT_XY);
		relativeLayoutHolder.addView(mainTilesBackground);

		// add the rest of elements
		LinearLayout relativeLayoutHolderTiles = new LinearLayout(this);
		relativeLayoutHolderTiles.setLayoutParams(new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
		relativeLayoutHolderTiles.setGravity(Gravity.CENTER_HORIZONTAL | Gravity.CENTER_VERTICAL);

		// add the main relative layout that holds the tiles
		RelativeLayout relativeLayoutTiles = new RelativeLayout(this);
		// The tile frame keeps a 100:135 width-to-height ratio; a baseSize of 1561 gives 1156 by
		// 1561.
		relativeLayoutTiles.setLayoutParams(new RelativeLayout.LayoutParams(baseSize * 100 / 135, baseSize));

		// add the main button to the main layout
		RelativeLayout.LayoutParams mainButtonParams = new RelativeLayout.LayoutParams(baseSize * 383000 / 1265432, baseSize * 383 / 826);
		mainButtonParams.addRule(RelativeLayout.CENTER_IN_PARENT);
		relativeLayoutTiles.addView(mainButton, mainButtonParams);

		// add top button
		RelativeLayout.LayoutParams topButtonParams = new RelativeLayout.LayoutParams(baseSize * 112 / 826, baseSize * 112 / 826);
		// For ALIGN_PARENT_* rules RelativeLayout only checks that the subject is non-zero, so
		// passing mainButton.getId() acts as true. This relies on the ids set in onCreate being
		// non-zero.
		topButtonParams.addRule(RelativeLayout.ALIGN_PARENT_TOP, mainButton.getId());
		// These margins place the tile over its spot in the art. At a baseSize of 1561 that is
		// 2521*1561/8260 = 476 px from the left and 776*1561/8260 = 146 px from the top.
		topButtonParams.setMargins(baseSize * 2521 / 8260, baseSize * 776 / 8260, 0, 0);
		relativeLayoutTiles.addView(topButton, topButtonParams);

		// add top right button
		RelativeLayout.LayoutParams topRightParams = new RelativeLayout.LayoutParams(baseSize * 94 / 826, baseSize * 94 / 826);
		topRightParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT, topButton.getId());
		topRightParams.setMargins(0, baseSize * 229 / 826, baseSize * 75 / 826, 0);
		relativeLayoutTiles.addView(topRightButton, topRightParams);

		// add top left button
		RelativeLayout.LayoutParams topLeftParams = new RelativeLayout.LayoutParams(baseSize * 94 / 826, baseSize * 94 / 826);
		topLeftParams.addRule(RelativeLayout.ALIGN_PARENT_LEFT, topButton.getId());
		topLeftParams.setMargins(baseSize * 744 / 8260, baseSize * 225 / 826, 0, 0);
		relativeLayoutTiles.addView(topLeftButton, topLeftParams);

		// add bottom right button
		RelativeLayout.LayoutParams bottomRightParams = new RelativeLayout.LayoutParams(baseSize * 94 / 826, baseSize * 94 / 826);
		bottomRightParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
		bottomRightParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT, bottomButton.getId());
		bottomRightParams.setMargins(0, 0, baseSize * 75 / 826, baseSize * 229 / 826);
		relativeLayoutTiles.addView(bottomRightButton, bottomRightParams);

		// add bottom left button
		RelativeLayout.LayoutParams bottomLeftParams = new RelativeLayout.LayoutParams(baseSize * 94 / 826, baseSize * 94 / 826);
		bottomLeftParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
		bottomLeftParams.addRule(RelativeLayout.ALIGN_PARENT_LEFT, bottomButton.getId());
		bottomLeftParams.setMargins(baseSize * 73 / 826, 0, 0, baseSize * 231 / 826);
		relativeLayoutTiles.addView(bottomLeftButton, bottomLeftParams);

		// add bottom button
		RelativeLayout.LayoutParams bottomButtonParams = new RelativeLayout.LayoutParams(baseSize * 112 / 826, baseSize * 112 / 826);
		// ALIGN_PARENT_BOTTOM fixes the vertical position, so CENTER_IN_PARENT only centres this
		// tile horizontally. The 79/826 bottom margin then lifts it off the frame's lower edge.
		bottomButtonParams.addRule(RelativeLayout.CENTER_IN_PARENT);
		bottomButtonParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM, mainButton.getId());
		bottomButtonParams.setMargins(0, 0, 0, baseSize * 79 / 826);
		relativeLayoutTiles.addView(bottomButton, bottomButtonParams);

		// add the main layout to the tiles layout
		RelativeLayout.LayoutParams relativeLayoutTilesParams = new RelativeLayout.LayoutParams(baseSize * 100 / 135, baseSize);
		relativeLayoutTilesParams.addRule(RelativeLayout.CENTER_IN_PARENT);
		relativeLayoutHolderTiles.addView(relativeLayoutTiles, relativeLayoutTilesParams);
		relativeLayoutHolder.addView(relativeLayoutHolderTiles);

		// add bottom background
		LinearLayout bottomView = new LinearLayout(this);
		// The bottom bar strip takes 0.133 of the column's height, the same 133/1012 share that
		// onCreate stores as iconTopMargin.
		bottomView.setLayoutParams(new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, 0, 0.133F));
		bottomView.setBackgroundResource(R.drawable.bottom_background);

		// add relative layout that holds the bottom buttons
		RelativeLayout bottomButtonsLayout = new RelativeLayout(this);
		bottomButtonsLayout.setLayoutParams(new RelativeLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));

		// add search button
		RelativeLayout.LayoutParams searchButtonParams = new RelativeLayout.LayoutParams(iconSize, iconSize);
		searchButtonParams.addRule(RelativeLayout.CENTER_IN_PARENT);
		searchButtonParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
		// This top margin also divides first: an iconTopMargin of 251 gives 19*7 = 133.
		searchButtonParams.setMargins(0, (iconTopMargin / 13) * 7, iconSize / 2, 0);
		bottomButtonsLayout.addView(searchButton, searchButtonParams);

		// add sounds button
		RelativeLayout.LayoutParams soundButtonParams = new RelativeLayout.LayoutParams(iconSize, iconSize);
		soundButtonParams.addRule(RelativeLayout.CENTER_IN_PARENT);
		soundButtonParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
		soundButtonParams.setMargins(0, (iconTopMargin / 13) * 7, ((iconSize / 4) * 7), 0);
		bottomButtonsLayout.addView(soundsButton, soundButtonParams);

		// add gallery button
		RelativeLayout.LayoutParams galleryButtonParams = new RelativeLayout.LayoutParams(iconSize, iconSize);
		galleryButtonParams.addRule(RelativeLayout.CENTER_IN_PARENT);
		galleryButtonParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
		galleryButtonParams.setMargins(0, (iconTopMargin / 13) * 7, (iconSize) * 3, 0);
		bottomButtonsLayout.addView(galleryButton, galleryButtonParams);

		// add favorites button
		RelativeLayout.LayoutParams favoritesButtonParams = new RelativeLayout.LayoutParams(iconSize, iconSize);
		favoritesButtonParams.addRule(RelativeLayout.CENTER_IN_PARENT);
		favoritesButtonParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
		favoritesButtonParams.setMargins(0, (iconTopMargin / 13) * 7, ((iconSize / 4) * 17), 0);
		bottomButtonsLayout.addView(favoritesView, favoritesButtonParams);

		// add end page button
		RelativeLayout.LayoutParams endPageButtonParams = new RelativeLayout.LayoutParams(iconSize, iconSize);
		endPageButtonParams.addRule(RelativeLayout.CENTER_IN_PARENT);
		endPageButtonParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
		endPageButtonParams.setMargins(0, (iconTopMargin / 13) * 7, ((iconSize / 4) * 22), 0);
		bottomButtonsLayout.addView(endPageView, endPageButtonParams);

		// add news button
		RelativeLayout.LayoutParams newsButtonParams = new RelativeLayout.LayoutParams(iconSize, iconSize);
		newsButtonParams.addRule(RelativeLayout.CENTER_IN_PARENT);
		newsButtonParams.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
		newsButtonParams.setMargins(((iconSize / 4) * 17), (iconTopMargin / 13) * 7, 0, 0);
		bottomButtonsLayout.addView(newsView, newsButtonParams);

		// add store button
		RelativeLayout.LayoutParams storeButtonParams = new RelativeLayout.LayoutParams(iconSize, iconSize);
		storeButtonParams.addRule(RelativeLayout.CENTER_IN_PARENT);
		storeButtonParams.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
		storeButtonParams.setMargins(iconSize * 3, (iconTopMargin / 13) * 7, 0, 0);
		bottomButtonsLayout.addView(storeButton, storeButtonParams);

		// add send message button
		RelativeLayout.LayoutParams smsButtonParams = new RelativeLayout.LayoutParams(iconSize, iconSize);
		smsButtonParams.addRule(RelativeLayout.CENTER_IN_PARENT);
		smsButtonParams.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
		smsButtonParams.setMargins(((iconSize / 4) * 7), (iconTopMargin / 13) * 7, 0, 0);
		bottomButtonsLayout.addView(sendMessageButton, smsButtonParams);

		// add about button
		RelativeLayout.LayoutParams aboutButtonParams = new RelativeLayout.LayoutParams(iconSize, iconSize);
		aboutButtonParams.addRule(RelativeLayout.CENTER_IN_PARENT);
		aboutButtonParams.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
		aboutButtonParams.setMargins(iconSize / 2, (iconTopMargin / 13) * 7, 0, 0);
		bottomButtonsLayout.addView(aboutButton, aboutButtonParams);

		bottomView.addView(bottomButtonsLayout);

		// add everything to rootLinearLayout
		rootLinearLayout.addView(firstRootEmptyView);
		rootLinearLayout.addView(relativeLayoutHolder);
		rootLinearLayout.addView(bottomView);

		// add the sound button layout to the root frame layout
		rootLayout.addView(relativeLayout);

		// add root linear layout to the root frame layout
		rootLayout.addView(rootLinearLayout);
	}

	// shows the given text in a dialog with the update description layout
	static void showUpdateDescription(TazhibDashboardActivity activity, String description) {
		// Builds a fresh untitled dialog on each call, with requestWindowFeature placed before
		// setContentView as Dialog requires. The font is reloaded from assets every time, and
		// Typeface.createFromAsset throws if font/BZarBd1_0.ttf is absent.
		Dialog dialog = new Dialog(activity);
		dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		dialog.setContentView(R.layout.update_description);
		Typeface typeface = Typeface.createFromAsset(activity.getAssets(), "font/BZarBd1_0.ttf");
		TextView descriptionView = dialog.findViewById(R.id.update_description);
		descriptionView.setTypeface(typeface);
		descriptionView.setText(description);
		dialog.show();
		dialog.setCanceledOnTouchOutside(true);
	}

	// METHOD WHICH WILL RETURN THE HEIGHT OF STATUS BAR
	private static int getStatusBarHeight(Context context) {
		Resources resources = context.getResources();
		// Looks up the platform dimen by name. getIdentifier returns 0 when no such resource
		// exists, and the method then falls back to 0 px, so nothing is taken off the art height.
		int resourceId = resources.getIdentifier("status_bar_height", "dimen", "android");
		if (resourceId > 0) {
			return resources.getDimensionPixelSize(resourceId);
		}
		return 0;
	}

	/**
	 * Moves the shared cursor to the given position and launches FehrestActivity when that row has
	 * children in DatabaseHelper, or ShowTextActivity otherwise. Column 0 must hold a decimal
	 * integer string, or Integer.parseInt throws NumberFormatException. A position outside the
	 * rows leaves the cursor unreadable, and getString throws.
	 */
	public final void openItem(int position) {
		cursor.moveToPosition(position);
		int id = Integer.parseInt(cursor.getString(0));
		if (dbHelper.countChildren(id) > 0) {
			// The two branches put the id extra in different types: a String for FehrestActivity
			// and the parsed int for ShowTextActivity.
			startActivity(new Intent(getApplicationContext(), FehrestActivity.class).putExtra("id", cursor.getString(0)));
		} else {
			startActivity(new Intent(getApplicationContext(), ShowTextActivity.class).putExtra("id", id));
		}
	}

	/**
	 * Sets up the dashboard in this order: window features, sizes, views, ids and backgrounds,
	 * then buildLayout and setContentView, then music, the cursor and every listener. buildLayout
	 * reads the sizes and ids set before it, and requestWindowFeature has to precede
	 * setContentView.
	 */
	@Override
	@SuppressWarnings("deprecation")
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
		Display display = ((WindowManager) getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay();

		// getWidth and getHeight are deprecated, hence the SuppressWarnings on this method; they
		// give the current display size in pixels.
		screenWidth = display.getWidth();
		screenHeight = display.getHeight();

		// baseSize is 826/1012 of the screen height, the tile strip's weight share, computed in
		// two integer steps. A height of 1920 gives 1920*100/1012 = 189, then 189*826/100 = 1561.
		// That is a little under the exact 1567 because the first division truncates.
		baseSize = screenHeight * 100 / 1012;
		baseSize = baseSize * 826 / 100;

		// counting icons sizes
		iconTopMargin = screenHeight * 100 / 1012;
		iconTopMargin = iconTopMargin * 133 / 100;
		iconSize = screenWidth / 12;

		// setup the root layout
		rootLayout = new FrameLayout(this);
		rootLayout.setBackgroundResource(R.drawable.dashboard_background);

		// initialize the buttons
		soundButton = new ImageView(this);
		mainButton = new ImageButton(this);
		topButton = new ImageButton(this);
		topLeftButton = new ImageButton(this);
		bottomRightButton = new ImageButton(this);
		bottomLeftButton = new ImageButton(this);
		topRightButton = new ImageButton(this);
		bottomButton = new ImageButton(this);
		sendMessageButton = new ImageButton(this);
		galleryButton = new ImageButton(this);
		searchButton = new ImageButton(this);
		favoritesView = new ImageView(this);
		endPageView = new ImageView(this);
		newsView = new ImageView(this);
		soundsButton = new ImageButton(this);
		aboutButton = new ImageButton(this);
		storeButton = new ImageButton(this);

		// Initialize layout params of the buttons
		RelativeLayout.LayoutParams mainButtonParams = new RelativeLayout.LayoutParams(baseSize * 383000 / 1265432, baseSize * 383 / 826);
		mainButton.setLayoutParams(mainButtonParams);
		RelativeLayout.LayoutParams topButtonParams = new RelativeLayout.LayoutParams(baseSize * 112 / 826, baseSize * 112 / 826);
		topButton.setLayoutParams(topButtonParams);
		RelativeLayout.LayoutParams topLeftButtonParams = new RelativeLayout.LayoutParams(baseSize * 94 / 826, baseSize * 94 / 826);
		topLeftButton.setLayoutParams(topLeftButtonParams);
		RelativeLayout.LayoutParams bottomRightButtonParams = new RelativeLayout.LayoutParams(baseSize * 94 / 826, baseSize * 94 / 826);
		bottomRightButton.setLayoutParams(bottomRightButtonParams);
		RelativeLayout.LayoutParams bottomLeftButtonParams = new RelativeLayout.LayoutParams(baseSize * 94 / 826, baseSize * 94 / 826);
		bottomLeftButton.setLayoutParams(bottomLeftButtonParams);
		RelativeLayout.LayoutParams topRightButtonParams = new RelativeLayout.LayoutParams(baseSize * 94 / 826, baseSize * 94 / 826);
		topRightButton.setLayoutParams(topRightButtonParams);
		RelativeLayout.LayoutParams bottomButtonParams = new RelativeLayout.LayoutParams(baseSize * 112 / 826, baseSize * 112 / 826);
		bottomButton.setLayoutParams(bottomButtonParams);
		RelativeLayout.LayoutParams soundButtonParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT,
				RelativeLayout.LayoutParams.WRAP_CONTENT);
		soundButton.setLayoutParams(soundButtonParams);
		RelativeLayout.LayoutParams smsButtonParams = new RelativeLayout.LayoutParams(iconSize, iconSize);
		sendMessageButton.setLayoutParams(smsButtonParams);
		RelativeLayout.LayoutParams galleryButtonParams = new RelativeLayout.LayoutParams(iconSize, iconSize);
		galleryButton.setLayoutParams(galleryButtonParams);
		RelativeLayout.LayoutParams searchButtonParams = new RelativeLayout.LayoutParams(iconSize, iconSize);
		searchButton.setLayoutParams(searchButtonParams);
		RelativeLayout.LayoutParams favoritesButtonParams = new RelativeLayout.LayoutParams(iconSize, iconSize);
		favoritesView.setLayoutParams(favoritesButtonParams);
		RelativeLayout.LayoutParams endPageButtonParams = new RelativeLayout.LayoutParams(iconSize, iconSize);
		endPageView.setLayoutParams(endPageButtonParams);
		RelativeLayout.LayoutParams newsButtonParams = new RelativeLayout.LayoutParams(iconSize, iconSize);
		newsView.setLayoutParams(newsButtonParams);
		RelativeLayout.LayoutParams soundsButtonParams = new RelativeLayout.LayoutParams(iconSize, iconSize);
		soundsButton.setLayoutParams(soundsButtonParams);
		RelativeLayout.LayoutParams aboutButtonParams = new RelativeLayout.LayoutParams(iconSize, iconSize);
		aboutButton.setLayoutParams(aboutButtonParams);
		RelativeLayout.LayoutParams storeButtonParams = new RelativeLayout.LayoutParams(iconSize, iconSize);
		storeButton.setLayoutParams(storeButtonParams);

		// Initialize scale type
		mainButton.setScaleType(ImageView.ScaleType.FIT_CENTER);
		topButton.setScaleType(ImageView.ScaleType.FIT_XY);
		topLeftButton.setScaleType(ImageView.ScaleType.FIT_CENTER);
		bottomRightButton.setScaleType(ImageView.ScaleType.FIT_CENTER);
		bottomLeftButton.setScaleType(ImageView.ScaleType.FIT_CENTER);
		topRightButton.setScaleType(ImageView.ScaleType.FIT_CENTER);
		bottomButton.setScaleType(ImageView.ScaleType.FIT_XY);
		soundButton.setScaleType(ImageView.ScaleType.FIT_CENTER);
		sendMessageButton.setScaleType(ImageView.ScaleType.FIT_CENTER);
		galleryButton.setScaleType(ImageView.ScaleType.FIT_CENTER);
		searchButton.setScaleType(ImageView.ScaleType.FIT_CENTER);
		favoritesView.setScaleType(ImageView.ScaleType.FIT_CENTER);
		endPageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
		newsView.setScaleType(ImageView.ScaleType.FIT_CENTER);
		soundsButton.setScaleType(ImageView.ScaleType.FIT_CENTER);
		aboutButton.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
		storeButton.setScaleType(ImageView.ScaleType.FIT_CENTER);

		// Initialize ids
		mainButton.setId(1);
		topButton.setId(2);
		topLeftButton.setId(3);
		bottomRightButton.setId(4);
		bottomLeftButton.setId(5);
		topRightButton.setId(6);
		bottomButton.setId(7);
		sendMessageButton.setId(8);
		galleryButton.setId(9);
		searchButton.setId(10);
		soundsButton.setId(11);
		aboutButton.setId(12);
		soundButton.setId(13);
		storeButton.setId(14);
		favoritesView.setId(15);
		endPageView.setId(16);
		newsView.setId(17);

		// Initialize backgrounds
		mainButton.setBackgroundResource(R.drawable.btn_transparent);
		topButton.setBackgroundResource(R.drawable.btn_transparent);
		topLeftButton.setBackgroundResource(R.drawable.btn_transparent);
		bottomRightButton.setBackgroundResource(R.drawable.btn_transparent);
		bottomLeftButton.setBackgroundResource(R.drawable.btn_transparent);
		topRightButton.setBackgroundResource(R.drawable.btn_transparent);
		bottomButton.setBackgroundResource(R.drawable.btn_transparent);
		soundButton.setImageResource(R.drawable.btn_sound_on);
		sendMessageButton.setBackgroundResource(R.drawable.btn_send_message);
		galleryButton.setBackgroundResource(R.drawable.btn_gallery);
		searchButton.setBackgroundResource(R.drawable.btn_search);
		favoritesView.setImageResource(R.drawable.btn_favorites);
		endPageView.setImageResource(R.drawable.btn_end_page);
		newsView.setImageResource(R.drawable.btn_news);
		soundsButton.setBackgroundResource(R.drawable.btn_sounds);
		aboutButton.setBackgroundResource(R.drawable.btn_about);
		storeButton.setBackgroundResource(R.drawable.btn_store);

		// Both orientation branches call the same buildLayout. Only a square display skips it,
		// which leaves rootLayout with just its background and none of the views attached, so the
		// listeners set below have nothing on screen.
		if (screenWidth > screenHeight) {
			// landscape
			buildLayout();
		} else if (screenWidth < screenHeight) {
			// portrait
			buildLayout();
		} else {
			Toast.makeText(getApplicationContext(), "sequare", Toast.LENGTH_SHORT).show();
		}

		// set the layout as the app content view
		setContentView(rootLayout);

		// Keeps the screen on while this activity's window is visible.
		getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

		// start bg music
		musicManager = new DashboardDialogs(this);
		// With sound disabled the toggle becomes INVISIBLE, which keeps its space in the layout.
		// canPlayMusic set to false makes onResume skip all music handling.
		if (musicManager.isSoundEnabled()) {
			musicManager.startSound(this);
			musicStarted = true;
		} else {
			soundButton.setVisibility(View.INVISIBLE);
			canPlayMusic = false;
		}

		// toggle the background music
		soundButton.setOnClickListener(new TazhibSoundToggleClickListener(this));

		// setOnClickListener makes mainButton clickable, but onStart runs after onCreate, turns
		// that off and clears the image. The centre button therefore starts inert on every start.
		mainButton.setOnClickListener(new TazhibClearImageClickListener(this));

		dbHelper = new DatabaseHelper(this);
		// Fewer than six rows, one per tile, shows the book_extra message and finishes. finish()
		// does not return from onCreate, so the listeners below are still attached, and onDestroy
		// later closes this cursor.
		cursor = dbHelper.getChildren(1);
		if (cursor.getCount() < 6) {
			Toast.makeText(getApplicationContext(), getString(R.string.book_extra), Toast.LENGTH_LONG).show();
			finish();
		}

		// Each tile gets a click listener and a touch listener whose index is one higher: Button0
		// with Button1 on topButton, through Button5 with Button6 on bottomButton.
		topButton.setOnClickListener(new TazhibButton0ClickListener(this));
		topButton.setOnTouchListener(new TazhibButton1TouchListener(this));

		topRightButton.setOnClickListener(new TazhibButton1ClickListener(this));
		topRightButton.setOnTouchListener(new TazhibButton2TouchListener(this));

		topLeftButton.setOnClickListener(new TazhibButton2ClickListener(this));
		topLeftButton.setOnTouchListener(new TazhibButton3TouchListener(this));

		bottomRightButton.setOnClickListener(new TazhibButton3ClickListener(this));
		bottomRightButton.setOnTouchListener(new TazhibButton4TouchListener(this));

		bottomLeftButton.setOnClickListener(new TazhibButton4ClickListener(this));
		bottomLeftButton.setOnTouchListener(new TazhibButton5TouchListener(this));

		bottomButton.setOnClickListener(new TazhibButton5ClickListener(this));
		bottomButton.setOnTouchListener(new TazhibButton6TouchListener(this));
		
		// Bar icons get click listeners only; the ImageViews among them become clickable through
		// setOnClickListener.
		sendMessageButton.setOnClickListener(new TazhibHelperClickListener(this));
		galleryButton.setOnClickListener(new TazhibGalleryClickListener(this));
		favoritesView.setOnClickListener(new TazhibFavoritesClickListener(this));
		newsView.setOnClickListener(new TazhibNewsClickListener(this));
		endPageView.setOnClickListener(new TazhibLastRecordClickListener(this));
		storeButton.setOnClickListener(new TazhibBazaarClickListener(this));
		soundsButton.setOnClickListener(new TazhibSoundClickListener(this));
		aboutButton.setOnClickListener(new TazhibAboutClickListener(this));
		searchButton.setOnClickListener(new TazhibSearchClickListener(this));
	}

	/**
	 * Starts or resumes music only when sound is enabled and the toggle is on. Trace with the
	 * service already started: after onCreate musicStarted is true, so the first pass calls
	 * nothing and clears it. Every later pass finds it false and calls SoundService.resumeMusic.
	 */
	@Override
	public void onResume() {
		super.onResume();

		if (!canPlayMusic) {
			// music won't get play
			return;
		}

		if (!musicAllowed) {
			// music toggle is off
			return;
		}

		// An IllegalStateException from starting or resuming is swallowed. The screen stays up
		// without music, and musicStarted keeps whatever value it had when the exception was
		// thrown.
		try {
			// G.soundServiceStarted is a static flag that SoundToggleListener also sets. While it
			// is false, this pass claims it and starts the sound through DashboardDialogs instead
			// of resuming.
			if (!G.soundServiceStarted) {
				G.soundServiceStarted = true;
				musicManager.startSound(this);
			} else if (!musicStarted) {
				SoundService.resumeMusic();
				musicStarted = false;
			}
			
			// Leaves musicStarted false after every pass that gets this far.
			if (musicStarted) {
				musicStarted = false;
			}
		} catch (IllegalStateException e) {
		}
	}

	/**
	 * Runs on every start, including right after onCreate and on each return from another
	 * activity, clearing the centre image and making it unclickable.
	 */
	@Override
	protected void onStart() {
		super.onStart();
		if (mainButton != null) {
			mainButton.setImageDrawable(null);
			mainButton.setClickable(false);
		}
	}

	@Override
	protected void onDestroy() {
		// Closes the cursor opened in onCreate after super.onDestroy(). This also happens on the
		// early finish() path for too few rows.
		super.onDestroy();
		cursor.close();
	}
}
