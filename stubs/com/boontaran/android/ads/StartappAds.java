// Stand-in for the ad library's StartApp ad: the id is not sent anywhere.
package com.boontaran.android.ads;

import android.app.Activity;

public class StartappAds extends FullAds {
    /**
     * Every instance acts alike, whatever id it is given.
     */
    public StartappAds(Activity activity, String appId) {
        super(activity);
    }
}
