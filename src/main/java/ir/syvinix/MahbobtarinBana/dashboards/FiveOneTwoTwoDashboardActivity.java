/*
 * Runs a portrait dashboard that keeps the screen on and shows five item buttons and nine tool
 * buttons, each given its own listener object built with this activity. onCreate asks
 * DashboardDialogs once whether sound is on. If it is, the music starts right away. If not, the
 * sound button is hidden and soundEnabled is cleared, so onResume does nothing. onResume uses the
 * process-wide G.soundServiceStarted flag and the per-instance musicStarted flag to choose between
 * starting the sound and resuming it. A cursor from DatabaseHelper.getChildren(1) is opened in
 * onCreate and closed in onDestroy, and two static helpers report the connection type and show an
 * update text dialog.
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

/**
 * Dashboard with five item buttons plus tool buttons; menu music is driven by DashboardDialogs and
 * the shared G.soundServiceStarted flag.
 */
public class FiveOneTwoTwoDashboardActivity extends CoustomActivity {

    /**
     * These are the codes getConnectionType returns. The fields are static but not final, so the
     * method reports whatever values they hold when it runs.
     */
    public static int wifiType = 1;
    public static int mobileType = 2;
    public static int noneType = 0;

    ImageButton button1;
    ImageButton button2;
    ImageButton button3;
    ImageButton button4;
    ImageButton button5;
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
     * Starts true, and nothing in this class changes it. While it is false, onResume skips all
     * music handling.
     */
    boolean resumePending = true;
    /**
     * Makes onResume skip resumeMusic on the first resume after onCreate. onResume clears it, so
     * every later resume where the service is already flagged calls resumeMusic.
     */
    boolean musicStarted = true;
    /**
     * Cleared in onCreate when DashboardDialogs reports sound off. After that, onResume does
     * nothing for the rest of this instance's life.
     */
    boolean soundEnabled = true;

    public static int getConnectionType(Context context) {
        int result = noneType; // Returns connection type 0: none; 1: WiFi; 2: mobile data
        ConnectivityManager cm = (ConnectivityManager) context
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        // A null active network leaves the result at noneType. So does any type other than WiFi or
        // mobile, such as Ethernet. For example, a phone on WiFi gets 1 and one on cellular data
        // gets 2.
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
    static void showUpdateDescription(FiveOneTwoTwoDashboardActivity activity, String description) {
        // Each call builds a new untitled dialog and loads the font from assets again. The text
        // goes into the update_description view of the inflated layout.
        Dialog dialog = new Dialog(activity);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.update_description);
        Typeface typeface = Typeface.createFromAsset(activity.getAssets(), "font/BZarBd1_0.ttf");
        TextView descriptionView = dialog.findViewById(R.id.update_description);
        descriptionView.setTypeface(typeface);
        descriptionView.setText(description);
        dialog.show();
        // Calling this after show still works, because the flag only affects later taps outside
        // the dialog.
        dialog.setCanceledOnTouchOutside(true);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must come before setContentView, or the framework throws an AndroidRuntimeException.
        this.requestWindowFeature(Window.FEATURE_NO_TITLE);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);

        setContentView(R.layout.five_one_two_two_dashboard);
        //keep Screen On
        this.getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        // sound
        soundButton = findViewById(R.id.sound_dashboard_btn_five_one_two_two_dashboard);
        // Sound is decided only here. Either the music starts now, or the button is made INVISIBLE
        // (it keeps its layout space) and soundEnabled is cleared for good.
        soundManager=new DashboardDialogs(this);
        if(soundManager.isSoundEnabled()){
            soundManager.startSound(this);
            musicStarted=true;
        }else {
            soundButton.setVisibility(View.INVISIBLE);
            soundEnabled=false;
        }
        // Attached even when the button is hidden, but an invisible view gets no taps.
        soundButton.setOnClickListener(new FiveOneTwoTwoSoundListener(this));


        button1 = findViewById(R.id.button_1_btn_five_one_two_two_dashboard);
        button2 = findViewById(R.id.button_2_btn_five_one_two_two_dashboard);
        button3 = findViewById(R.id.button_3_btn_five_one_two_two_dashboard);
        button4 = findViewById(R.id.button_4_btn_five_one_two_two_dashboard);
        button5 = findViewById(R.id.button_5_btn_five_one_two_two_dashboard);
        searchButton = findViewById(R.id.search_btn_five_one_two_two_dashboard);
        soundsButton = findViewById(R.id.sounds_btn_five_one_two_two_dashboard);
        galleryButton = findViewById(R.id.gallery_btn_five_one_two_two_dashboard);
        favoritesButton = findViewById(R.id.favorites_btn_five_one_two_two_dashboard);
        endPageButton = findViewById(R.id.end_page_btn_five_one_two_two_dashboard);
        newsButton = findViewById(R.id.news_btn_five_one_two_two_dashboard);
        storeButton = findViewById(R.id.store_btn_five_one_two_two_dashboard);
        sendMessageButton = findViewById(R.id.send_message_btn_five_one_two_two_dashboard);
        aboutButton = findViewById(R.id.about_btn_five_one_two_two_dashboard);
        // The cursor stays open for the activity's whole life and is closed only in onDestroy.
        // Nothing in this class reads from it.
        this.databaseHelper = new DatabaseHelper(getApplicationContext()) ;
        cursor = databaseHelper.getChildren(1);

        // Each listener receives this activity, so it can reach the activity's package-private
        // fields.
        button1.setOnClickListener(new OpenFirstItemListener(this));
        button2.setOnClickListener(new OpenSecondItemListener(this));
        button3.setOnClickListener(new OpenThirdItemListener(this));
        button4.setOnClickListener(new OpenFourthItemListener(this));
        button5.setOnClickListener(new FiveOneTwoCategoryOpener(this));
        searchButton.setOnClickListener(new FiveOneTwoSearchOpener(this));
        soundsButton.setOnClickListener(new FiveOneTwoSoundOpener(this));
        galleryButton.setOnClickListener(new FiveOneTwoGalleryOpener(this));
        favoritesButton.setOnClickListener(new FiveOneTwoTwoFavoritesListener(this));
        newsButton.setOnClickListener(new FiveOneTwoTwoNewsListener(this));
        endPageButton.setOnClickListener(new FiveOneTwoTwoEndPageListener(this));
        storeButton.setOnClickListener(new FiveOneTwoTwoStoreListener(this));
        sendMessageButton.setOnClickListener(new FiveOneTwoTwoSendMessageListener(this));
        aboutButton.setOnClickListener(new AboutClickListener(this));
    }

    public void onResume(){
        super.onResume();
        // Trace for an activity created after the service was flagged. On the first resume
        // musicStarted is true, so resumeMusic is skipped and the flag is cleared. After the user
        // leaves and comes back, the next resume finds it false and calls resumeMusic.
        if(soundEnabled){
            if(resumePending){
                try {
                    // G.soundServiceStarted is static and shared by all dashboards, so only the first
                    // resume in the process starts the music; later ones take the resume branch.
                    if(!G.soundServiceStarted){
                        G.soundServiceStarted =true;
                        soundManager.startSound(this);
                    }else {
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
        // Closes the cursor opened in onCreate, so it is not held after the activity is gone.
        cursor.close();
    }
}
