/*
 * Hosts the libGDX game in a full-screen Android activity and turns the game's tracking calls into
 * ad actions. onCreate embeds the game view, loads a StartApp interstitial that shows itself once
 * cached, prepares an auto-loading AdMob interstitial and starts Chartboost. trackScreen and
 * trackEvent post each id to a Handler, so ad work runs on the thread that created the activity:
 * 106 shows the level ad, 107 caches a rewarded video behind a progress dialog, and 105 exits.
 * When Chartboost reports the video cached, the delegate shows it, and on completion it calls the
 * game's onVideoCompleted.
 */
package com.veltarix.shootinggame;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.RelativeLayout;
import android.widget.Toast;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.backends.android.AndroidApplication;
import com.badlogic.gdx.backends.android.AndroidApplicationConfiguration;
import com.boontaran.android.ads.AdmobAds;
import com.boontaran.android.ads.FullAds;
import com.boontaran.android.ads.StartappAds;
import com.boontaran.games.superplatformer.SuperPlatformer;
import com.boontaran.games.superplatformer.tracker.GameTracker;
import com.chartboost.sdk.Chartboost;
import com.chartboost.sdk.ChartboostDelegate;
import com.chartboost.sdk.Model.CBError;

public class SuperPlatformerAndroid extends AndroidApplication implements GameTracker {
    private static final String TAG = "SuperPlatformerAndroid";


    private static final String STARTAPP_ID = "YOUR_STARTAPP_APP_ID";
    private static final String ADMOB_INTERSTITIAL_ID = "YOUR_ADMOB_INTERSTITIAL_AD_UNIT_ID";
    private static final String CHARTBOOST_APP_ID = "YOUR_CHARTBOOST_APP_ID";
    private static final String CHARTBOOST_APP_SIGNATURE = "YOUR_CHARTBOOST_APP_SIGNATURE";

    private RelativeLayout mainLayout;
    private SuperPlatformer game;

    private FullAds enterAds;
    private FullAds levelAds;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        requestWindowFeature(Window.FEATURE_NO_TITLE);

        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,WindowManager.LayoutParams.FLAG_FULLSCREEN);
        // Clearing FLAG_FORCE_NOT_FULLSCREEN keeps that flag from overriding the FLAG_FULLSCREEN
        // set just above.
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FORCE_NOT_FULLSCREEN);

        // Inflated with no parent, then used as the content view, so the game view added below
        // becomes one child of this layout.
        mainLayout = (RelativeLayout)getLayoutInflater().inflate(R.layout.main,null);
        setContentView(mainLayout);

        AndroidApplicationConfiguration config = new AndroidApplicationConfiguration();
        config.useAccelerometer = false;
        config.useCompass = false;

        // Passing this activity gives the game its GameTracker, which is how trackScreen and
        // trackEvent get called back.
        game = new SuperPlatformer(this);

        View gameView = initializeForView(game, config);
        mainLayout.addView(gameView);

        //init start ad
        enterAds = new StartappAds(this, STARTAPP_ID);
        // onCached shows the ad straight away, so the entry ad appears as soon as loading
        // finishes; failure and close are ignored.
        enterAds.setListener(new FullAds.Listener() {
            @Override
            public void onCached() {
                enterAds.show();
            }

            @Override
            public  void onFailed(){

            }
            @Override
            public void onClosed()
            {

            }
        });
        // Called after setListener so the onCached callback is in place when loading completes.
        enterAds.load();

        //init level ad
        levelAds = new AdmobAds(this, ADMOB_INTERSTITIAL_ID);
        // The level ad is never loaded explicitly here; it relies on auto-load and is shown only
        // when message 106 arrives.
        levelAds.setAutoLoad(true);


        //video ads from chartboost

        Chartboost.startWithAppId(this, CHARTBOOST_APP_ID, CHARTBOOST_APP_SIGNATURE);
        Chartboost.onCreate(this);
        // With auto-caching off, a rewarded video is cached only when loadRewardedVideo asks, so
        // didCacheRewardedVideo follows a game request.
        Chartboost.setAutoCacheAds(false);
        Chartboost.setDelegate(cbDelegate);

        // progress is created only here, so loadRewardedVideo and the delegate callbacks depend on
        // onCreate having run.
        progress = new ProgressDialog(this);
        progress.setTitle("Loading");
        progress.setMessage("please wait .... ");
    }

    /**
     * Uses the same "Game Over" location as showRewardedVideo; the delegate dismisses the dialog
     * on both cache success and load failure.
     */
    private void loadRewardedVideo(){
        Chartboost.cacheRewardedVideo("Game Over");
        progress.show();
    }

    private void showRewardedVideo(){
        Chartboost.showRewardedVideo("Game Over");
    }

    private ProgressDialog progress;

    /**
     * Cache success dismisses the dialog and shows the video at once; completion toasts and
     * notifies the game; failure dismisses the dialog and toasts.
     */
    private ChartboostDelegate cbDelegate = new ChartboostDelegate() {
        @Override
        public void didCacheRewardedVideo(String location) {
            super.didCacheRewardedVideo(location);

            Gdx.app.log(TAG,"Video Cached");
            progress.dismiss();

            showRewardedVideo();

        }

        @Override
        public void didCompleteRewardedVideo(String location, int reward) {
            super.didCompleteRewardedVideo(location, reward);
            Gdx.app.log(TAG,"Video Completed");
            Toast.makeText(getApplicationContext(),"Level unlocked",Toast.LENGTH_LONG).show();
            videoCompleted();
        }

        @Override
        public void didFailToLoadRewardedVideo(String location, CBError.CBImpressionError error) {
            super.didFailToLoadRewardedVideo(location, error);

            Gdx.app.log(TAG,"Video failed : "+ error);
            progress.dismiss();

            Toast.makeText(getApplicationContext(),"Video not available",Toast.LENGTH_LONG).show();

        }
    };


    private void videoCompleted(){
        game.onVideoCompleted();
    }


    /**
     * Ids 1, 2, 3 and 101 to 104 are listed with no action, and any other unlisted id also falls
     * through every branch and is ignored.
     */
    private final class TrackedIdHandler extends Handler {
        @Override public void handleMessage ( Message msg ) {
            if(msg.what == 1 || msg.what == 2 || msg.what == 3 || msg.what == 102 || msg.what == 101 || msg.what == 103 || msg.what == 104){
                // no action for these ids
            }
            else if ( msg.what == 106 ) {
                if(levelAds != null) levelAds.show();
            }

            else if(msg.what == 107){
                loadRewardedVideo();
            }

            else if(msg.what == 105){
                exitApp();
            }
        }
    }

    public void exitApp(){
        Gdx.app.log(TAG,"exit ");

        Gdx.app.exit();
    }

    /**
     * The no-argument Handler binds to the Looper of the thread building the activity, so
     * handleMessage runs on that thread, not the caller's.
     */
    private Handler handler = new TrackedIdHandler();

    @Override
    public void trackScreen(int id) {
        Gdx.app.log(TAG,"trackScreen, id="+id);
        // The tracking id becomes msg.what, so the same ids the game tracks also act as commands;
        // for example trackEvent(107) caches a rewarded video.
        handler.sendEmptyMessage(id);
    }

    @Override
    public void trackEvent(int id) {
        Gdx.app.log(TAG,"trackEvent, id="+id);
        handler.sendEmptyMessage(id);
    }

    @Override
    public void onBackPressed() {
        // If an interstitial is on screen, close it. Otherwise, continue as normal.
        if (!Chartboost.onBackPressed())
            super.onBackPressed();

    }

    @Override
    protected void onStart() {
        // Each lifecycle override from here down forwards to Chartboost before calling the
        // superclass.
        Chartboost.onStart(this);
        super.onStart();
    }

    @Override
    protected void onResume() {
        Chartboost.onResume(this);
        super.onResume();
    }

    @Override
    protected void onPause() {
        Chartboost.onPause(this);
        super.onPause();
    }

    @Override
    protected void onStop() {
        Chartboost.onStop(this);
        super.onStop();
    }

    @Override
    protected void onDestroy() {
        Chartboost.onDestroy(this);
        super.onDestroy();
    }
}
