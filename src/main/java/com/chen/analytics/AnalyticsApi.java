/*
 * Static entry points that forward game analytics calls to the AnalyticsManager singleton, with
 * one method per service and event kind. Methods for AppsFlyer build the event map that the
 * service expects. The others pass their arguments on as they are, so the service objects set up
 * by AnalyticsManager's init methods must exist before these are called.
 */
package com.chen.analytics;

import com.appsflyer.AFInAppEventParameterName;
import com.appsflyer.AFInAppEventType;
import com.facebook.appevents.AppEventsConstants;
import com.google.firebase.analytics.FirebaseAnalytics;

import java.util.HashMap;
import java.util.Map;

public class AnalyticsApi {

    // 通关第X关.
    public static void archievedLevel_Appsflyer(String sLevel) {
        // Appsflyer.
        Map<String, Object> eventValue = new HashMap<String, Object>();
        eventValue.put( AFInAppEventParameterName.LEVEL, sLevel );
        // The score is always sent as "100", whatever level is passed.
        eventValue.put( AFInAppEventParameterName.SCORE, "100" );
        AnalyticsManager.getInstance().appsflyerLogEvent(AFInAppEventType.LEVEL_ACHIEVED, eventValue );
    }

    public static void archievedLevel_Firebase(String sLevel) {
        // firebaseLogEvent puts the level into a bundle keyed by the event name itself, so the
        // event is LEVEL_UP with the parameter LEVEL_UP set to sLevel.
        AnalyticsManager.getInstance().firebaseLogEvent(FirebaseAnalytics.Event.LEVEL_UP, sLevel);
    }

    public static void archievedLevel_Facebook(String sLevel) {
        // Facebook.
        AnalyticsManager.getInstance().facebookLogEvent( AppEventsConstants.EVENT_NAME_ACHIEVED_LEVEL, sLevel );
    }

    ////////////////////////////////////////////////////////////

    public static void payRealMoney_Appsflyer(double price, int currencyid, double usekeynum) {
        Map<String, Object> eventValue = new HashMap<String, Object>();
        // Currency is always sent as USD, and both numbers are sent as strings: price 4.99 becomes
        // "4.99".
        eventValue.put( AFInAppEventParameterName.CURRENCY, "USD" );
        eventValue.put( AFInAppEventParameterName.PRICE, String.valueOf( price ) );
        // The usekeynum value is sent under the custom key af_user_score.
        eventValue.put( "af_user_score", String.valueOf( usekeynum ) );
        AnalyticsManager.getInstance().appsflyerLogEvent( AFInAppEventType.PURCHASE, eventValue );
    }

    ////////////////////////////////////////////////////////////

    public static void triggerAnEvent_Umeng(String sEvent) {
        // Uses the one-argument overload, so the Umeng event carries no data.
        AnalyticsManager.getInstance().umengLogEvent(sEvent);
    }

    ////////////////////////////////////////////////////////////

    public static void setUserLevel_Umeng(int nLevel) {
        AnalyticsManager.getInstance().umengSetUserLevel(nLevel);
    }

    ////////////////////////////////////////////////////////////

    public static void startLevel_Umeng(String sLevel) {
        AnalyticsManager.getInstance().umengStartLevel(sLevel);
    }

    public static void finishLevel_Umeng(String sLevel) {
        AnalyticsManager.getInstance().umengFinishLevel(sLevel);
    }

    public static void failLevel_Umeng(String sLevel) {
        AnalyticsManager.getInstance().umengFailLevel(sLevel);
    }

    ////////////////////////////////////////////////////////////
	
    public static void use_Umeng(String sItem, int nCount, double dPrice) {
        AnalyticsManager.getInstance().umengUse(sItem, nCount, dPrice);
    }

    ////////////////////////////////////////////////////////////

    public static void bonus_Umeng(double dCoin, int nSource) {
        AnalyticsManager.getInstance().umengBonus(dCoin, nSource);
    }

    ////////////////////////////////////////////////////////////

    public static void pay_Umeng(double dCash, int nSource, int nCoin) {
        // Arguments are forwarded in this order; umengPay reorders them for UMGameAgent.
        AnalyticsManager.getInstance().umengPay(dCash, nSource, nCoin);
    }

    ////////////////////////////////////////////////////////////

    public static void initSDK_Tenjin() {
        // Tenjin connects with the activity stored by AnalyticsManager.initActivity, so this must
        // run after that call.
        AnalyticsManager.getInstance().initTenjinSDK();
    }

    public static void logEvent(String sName, String sData) {
        // A single call sends the same name and data to Firebase, Facebook and AppsFlyer.
        AnalyticsManager.getInstance().logEvent(sName, sData);
    }
}
