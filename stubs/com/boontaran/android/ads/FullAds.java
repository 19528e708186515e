// Stand-in for the ad library: no network is called; an ad is a dialog that says "Ad".
package com.boontaran.android.ads;

import android.app.Activity;
import android.app.AlertDialog;
import android.os.Handler;
import android.os.Looper;

public abstract class FullAds {
    public interface Listener {
        void onCached();
        void onFailed();
        void onClosed();
    }

    private final Activity activity;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private Listener listener;
    private boolean autoLoad;
    private boolean loaded;

    protected FullAds(Activity activity) {
        this.activity = activity;
    }

    public void setListener(Listener listener) {
        this.listener = listener;
    }

    public void setAutoLoad(boolean autoLoad) {
        this.autoLoad = autoLoad;
        if (autoLoad) load();
    }

    /**
     * A load here always reports onCached one main-looper turn later and never calls onFailed,
     * which a networked ad can report.
     */
    public void load() {
        handler.post(() -> {
            loaded = true;
            if (listener != null) listener.onCached();
        });
    }

    public void show() {
        if (!loaded) return;
        loaded = false;
        new AlertDialog.Builder(activity).setMessage("Ad").setOnDismissListener(dialog -> {
            if (listener != null) listener.onClosed();
            if (autoLoad) load();
        }).show();
    }
}
