/*
 * Runs a portrait, screen-on grid dashboard with a library button plus search, sounds, gallery,
 * favourites, news, last-page, about, store and send-message buttons, each bound to its own
 * listener built with this activity. onCreate checks DashboardDialogs once to either start the
 * menu music or hide the sound button and clear soundEnabled. onResume combines the shared
 * G.soundServiceStarted flag with this instance's musicStarted flag to start the sound on first
 * use or resume it later. Static helpers return a connection-type code and show an update
 * description dialog.
 */
package ir.syvinix.MahbobtarinBana.dashboards;

import android.app.Dialog;
import android.content.Context;
import android.content.pm.ActivityInfo;
import android.graphics.Typeface;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import ir.syvinix.MahbobtarinBana.R;
import ir.syvinix.MahbobtarinBana.others.G;
import ir.syvinix.MahbobtarinBana.others.DashboardDialogs;
import ir.syvinix.MahbobtarinBana.services.SoundService;

public class GridDashboardActivity extends CoustomActivity {

    /**
     * Most controls are plain ImageViews with click listeners. Only favourites, news and end page
     * are ImageButtons.
     */
    ImageView soundButton;
    ImageView libraryButton;
    ImageView searchButton;
    ImageView soundsButton;
    ImageView galleryButton;
    ImageView aboutButton;
    ImageView storeButton;
    ImageView sendMessageButton;
    ImageButton favoritesButton;
    ImageButton newsButton;
    ImageButton endPageButton;

    /**
     * Codes returned by getConnectionType. They are not final, so the method returns whatever
     * values these fields hold.
     */
    public static int wifiType = 1;
    public static int mobileType = 2;
    public static int noneType = 0;

    DashboardDialogs soundManager;
    /**
     * Starts true, and this class never clears it. While it is false, onResume skips music
     * handling.
     */
    boolean musicAllowed = true;
    /**
     * Set in onCreate and cleared by the first onResume, so only later resumes reach resumeMusic.
     */
    boolean musicStarted = true;
    /**
     * False only when sound was off at creation. onResume then does nothing for this instance.
     */
    boolean soundEnabled = true;

    public static int getConnectionType(Context context) {
        int result = noneType; // Returns connection type 0: none; 1: WiFi; 2: mobile data
        ConnectivityManager cm = (ConnectivityManager) context
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        // No active network gives noneType, as does any type other than WiFi or mobile. Example:
        // WiFi gives 1.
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
    static void showUpdateDescription(GridDashboardActivity activity, String description) {
        // Each call builds a new untitled dialog, reloads the font from assets, and puts the text
        // into the layout's update_description view.
        Dialog dialog = new Dialog(activity);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.update_description);
        Typeface typeface = Typeface.createFromAsset(activity.getAssets(), "font/BZarBd1_0.ttf");
        TextView descriptionView = dialog.findViewById(R.id.update_description);
        descriptionView.setTypeface(typeface);
        descriptionView.setText(description);
        dialog.show();
        // Set after show, which is fine because it only affects later taps outside the dialog.
        dialog.setCanceledOnTouchOutside(true);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Must be called before setContentView, or the framework throws an
        // AndroidRuntimeException.
        this.requestWindowFeature(Window.FEATURE_NO_TITLE);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);

        setContentView(R.layout.grid_dashboard);

        this.getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        //sound
        soundButton = findViewById(R.id.sound_grid_dashboard_btn);

        // Sound is decided only here. The button becomes INVISIBLE, so it keeps its layout space,
        // and soundEnabled is cleared when sound is off.
        soundManager=new DashboardDialogs(this);
        if (soundManager.isSoundEnabled()){
            soundManager.startSound(this);
            musicStarted=true;
        }else {
            soundButton.setVisibility(View.INVISIBLE);
            soundEnabled=false;
        }

        // An invisible view receives no taps, so this toggler only matters when sound is on.
        soundButton.setOnClickListener(new GridDashboardSoundToggler(this));


        libraryButton = findViewById(R.id.library_btn);
        searchButton = findViewById(R.id.search_btn);
        soundsButton = findViewById(R.id.sound_btn);
        galleryButton = findViewById(R.id.gallery_btn);
        aboutButton = findViewById(R.id.about_btn);
        storeButton = findViewById(R.id.store_btn);
        sendMessageButton = findViewById(R.id.send_message_grid_dashboard_btn);
        favoritesButton = findViewById(R.id.favorites_grid_dashboard_btn);
        newsButton = findViewById(R.id.news_grid_dashboard_btn);
        endPageButton = findViewById(R.id.end_page_grid_dashboard_btn);
            // Runs after the sound check above and after all views are found, just before the
            // library button gets its image and listener.
            soundManager.loadSettings();
            // Sets the library button's image in code, overriding whatever the layout gave it.
            libraryButton.setImageResource(R.drawable.btn_content);
            libraryButton.setOnClickListener(new GridDashboardLibraryOpener(this));
        searchButton.setOnClickListener(new GridDashboardSearchOpener(this));
        soundsButton.setOnClickListener(new GridDashboardSoundOpener(this));
        galleryButton.setOnClickListener(new GridDashboardGalleryOpener(this));
        favoritesButton.setOnClickListener(new GridDashboardFavoritesOpener(this));
        newsButton.setOnClickListener(new GridDashboardNewsOpener(this));
        endPageButton.setOnClickListener(new GridLastRecordClickListener(this));
        aboutButton.setOnClickListener(new GridAboutClickListener(this));
        storeButton.setOnClickListener(new GridDashboardRateOpener(this));
        sendMessageButton.setOnClickListener(new GridDashboardShowDialogClick(this));
    }

    public void onResume(){
        super.onResume();
        if (soundEnabled){
            if(musicAllowed){
                try {
                    // Example: the first dashboard in the process finds the flag unset, sets it
                    // and starts the sound. A dashboard opened later takes the else branch, and
                    // the empty catch lets an IllegalStateException pass silently.
                    if(!G.soundServiceStarted){
                        G.soundServiceStarted =true;
                        soundManager.startSound(this);
                    }else {
                        // musicStarted is still true on the first resume after onCreate, so
                        // resumeMusic is skipped then.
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

}
