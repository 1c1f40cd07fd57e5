/*
 * Supplies the fixed AppLovin ad unit IDs that AppLovinAd passes when it creates each of its three
 * ad types.
 */
package com.chen.ad.applovin;

public class AppLovinInfo {

    public static String getInterstitialUnitID() {
        return("YOUR_INTERSTITIAL_AD_UNIT_ID");
    }

    public static String getRewardVedioUnitID() {
        return("YOUR_REWARDED_AD_UNIT_ID");
    }

    public static String getBannerViewUnitID() {
        return("");
    }
}
