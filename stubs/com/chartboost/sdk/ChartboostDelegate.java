// Stand-in for the Chartboost SDK's delegate: its methods do nothing until an app overrides them.
package com.chartboost.sdk;

import com.chartboost.sdk.Model.CBError;

/**
 * Only three of the SDK delegate's many callbacks are defined here.
 */
public class ChartboostDelegate {
    public void didCacheRewardedVideo(String location) {}

    public void didCompleteRewardedVideo(String location, int reward) {}

    public void didFailToLoadRewardedVideo(String location, CBError.CBImpressionError error) {}
}
