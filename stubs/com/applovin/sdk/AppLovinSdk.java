// Stand-in for the AppLovin SDK (an ad service, not rebuilt): initialization answers later, on the main thread.
package com.applovin.sdk;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class AppLovinSdk {
    private static final AppLovinSdk sInstance = new AppLovinSdk();
    private final Settings mSettings = new Settings();

    public interface SdkInitializationListener {
        void onSdkInitialized(AppLovinSdkConfiguration configuration);
    }

    public static class Settings {
        /**
         * This stub ignores the verbose-logging setting, while the real AppLovin SDK turns on
         * verbose logs.
         */
        public void setVerboseLogging(boolean verboseLogging) {}
    }

    public static AppLovinSdk getInstance(Context context) {
        return sInstance;
    }

    public Settings getSettings() {
        return mSettings;
    }

    public void setMediationProvider(String provider) {}

    public static void initializeSdk(Context context, final SdkInitializationListener listener) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                listener.onSdkInitialized(new AppLovinSdkConfiguration());
            }
        });
    }
}
