// Stand-in for the ad library's AdMob ad: the id is not sent anywhere.
package com.boontaran.android.ads;

import android.app.Activity;

public class AdmobAds extends FullAds {
    /**
     * Every instance acts alike, whatever id it is given.
     */
    public AdmobAds(Activity activity, String adUnitId) {
        super(activity);
    }
}
