// Stand-in for the Chartboost SDK: no network is called; a video is a dialog that says "Video".
package com.chartboost.sdk;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Handler;

import com.chartboost.sdk.Model.CBError;

public final class Chartboost {
    /**
     * Every video here completes after a fixed five seconds with a reward of 1, while in the SDK
     * both come from the served video and its settings.
     */
    private static final long VIDEO_MILLIS = 5000;
    private static final int REWARD = 1;

    private static Activity activity;
    private static Handler handler;
    private static ChartboostDelegate delegate;
    private static Dialog video;

    public static void startWithAppId(Activity activity, String appId, String appSignature) {
        Chartboost.activity = activity;
        handler = new Handler(activity.getMainLooper());
    }

    public static void onCreate(Activity activity) {}

    public static void onStart(Activity activity) {}

    public static void onResume(Activity activity) {}

    public static void onPause(Activity activity) {}

    public static void onStop(Activity activity) {}

    public static void onDestroy(Activity activity) {}

    public static void setAutoCacheAds(boolean autoCacheAds) {}

    public static void setDelegate(ChartboostDelegate delegate) {
        Chartboost.delegate = delegate;
    }

    public static void cacheRewardedVideo(String location) {
        NetworkInfo network = activity.getSystemService(ConnectivityManager.class).getActiveNetworkInfo();
        // Only the device's connection decides the result here, whereas the SDK can also fail for
        // other reasons, such as having no ad to serve.
        boolean online = network != null && network.isConnected();
        handler.post(() -> {
            if (online) delegate.didCacheRewardedVideo(location);
            else delegate.didFailToLoadRewardedVideo(location, CBError.CBImpressionError.NO_CONNECTION);
        });
    }

    public static void showRewardedVideo(String location) {
        Dialog shown = video = new AlertDialog.Builder(activity).setMessage("Video").show();
        handler.postDelayed(() -> {
            if (!shown.isShowing()) return;
            shown.dismiss();
            delegate.didCompleteRewardedVideo(location, REWARD);
        }, VIDEO_MILLIS);
    }

    public static boolean onBackPressed() {
        if (video == null || !video.isShowing()) return false;
        video.dismiss();
        return true;
    }
}
