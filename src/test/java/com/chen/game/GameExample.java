/*
 * Makes the analytics calls a game session would make, then drives the ad bridge through an
 * interstitial, a rewarded video and a banner. The main looper is idled after each ad step, so the
 * stub SDK's posted callbacks run before the next step reads a result.
 */
package com.chen.game;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.util.Log;

import com.chen.ad.common.GameAdListener;
import com.chen.analytics.AnalyticsApi;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowLooper;

/**
 * Not a test: the README's run command. Launches GameActivity as Android would, does the game
 * engine's part, then prints the whole log.
 */
@RunWith(RobolectricTestRunner.class)
public class GameExample {

    @Test
    public void run() {
        Robolectric.buildActivity(GameActivity.class).setup();
        GameAdListener ad = ((GameApplication) RuntimeEnvironment.getApplication()).mGameAdListener;
        ShadowLooper looper = shadowOf(Looper.getMainLooper());

        AnalyticsApi.archievedLevel_Appsflyer("3");
        AnalyticsApi.archievedLevel_Firebase("3");
        AnalyticsApi.archievedLevel_Facebook("3");
        AnalyticsApi.payRealMoney_Appsflyer(0.99, 1, 120);
        AnalyticsApi.triggerAnEvent_Umeng("OpenGameThree");
        AnalyticsApi.startLevel_Umeng("4");
        AnalyticsApi.finishLevel_Umeng("4");

        // showInterstitial returns at once; its display, hide and reload callbacks wait on the
        // main looper until the idle below.
        Log.i("Game", "showInterstitial: " + ad.showInterstitial(0));
        looper.idle();
        Log.i("Game", "showRewardVedio: " + ad.showRewardVedio());
        looper.idle();
        // Read after the idle, since the reward is set only when the queued rewarded callbacks
        // have run.
        Log.i("Game", "reward earned: " + ad.getRewardVedioReturn());
        ad.loadBanner(320, 50);
        looper.idle();
        Log.i("Game", "banner can show: " + ad.getIsCanShowBanner() + ", height: " + ad.getBannerViewHeight() + " px");
        ad.hideBanner(true);
        looper.idle();

        // The log is never cleared here, so the printout includes every service's launch lines as
        // well as this session's.
        for (ShadowLog.LogItem item : ShadowLog.getLogs()) {
            System.out.println(item.tag + ": " + item.msg);
        }
    }
}
