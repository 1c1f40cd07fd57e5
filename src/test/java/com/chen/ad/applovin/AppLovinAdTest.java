/*
 * Checks the AppLovin ad bridge against the stub SDK under Robolectric. Each test launches
 * GameActivity and reads the bridge back from the application. It then drives the main looper by
 * hand and judges the outcome by the lines logged under AppLovinAd.TAG. The tests cover
 * interstitial and rewarded showing and reloading, load retries, and the banner's size and
 * visibility.
 */
package com.chen.ad.applovin;

import static com.chen.game.GameStartTest.logs;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.RelativeLayout;

import com.applovin.mediation.MaxAdListener;
import com.chen.game.GameActivity;
import com.chen.game.GameApplication;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowLooper;

import java.time.Duration;
import java.util.Collections;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class AppLovinAdTest {
    /**
     * Stub callbacks are posted to this looper and run only when the test idles it, so each test
     * decides when loads, shows and hides complete.
     */
    private final ShadowLooper mLooper = shadowOf(Looper.getMainLooper());
    private AppLovinAd mAd;

    @Before
    public void launch() {
        // The tests below take both full-screen ads as already loaded once setup returns.
        Robolectric.buildActivity(GameActivity.class).setup();
        mAd = (AppLovinAd) ((GameApplication) RuntimeEnvironment.getApplication()).mGameAdListener;
        // Drops the launch lines so each assertion sees only this test's log.
        ShadowLog.clear();
    }

    @Test
    public void interstitialShowsWhenReadyAndReloadsAfterHiddenOrDisplayFailed() {
        assertTrue(mAd.showInterstitial(0));
        // A shown ad is not ready again until it has reloaded.
        assertFalse(mAd.showInterstitial(0));
        mLooper.idle();
        // The second call finds isReady false because the stub's showAd clears readiness at once;
        // idling then runs display and hide, and after the hide the bridge loads again.
        assertEquals(List.of("showInterstitial before", "showInterstitial", "showInterstitial before",
                "showInterstitial isReady is false", "onAdDisplayed Interstitial", "onAdHidden Interstitial",
                "onAdLoaded Interstitial"), logs(AppLovinAd.TAG));
        assertTrue(mAd.showInterstitial(0));
        mLooper.idle();

        ShadowLog.clear();
        // Calls the listener directly, as on a failed display; the bridge is expected to log the
        // error code and load again.
        mAd.mMaxAdListener.onAdDisplayFailed(null, -23);
        mLooper.idle();
        assertEquals(List.of("onAdDisplayFailed Interstitial: errorCode=-23", "onAdLoaded Interstitial"), logs(AppLovinAd.TAG));
    }

    @Test
    public void rewardedVideoTellsTheGameWhetherTheRewardWasEarned() {
        assertTrue(mAd.showRewardVedio());
        assertFalse(mAd.showRewardVedio());
        mLooper.idle();
        assertTrue(mAd.getRewardVedioReturn());
        assertTrue(logs(AppLovinAd.TAG).contains("onAdLoaded Reward"));

        // Hidden without onUserRewarded: the earlier reward does not carry over.
        assertTrue(mAd.showRewardVedio());
        // The show above is still queued, so this hide comes with no onUserRewarded and must clear
        // the reward earned earlier.
        mAd.mMaxRewardedAdListener.onAdHidden(null);
        assertFalse(mAd.getRewardVedioReturn());

        // A display failure tells the game that no reward came.
        mLooper.idle();
        // The idle just before ran the queued show and the reloads, so an ad is ready again.
        assertTrue(mAd.showRewardVedio());
        mAd.mMaxRewardedAdListener.onAdDisplayFailed(null, -23);
        assertFalse(mAd.getRewardVedioReturn());
    }

    @Test
    public void loadFailuresRetryAfterDoublingDelaysAndALoadResetsTheCount() {
        retries(mAd.mMaxAdListener, "onAdLoaded Interstitial");
        retries(mAd.mMaxRewardedAdListener, "onAdLoaded Reward");
    }

    private void retries(MaxAdListener listener, String loaded) {
        // Clearing makes the counts below start at zero for each listener.
        ShadowLog.clear();
        listener.onAdLoadFailed("unit", 204);
        listener.onAdLoadFailed("unit", 204);
        // The first failure retries after 2 s, the second after 4 s.
        long[] steps = {1999, 1, 1999, 1};
        // The steps reach clock times of 1999, 2000, 3999 and 4000 ms, one millisecond either side
        // of each retry, so the onAdLoaded count should go 0, 1, 1, 2.
        int[] loads = {0, 1, 1, 2};
        for (int i = 0; i < steps.length; i++) {
            mLooper.idleFor(Duration.ofMillis(steps[i]));
            assertEquals(loaded + " after step " + i, loads[i], Collections.frequency(logs(AppLovinAd.TAG), loaded));
        }
        // The loads reset the count, so the next failure retries after 2 s again.
        listener.onAdLoadFailed("unit", 204);
        mLooper.idleFor(Duration.ofMillis(2000));
        // The log was not cleared, so the two earlier loads plus this retry make three.
        assertEquals(3, Collections.frequency(logs(AppLovinAd.TAG), loaded));
    }

    /**
     * The xhdpi qualifier sets a density of 2, so the 320 by 50 dp banner should be 640 px wide
     * and 100 px high.
     */
    @Test
    @Config(qualifiers = "xhdpi")
    public void bannerLoadsAtItsSizeInPxAndHidesAndShowsAgain() {
        assertFalse(mAd.getIsCanShowBanner());
        assertTrue(mAd.loadBanner(320, 50));
        mLooper.idle();
        assertTrue(mAd.getIsCanShowBanner());
        assertEquals(100, mAd.getBannerViewHeight());
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) mAd.mBannerLayout.getChildAt(0).getLayoutParams();
        assertEquals(640, params.width);
        assertEquals(RelativeLayout.TRUE, params.getRules()[RelativeLayout.ALIGN_PARENT_BOTTOM]);

        mAd.hideBanner(true);
        mLooper.idle();
        assertEquals(View.GONE, mAd.mBannerLayout.getVisibility());
        mAd.hideBanner(false);
        mLooper.idle();
        assertEquals(View.VISIBLE, mAd.mBannerLayout.getVisibility());
    }
}
