/*
 * Runs a portrait, screen-on dashboard whose actions are rows of a ListView. The rows come from
 * DashboardListAdapter and the icon_ids array, and taps go to ListItemClickListener. onCreate
 * checks DashboardDialogs once: it either starts the menu music or hides the sound button and
 * clears soundEnabled, which turns onResume into a no-op. Otherwise onResume uses the shared
 * G.soundServiceStarted flag and the per-instance musicStarted flag to start or resume the sound.
 * A cursor from DatabaseHelper.getChildren(1) is held from onCreate until onDestroy, and static
 * helpers give the connection type and an update dialog.
 */
package ir.syvinix.MahbobtarinBana.dashboards;

import android.app.Activity;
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
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import ir.syvinix.MahbobtarinBana.R;
import ir.syvinix.MahbobtarinBana.adapters.DashboardListAdapter;
import ir.syvinix.MahbobtarinBana.others.G;
import ir.syvinix.MahbobtarinBana.others.DashboardDialogs;
import ir.syvinix.MahbobtarinBana.others.DatabaseHelper;
import ir.syvinix.MahbobtarinBana.services.SoundService;

public class ListDashboardActivity extends CoustomActivity {

    /**
     * Values returned by getConnectionType. They are static but not final, so the method reports
     * whatever these fields currently hold.
     */
    public static int wifiType = 1;
    public static int mobileType = 2;
    public static int noneType = 0;

    // Icon order sets row order in the list, and the gallery dashboard's page order; reordering it
    // changes which icon appears at each position.
    public static final int [] icon_ids = {R.drawable.btn_content, R.drawable.btn_end_page, R.drawable.btn_sounds,
            R.drawable.btn_gallery, R.drawable.btn_search, R.drawable.btn_favorites,
            R.drawable.btn_news, R.drawable.btn_store, R.drawable.btn_send_message, R.drawable.btn_about};
    ImageView soundButton;
    ListView listView;
    DashboardDialogs soundManager;
    DatabaseHelper databaseHelper;
    Cursor cursor;
    /**
     * Starts true, and this class never changes it. While it is false, onResume leaves the music
     * alone.
     */
    boolean musicAllowed = true;
    /**
     * Cleared by the first onResume, so resumeMusic can only run on resumes after that.
     */
    boolean musicStarted = true;
    boolean soundEnabled = true;

    public static int getConnectionType(Context context) {
        // A null active network, or one that is neither WiFi nor mobile, leaves noneType. Example:
        // a mobile data connection returns 2.
        int result = noneType; // Returns connection type 0: none; 1: WiFi; 2: mobile data
        ConnectivityManager cm = (ConnectivityManager) context
                .getSystemService(Context.CONNECTIVITY_SERVICE);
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
    static void showUpdateDescription(Activity activity, String description) {
        Dialog dialog = new Dialog(activity);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.update_description);
        Typeface typeface = Typeface.createFromAsset(activity.getAssets(), "font/BZarBd1_0.ttf");
        TextView descriptionView = dialog.findViewById(R.id.update_description);
        descriptionView.setTypeface(typeface);
        descriptionView.setText(description);
        dialog.show();
        // Set after show, which works because it only governs later taps outside the dialog.
        dialog.setCanceledOnTouchOutside(true);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Must come before setContentView, or the framework throws an AndroidRuntimeException.
        this.requestWindowFeature(Window.FEATURE_NO_TITLE);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);

        setContentView(R.layout.list_dashboard);

        this.getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        //sound
        soundButton = findViewById(R.id.sound_list_dashboard_btn);
        // The only sound decision. When sound is off, the button stays in the layout but is
        // invisible, and soundEnabled is cleared.
        soundManager=new DashboardDialogs(this);
        if (soundManager.isSoundEnabled()){
            soundManager.startSound(this);
            musicStarted=true;
        }else {
            soundButton.setVisibility(View.INVISIBLE);
            soundEnabled=false;
        }

        soundButton.setOnClickListener(new ListSoundToggleClickListener(this));

        // The cursor opened here stays open until onDestroy. Nothing in this class reads it.
        databaseHelper = new DatabaseHelper(getBaseContext()) ;
        cursor = databaseHelper.getChildren(1);
        // Replaces the instance created above. From here on, onResume calls startSound on this new
        // object.
        soundManager = new DashboardDialogs(this);

        listView = findViewById(R.id.list_dashboard);

        //Set the adapter of listView
        DashboardListAdapter adapter = new DashboardListAdapter(this, icon_ids);
        // One row per entry of icon_ids, so adding or removing an icon changes the row count.
        listView.setAdapter(adapter);

        //Set item click listener of listView
        listView.setOnItemClickListener(new ListItemClickListener(this));

    }

    public void onResume(){
        super.onResume();
        // Example: with the service already flagged, the first resume skips resumeMusic and clears
        // musicStarted. A resume after a pause then calls resumeMusic, and any
        // IllegalStateException is ignored.
        if (soundEnabled){
            if(musicAllowed){
                try {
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
        // Closes the cursor opened in onCreate when the activity is destroyed.
        cursor.close();
    }
}
