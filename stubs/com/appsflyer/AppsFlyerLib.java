// Stand-in for the AppsFlyer SDK, whose servers can't be reached here: each report is one log line
// under "AppsFlyer". With no server, no conversion data ever comes to the listener.
package com.appsflyer;

import android.app.Application;
import android.content.Context;
import android.util.Log;

import java.util.Map;

public class AppsFlyerLib {
    public static final String TAG = "AppsFlyer";
    private static final AppsFlyerLib sInstance = new AppsFlyerLib();
    private String mDevKey;

    public static AppsFlyerLib getInstance() {
        return sInstance;
    }

    public AppsFlyerLib init(String devKey, AppsFlyerConversionListener conversionListener) {
        mDevKey = devKey;
        return this;
    }

    public void startTracking(Application application) {
        Log.i(TAG, "startTracking devKey=" + mDevKey);
    }

    public void trackEvent(Context context, String eventName, Map<String, Object> eventValues) {
        Log.i(TAG, "trackEvent " + eventName + " " + eventValues);
    }
}
