/*
 * Checks that the static AnalyticsApi calls and the AnalyticsManager methods reach each analytics
 * service with the expected event names and values. It reads the single log line that each stub
 * writes per call under that service's tag. Each test first sets up GameActivity so the services
 * are started, then clears the log so only the call under test is seen.
 */
package com.chen.analytics;

import static com.chen.game.GameStartTest.logs;
import static org.junit.Assert.assertEquals;

import android.app.Activity;

import com.appsflyer.AppsFlyerConversionListener;
import com.chen.game.GameActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;

import java.util.List;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class AnalyticsApiTest {
    private ActivityController<GameActivity> mGame;

    @Before
    public void launch() {
        mGame = Robolectric.buildActivity(GameActivity.class).setup();
        ShadowLog.clear();
    }

    @Test
    public void levelReachedReachesAppsFlyerFirebaseAndFacebook() {
        AnalyticsApi.archievedLevel_Appsflyer("7");
        AnalyticsApi.archievedLevel_Firebase("7");
        AnalyticsApi.archievedLevel_Facebook("7");
        // Only AppsFlyer adds a score, a fixed 100 next to the level; Firebase and Facebook put
        // the level under a key equal to the event name.
        assertEquals(List.of("trackEvent af_level_achieved {af_level=7, af_score=100}"), logs("AppsFlyer"));
        assertEquals(List.of("logEvent level_up Bundle[{level_up=7}]"), logs("Firebase"));
        assertEquals(List.of("logEvent fb_mobile_level_achieved Bundle[{fb_mobile_level_achieved=7}]"), logs("Facebook"));
    }

    @Test
    public void realMoneyPurchaseReachesAppsFlyerInUsd() {
        AnalyticsApi.payRealMoney_Appsflyer(4.99, 2, 350);
        // The count of 2 does not appear in the event; the score 350 arrives as the double 350.0,
        // and the currency is USD.
        assertEquals(List.of("trackEvent af_purchase {af_currency=USD, af_price=4.99, af_user_score=350.0}"), logs("AppsFlyer"));
    }

    @Test
    public void logEventReachesAllThreeServices() {
        AnalyticsApi.logEvent("OpenGameTen", "10");
        // The same name and value reach every service, with the value keyed by the event name.
        assertEquals(List.of("logEvent OpenGameTen Bundle[{OpenGameTen=10}]"), logs("Firebase"));
        assertEquals(List.of("logEvent OpenGameTen Bundle[{OpenGameTen=10}]"), logs("Facebook"));
        assertEquals(List.of("trackEvent OpenGameTen {OpenGameTen=10}"), logs("AppsFlyer"));
    }

    @Test
    public void umengCustomEventsWithAndWithoutAValue() {
        AnalyticsApi.triggerAnEvent_Umeng("OpenGameThree");
        AnalyticsManager.getInstance().umengLogEvent("GmaeLevelUp", "5");
        // An event without a value logs one element and one with a value logs two, which shows
        // which onEvent overload was reached.
        assertEquals(List.of("onEvent [OpenGameThree]", "onEvent [GmaeLevelUp, 5]"), logs("Umeng"));
    }

    @Test
    public void umengPlayerLevelAndLevelProgress() {
        AnalyticsApi.setUserLevel_Umeng(12);
        AnalyticsApi.startLevel_Umeng("3");
        AnalyticsApi.finishLevel_Umeng("3");
        AnalyticsApi.failLevel_Umeng("4");
        assertEquals(List.of("setPlayerLevel [12]", "startLevel [3]", "finishLevel [3]", "failLevel [4]"), logs("Umeng"));
    }

    @Test
    public void umengEconomy() {
        AnalyticsManager manager = AnalyticsManager.getInstance();
        AnalyticsApi.pay_Umeng(6.0, 1, 60);
        manager.umengPay(12.0, "sword", 2, 6.0, 3);
        manager.umengBuy("shield", 1, 40.0);
        AnalyticsApi.use_Umeng("potion", 3, 5.0);
        AnalyticsApi.bonus_Umeng(100.0, 2);
        manager.umengBonus("gem", 4, 10.0, 5);
        // pay_Umeng(6.0, 1, 60) logs [6.0, 60.0, 1]: its third argument becomes the coin amount
        // and its second the source, so its argument order differs from UMGameAgent.pay.
        assertEquals(List.of("pay [6.0, 60.0, 1]", "pay [12.0, sword, 2, 6.0, 3]", "buy [shield, 1, 40.0]",
                "use [potion, 3, 5.0]", "bonus [100.0, 2]", "bonus [gem, 4, 10.0, 5]"), logs("Umeng"));
    }

    @Test
    public void tenjinConnects() {
        AnalyticsApi.initSDK_Tenjin();
        assertEquals(List.of("connect apiKey=YOUR_TENJIN_API_KEY"), logs("Tenjin"));
    }

    @Test
    public void umengHearsOnlyTheGameActivitysResumeAndPause() {
        Robolectric.buildActivity(Activity.class).setup().pause();
        // A plain Activity's pause logs nothing under Umeng, so only GameActivity's lifecycle
        // reaches Umeng.
        assertEquals(List.of(), logs("Umeng"));
        mGame.pause().resume();
        assertEquals(List.of("onPause [GameActivity]", "onResume [GameActivity]"), logs("Umeng"));
    }

    @Test
    public void appsFlyerCallbacksLogTheirData() {
        AppsFlyerConversionListener listener = AnalyticsManager.getInstance().appsFlyerConversionListener;
        // Each map holds one entry, so the order in which attributes are logged is fixed.
        listener.onInstallConversionDataLoaded(Map.of("af_status", "Organic"));
        listener.onInstallConversionFailure("timeout");
        listener.onAppOpenAttribution(Map.of("link", "game://level/3"));
        listener.onAttributionFailure("no link");
        // All four callbacks log under the tag LOG_TAG, one line per map entry or error message.
        assertEquals(List.of("attribute: af_status = Organic", "error getting conversion data: timeout",
                "attribute: link = game://level/3", "error onAttributionFailure : no link"), logs("LOG_TAG"));
    }
}
