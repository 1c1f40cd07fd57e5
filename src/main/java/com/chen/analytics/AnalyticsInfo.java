/*
 * Holds the event names and service keys that the analytics code reads; AnalyticsManager passes
 * the AppsFlyer, Flurry, Tenjin and Umeng keys to their SDKs at start-up.
 */
package com.chen.analytics;

public class AnalyticsInfo {

    public static final String mGameLevelUp = "GmaeLevelUp";
    public static final String mOpenGameThree = "OpenGameThree";
    public static final String mOpenGameTen = "OpenGameTen";

    // Appsflyer.
    public static final String mAppsflyerDevKey = "YOUR_APPSFLYER_DEV_KEY";

    // Flurry.
    public static final String mAppsFlurryKey = "YOUR_FLURRY_API_KEY";

    // Tenjin.
    public static final String mAppsTenjinKey = "YOUR_TENJIN_API_KEY";

    // Umeng.
    public static final String mUMengKey = "YOUR_UMENG_APP_KEY";

    public static final String[] mGameAnalyticsDefault = {};
}
