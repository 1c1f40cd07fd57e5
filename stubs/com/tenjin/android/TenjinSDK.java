// Stand-in for the Tenjin SDK, whose servers can't be reached here: connect is one log line under
// "Tenjin".
package com.tenjin.android;

import android.content.Context;
import android.util.Log;

public class TenjinSDK {
    public static final String TAG = "Tenjin";
    private final String mApiKey;

    private TenjinSDK(String apiKey) {
        mApiKey = apiKey;
    }

    public static TenjinSDK getInstance(Context context, String apiKey) {
        return new TenjinSDK(apiKey);
    }

    public void connect() {
        Log.i(TAG, "connect apiKey=" + mApiKey);
    }
}
