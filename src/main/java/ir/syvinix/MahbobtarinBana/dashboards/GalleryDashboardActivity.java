/*
 * Runs a portrait, screen-on gallery screen. A ViewPager uses a MyPagerAdapter both as its page
 * source and as its page-change listener, and a negative page margin makes neighbouring pages
 * overlap. Menu music follows the same pattern as the dashboards: it is decided once in onCreate
 * and started or resumed in onResume through G.soundServiceStarted and musicStarted. The back
 * button may stop SoundService before the activity finishes. onStop pauses the music once
 * G.startedScreens reaches zero.
 */
package ir.syvinix.MahbobtarinBana.dashboards;

import android.app.ActivityManager;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;

import ir.syvinix.MahbobtarinBana.R;
import ir.syvinix.MahbobtarinBana.galleryDashboard.MyPagerAdapter;
import ir.syvinix.MahbobtarinBana.others.G;
import ir.syvinix.MahbobtarinBana.others.DashboardDialogs;
import ir.syvinix.MahbobtarinBana.services.SoundService;

public class GalleryDashboardActivity extends FragmentActivity {

    //sound
    ImageView soundButton;
    DashboardDialogs soundManager;
    /**
     * Starts true, and this class never changes it. While it is false, onResume leaves the music
     * alone.
     */
    boolean musicAllowed = true;
    /**
     * True from onCreate until the first onResume clears it, so the first resume never calls
     * resumeMusic.
     */
    boolean musicStarted = true;
    boolean soundEnabled = true;

    public MyPagerAdapter pagerAdapter;
    public ViewPager viewPager;
    @Override
    public void onBackPressed() {
        // Reads the top activity of the most recent task. If its short class name contains
        // Dashboard, it sends SoundService the ACTION_STOP intent before finishing. When this
        // screen is on top, its own name matches, so the stop is sent.
        ActivityManager am = (ActivityManager)getSystemService(ACTIVITY_SERVICE);
        ActivityManager.RunningTaskInfo taskInfo = am.getRunningTasks(1).get(0);
        String currentActivity = taskInfo.topActivity.getShortClassName();
        if (currentActivity.indexOf("Dashboard")>=0) {
            Intent i = new Intent(this, SoundService.class);
            i.setAction(SoundService.ACTION_STOP);
            startService(i);
        }
        finish();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        this.requestWindowFeature(Window.FEATURE_NO_TITLE);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);

        setContentView(R.layout.gallery_dashboard);

        this.getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        //sound
        soundButton = findViewById(R.id.sound_gallery_dashboard_btn);

        // Sound is decided once here. When it is off, the button stays in place but is invisible,
        // and soundEnabled blocks all later handling in onResume.
        soundManager=new DashboardDialogs(this);
        if (soundManager.isSoundEnabled()){
            soundManager.startSound(this);
            musicStarted=true;
        }else {
            soundButton.setVisibility(View.INVISIBLE);
            soundEnabled=false;
        }

        soundButton.setOnClickListener(new GalleryDashboardSoundToggler(this));


        //gallery

        viewPager = findViewById(R.id.gallery_view_pager);
        // The adapter is also registered as the page-change listener on the next lines, so page
        // swipes reach the same object that supplies the pages.
        pagerAdapter = new MyPagerAdapter(this, getSupportFragmentManager());
        viewPager.setAdapter(pagerAdapter);
        viewPager.setOnPageChangeListener(pagerAdapter);
        // Opens on the second page (index 1). With the offscreen limit of 10, up to ten pages on
        // each side stay alive.
        viewPager.setCurrentItem(1);
        viewPager.setOffscreenPageLimit(10);

        //set margins between items
        int itemSize = (int)getResources().getDimension(R.dimen.item_size_gallery);
        // Example: with a 200 px item and a 1080 px wide screen, the offset is 100 and the margin
        // is -(980)/1.2 = -816.67, which truncates to -816. The negative margin pulls the
        // neighbouring pages into view. The division is integer division before the double
        // division by 1.2.
        int offsetPx = itemSize / 2;
        int screenWidth = getWindowManager().getDefaultDisplay().getWidth();
        double pageMargin = -(screenWidth - offsetPx)/1.2;
        viewPager.setPageMargin((int)pageMargin);
    }

    protected void onStop() {
        super.onStop();
        // Pauses music only when no screen of this app is left started, not when moving between
        // this app's screens.
        if (G.startedScreens == 0 && !isChangingConfigurations()) {
            SoundService.pauseMusic();
        }
    }

    public void onResume(){
        super.onResume();
        // The same flow as the dashboards. If the service flag is not yet set, sound is started.
        // Otherwise resumeMusic runs only on resumes after the first one, and an
        // IllegalStateException is ignored.
        if(soundEnabled){
            // Off while the toggle keeps the music paused.
            if(musicAllowed){
                try {
                    // The first resume in the process starts the music; later resumes use
                    // resumeMusic.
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

}
