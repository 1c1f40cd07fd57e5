/*
 * Lazily created singleton that starts and drives the analytics SDKs: AppsFlyer, Flurry, Firebase,
 * Facebook app events, Umeng game analytics and Tenjin. initApplication registers lifecycle
 * callbacks and starts AppsFlyer and Flurry. initActivity stores the game activity in a static
 * field and sets up Umeng, Firebase and the Facebook logger. The Firebase, Facebook and AppsFlyer
 * log methods dereference the objects these two create, so calls made before both have run throw a
 * NullPointerException. logEvent sends one name and data pair to all three of those services,
 * while the umeng methods pass straight through to UMGameAgent.
 */
package com.chen.analytics;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.util.Log;

import com.appsflyer.AppsFlyerConversionListener;
import com.appsflyer.AppsFlyerLib;
import com.facebook.appevents.AppEventsLogger;
import com.flurry.android.FlurryAgent;
import com.flurry.android.FlurryPerformance;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.tenjin.android.TenjinSDK;
import com.umeng.analytics.MobclickAgent;
import com.umeng.analytics.game.UMGameAgent;
import com.umeng.commonsdk.UMConfigure;

import java.util.HashMap;
import java.util.Map;

// With firebaseLogEvent, facebookLogEvent and appsflyerLogEvent.
public class AnalyticsManager {

    /**
     * Static and set only by initActivity; it is the context for Umeng, AppsFlyer and Tenjin calls
     * and the activity the lifecycle callbacks match against.
     */
    protected static Activity mActivity;
    /**
     * Created on the first getInstance call and reused after that; there is no other constructor
     * path in this code.
     */
    protected static AnalyticsManager _single = null;
    private FirebaseAnalytics mFirebaseAnalytics;
    private AppEventsLogger mAppEventsLogger;
    private AppsFlyerLib mAppsFlyerLib;
    AppsFlyerConversionListener appsFlyerConversionListener = null;

    public static AnalyticsManager getInstance() {
        if(_single == null) {
            _single = new AnalyticsManager();
        }

        return(_single);
    }

    /**
     * Forwards resume and pause to Umeng only for the stored game activity; before initActivity,
     * mActivity is null, so no activity matches and both are skipped.
     */
    Application.ActivityLifecycleCallbacks appLifeCallback = new Application.ActivityLifecycleCallbacks() {
        @Override
        public void onActivityCreated(Activity activity, Bundle savedInstanceState) {}
        @Override
        public void onActivityStarted(Activity activity) {}
        @Override
        public void onActivityResumed(Activity activity) {
            if(mActivity != activity) {
                return;
            }

            UMGameAgent.onResume(mActivity);
        }
        @Override
        public void onActivityPaused(Activity activity) {
            if(mActivity != activity) {
                return;
            }

            UMGameAgent.onPause(mActivity);
        }
        @Override
        public void onActivityStopped(Activity activity) {}
        @Override
        public void onActivitySaveInstanceState(Activity activity, Bundle outState) {}
        @Override
        public void onActivityDestroyed(Activity activity) {}
    };

    public void initApplication(Application application){
        application.registerActivityLifecycleCallbacks(appLifeCallback);

        // Initialize AppsFlyer.
        appsFlyerConversionListener = new AppsFlyerConversionListener() {
            @Override
            public void onInstallConversionDataLoaded(Map<String, String> conversionData) {
                // Each attribution key and value is only logged; nothing is stored or passed on.
                for (String key : conversionData.keySet()) {
                    Log.d("LOG_TAG", "attribute: " + key + " = " + conversionData.get(key));
                }
            }
            @Override
            public void onInstallConversionFailure(String errorMessage) {
                Log.d("LOG_TAG", "error getting conversion data: " + errorMessage);
            }
            @Override
            public void onAppOpenAttribution(Map<String, String> conversionData) {
                for (String attrName : conversionData.keySet()) {
                    Log.d("LOG_TAG", "attribute: " + attrName + " = " + conversionData.get(attrName));
                }
            }
            @Override
            public void onAttributionFailure(String errorMessage) {
                Log.d("LOG_TAG", "error onAttributionFailure : " + errorMessage);
            }
        };

        mAppsFlyerLib = AppsFlyerLib.getInstance();

        // init is given the dev key and listener before startTracking, which begins sending data.
        mAppsFlyerLib.init( AnalyticsInfo.mAppsflyerDevKey, appsFlyerConversionListener );

        // Start AppsFlyer.
        mAppsFlyerLib.startTracking(application);

        // Initialize Flurry.
        new FlurryAgent.Builder()
                .withDataSaleOptOut(false)
                .withCaptureUncaughtExceptions(true)
                .withIncludeBackgroundSessionsInMetrics(true)
                .withLogLevel(Log.VERBOSE)
                .withPerformanceMetrics(FlurryPerformance.ALL)
                .build(application, AnalyticsInfo.mAppsFlurryKey);
    }

    public void initActivity(Activity activity) {
        mActivity = activity;

        // Umeng.
        UMConfigure.setLogEnabled( true );
        // The third argument is the channel name, sent as the fixed string "Umeng".
        UMConfigure.init( mActivity, AnalyticsInfo.mUMengKey, "Umeng", UMConfigure.DEVICE_TYPE_PHONE, null );
        UMGameAgent.init( mActivity );

        MobclickAgent.setPageCollectionMode(MobclickAgent.PageMode.LEGACY_AUTO);

        // Google Firebase.
        mFirebaseAnalytics = FirebaseAnalytics.getInstance(activity);

        // Facebook Event.
        mAppEventsLogger = AppEventsLogger.newLogger( activity);
    }

    // Tenjin.
    public void initTenjinSDK() {
        TenjinSDK tenjin = TenjinSDK.getInstance( mActivity, AnalyticsInfo.mAppsTenjinKey);
        tenjin.connect();
    }

    //////////////////////////////////////////////////////////////////////////////////////////////////////////////////////
    // logEvent.

    public void logEvent(String sName, String sData) {

        Log.i("logEvent", "sName=" + sName + ";sData=" + sData);

        firebaseLogEvent(sName, sData);
        facebookLogEvent(sName, sData);
        Map<String, Object> eventValue = new HashMap<String, Object>();
        // AppsFlyer takes a map rather than a bundle, so the pair is wrapped with the event name
        // as its key, matching the bundles built for the other two services.
        eventValue.put(sName, sData);
        appsflyerLogEvent(sName, eventValue);
    }

    public void firebaseLogEvent(String sName, String sData) {
        Bundle params = new Bundle();
        // The single parameter is keyed by the event name itself: logEvent("stage", "3") sends
        // event "stage" with stage = "3".
        params.putString(sName, sData);

        mFirebaseAnalytics.logEvent(sName, params);
    }

    public void facebookLogEvent(String sName, String sData) {
        Bundle params = new Bundle();
        params.putString(sName, sData);

        // Throws a NullPointerException if initActivity has not created the logger yet.
        mAppEventsLogger.logEvent(sName, params);
    }

    public void appsflyerLogEvent(String sName, Map<String, Object> eventValue) {
        // Needs mActivity set by initActivity, and needs initApplication to have initialised
        // mAppsFlyerLib.
        mAppsFlyerLib.trackEvent( mActivity.getApplicationContext(), sName, eventValue );
    }

    //////////////////////////////////////////////////////////////////////////////////////////////////////////////////////
    // logEvent for Umeng.

    public void umengLogEvent(String sName) {
        // This overload sends the event without data; the two-argument one attaches sData as the
        // event value.
        UMGameAgent.onEvent(mActivity, sName);
    }

    public void umengLogEvent(String sName, String sData) {
        UMGameAgent.onEvent(mActivity, sName, sData);
    }

    public void umengStartLevel(String sLevel) {
        UMGameAgent.startLevel(sLevel);
    }

    public void umengFinishLevel(String sLevel) {
        UMGameAgent.finishLevel(sLevel);
    }

    public void umengFailLevel(String sLevel) {
        UMGameAgent.failLevel(sLevel);
    }

    public void umengSetUserLevel(int nLevel) {
        UMGameAgent.setPlayerLevel(nLevel);
    }

    public void umengPay(double dCash, int nSource, int nCoin) {
        // Umeng takes the cash amount, the coins granted, then the payment source.
        UMGameAgent.pay(dCash, nCoin, nSource);
    }

    public void umengPay(double dCash, String sItem, int nAmount, double dPrice, int nSource) {
        // This overload records a purchase tied to a named item, its amount and unit price, plus
        // the source.
        UMGameAgent.pay(dCash, sItem, nAmount, dPrice, nSource);
    }

    public void umengBuy(String sItem, int nAmount, double dPrice) {
        UMGameAgent.buy(sItem, nAmount, dPrice);
    }

    public void umengUse(String sItem, int nAmount, double dPrice) {
        UMGameAgent.use(sItem, nAmount, dPrice);
    }

    /**
     * This overload grants plain coins, while the next one grants a named item with its amount and
     * price.
     */
    public void umengBonus(double dCoin, int nSource) {
        UMGameAgent.bonus(dCoin, nSource);
    }
    public void umengBonus(String sItem, int nAmount, double dPrice, int nSource) {
        UMGameAgent.bonus(sItem, nAmount, dPrice, nSource);
    }
}
