/*
 * Runs a portrait, screen-on dashboard with four category buttons and nine tool buttons, each
 * wired to its own listener class built with this activity. onCreate asks DashboardDialogs whether
 * sound is on. It either starts the music or removes the sound button from the layout and clears
 * soundEnabled. onResume then reads the shared G.soundServiceStarted flag and this instance's
 * musicStarted flag to decide whether to start the sound, resume it, or do nothing. A cursor from
 * DatabaseHelper.getChildren(1) lives from onCreate to onDestroy. Static helpers return a
 * connection-type code and open a dialog with update text.
 */
package ir.syvinix.MahbobtarinBana.dashboards;

import android.app.Dialog;
import android.content.Context;
import android.content.pm.ActivityInfo;
import android.database.Cursor;
import android.graphics.Typeface;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageButton;
import android.widget.TextView;

import ir.syvinix.MahbobtarinBana.R;
import ir.syvinix.MahbobtarinBana.others.G;
import ir.syvinix.MahbobtarinBana.others.DashboardDialogs;
import ir.syvinix.MahbobtarinBana.others.DatabaseHelper;
import ir.syvinix.MahbobtarinBana.services.SoundService;

public class FourShabakeeiTopBottomDarDashboardActivity extends CoustomActivity {

    /**
     * Return codes of getConnectionType. They are mutable statics, so changing them changes what
     * the method returns.
     */
    public static int wifiType = 1;
    public static int mobileType = 2;
    public static int noneType = 0;

    ImageButton button1;
    ImageButton button2;
    ImageButton button3;
    ImageButton button4;
    ImageButton searchButton;
    ImageButton soundsButton;
    ImageButton galleryButton;
    ImageButton favoritesButton;
    ImageButton endPageButton;
    ImageButton newsButton;
    ImageButton storeButton;
    ImageButton sendMessageButton;
    ImageButton aboutButton;

    DatabaseHelper databaseHelper;
    Cursor cursor;
    ImageButton soundButton;
    DashboardDialogs soundManager;
    /**
     * Starts true, and this class never clears it. While it is false, onResume skips music
     * handling entirely.
     */
    boolean resumePending = true;
    /**
     * Set in onCreate and cleared by the first onResume, so only resumes after that can reach
     * resumeMusic.
     */
    boolean musicStarted = true;
    /**
     * Becomes false only when sound is off at creation. onResume then leaves the music alone for
     * this instance's whole life.
     */
    boolean soundEnabled = true;
    public static int getConnectionType(Context context) {
        int result = noneType; // Returns connection type 0: none; 1: WiFi; 2: mobile data
        ConnectivityManager cm = (ConnectivityManager) context
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        // Without an active network the result stays noneType, and a network that is neither WiFi
        // nor mobile also maps to noneType. Example: a cellular connection returns mobileType,
        // which is 2.
        NetworkInfo activeNetwork = cm.getActiveNetworkInfo();
        if (activeNetwork != null) {
            if (activeNetwork.getType() == ConnectivityManager.TYPE_WIFI) {
                result = wifiType;
            } else if (activeNetwork.getType() == ConnectivityManager.TYPE_MOBILE) {
                result = mobileType;
            }
        }
        return result;
    }

    // shows the given text in the update description dialog
    static void showUpdateDescription(FourShabakeeiTopBottomDarDashboardActivity activity, String description) {
        // Creates a new untitled dialog on every call and loads the font from assets again each
        // time, then fills the update_description view with the given text.
        Dialog dialog = new Dialog(activity);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.update_description);
        Typeface typeface = Typeface.createFromAsset(activity.getAssets(), "font/BZarBd1_0.ttf");
        TextView descriptionView = dialog.findViewById(R.id.update_description);
        descriptionView.setTypeface(typeface);
        descriptionView.setText(description);
        dialog.show();
        // Works even though it is set after show; it only affects later taps outside the dialog.
        dialog.setCanceledOnTouchOutside(true);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Has to come before setContentView, or the framework throws an AndroidRuntimeException.
        this.requestWindowFeature(Window.FEATURE_NO_TITLE);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);

        setContentView(R.layout.four_shabakeei_top_bottom_dar_dashboard);
        //keep Screen On
        this.getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

        soundButton = findViewById(R.id.sound_dashboard_btn_four_shabakeei_top_bottom_dar_dashboard);

        // The only place sound is decided. Unlike some other dashboards, the button is made GONE
        // here, so it also gives up its space in the layout.
        soundManager=new DashboardDialogs(this);
        if (soundManager.isSoundEnabled()){
            soundManager.startSound(this);
            musicStarted=true;
        }else {
            soundButton.setVisibility(View.GONE);
            soundEnabled=false;
        }

        // A GONE view takes no taps, so this listener only matters when sound is on.
        soundButton.setOnClickListener(new FourShabakeeiSoundToggler(this));



        button1 = findViewById(R.id.button_1_btn_four_shabakeei_top_bottom_dar_dashboard);
        button2 = findViewById(R.id.button_2_btn_four_shabakeei_top_bottom_dar_dashboard);
        button3 = findViewById(R.id.button_3_btn_four_shabakeei_top_bottom_dar_dashboard);
        button4 = findViewById(R.id.button_4_btn_four_shabakeei_top_bottom_dar_dashboard);
        searchButton = findViewById(R.id.search_btn_four_shabakeei_top_bottom_dar_dashboard);
        soundsButton = findViewById(R.id.sounds_btn_four_shabakeei_top_bottom_dar_dashboard);
        galleryButton = findViewById(R.id.gallery_btn_four_shabakeei_top_bottom_dar_dashboard);
        favoritesButton = findViewById(R.id.favorites_btn_four_shabakeei_top_bottom_dar_dashboard);
        endPageButton = findViewById(R.id.end_page_btn_four_shabakeei_top_bottom_dar_dashboard);
        newsButton = findViewById(R.id.news_btn_four_shabakeei_top_bottom_dar_dashboard);
        storeButton = findViewById(R.id.store_btn_four_shabakeei_top_bottom_dar_dashboard);
        sendMessageButton = findViewById(R.id.send_message_btn_four_shabakeei_top_bottom_dar_dashboard);
        aboutButton = findViewById(R.id.about_btn_four_shabakeei_top_bottom_dar_dashboard);
        // The cursor is opened here and kept until onDestroy closes it. No code in this class
        // reads it.
        this.databaseHelper = new DatabaseHelper(getApplicationContext()) ;
        cursor = databaseHelper.getChildren(1);
        // Every listener receives this activity, so it can use the activity's package-private
        // fields.
        button1.setOnClickListener(new FourShabakeeiCategory0Opener(this));
        button2.setOnClickListener(new FourShabakeeiCategory1Opener(this));
        button3.setOnClickListener(new FourShabakeeiCategory2Opener(this));
        button4.setOnClickListener(new FourShabakeeiCategory3Opener(this));
        searchButton.setOnClickListener(new FourShabakeeiSearchOpener(this));
        soundsButton.setOnClickListener(new FourShabakeeiSoundOpener(this));
        galleryButton.setOnClickListener(new FourShabakeeiGalleryOpener(this));
        favoritesButton.setOnClickListener(new FourShabakeeiFavoritesOpener(this));
        endPageButton.setOnClickListener(new FourShabakeeiLastReadOpener(this));
        newsButton.setOnClickListener(new FourShabakeeiNewsOpener(this));
        storeButton.setOnClickListener(new FourShabakeeiRateOpener(this));
        sendMessageButton.setOnClickListener(new FourShabakeeiShowDialogClick(this));
        aboutButton.setOnClickListener(new FourShabakeeiAboutOpener(this));
    }

    public void onResume(){
        super.onResume();
        if (soundEnabled){
            // Example: the service is flagged and this is a new instance. The first resume skips
            // resumeMusic and clears musicStarted, and the next resume after a pause calls
            // resumeMusic. An IllegalStateException from either call is swallowed, so the screen
            // still resumes.
            if(resumePending){
                try {
                    if(!G.soundServiceStarted){
                        G.soundServiceStarted =true;
                        soundManager.startSound(this);
                    }else {
                        // False only after a previous resume has cleared it, so a fresh activity
                        // skips resumeMusic on its first resume.
                        if(!musicStarted){
                            SoundService.resumeMusic();
                            musicStarted=false;
                        }
                    }
                    if (musicStarted){
                        musicStarted=false;
                    }
                }catch (IllegalStateException e){
                }
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the cursor opened in onCreate when the activity is destroyed.
        cursor.close();
    }
}
