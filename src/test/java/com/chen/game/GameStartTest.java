/*
 * Checks what a launch starts and holds logs(tag), the helper the other tests use to read one
 * service's log. The ad bridge exists with the application but shows nothing until GameActivity is
 * set up. After setup, each analytics service checked here has logged its start and both
 * full-screen ads are loaded.
 */
package com.chen.game;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.chen.ad.applovin.AppLovinAd;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class GameStartTest {

    /**
     * Keeps only the message text, in logged order; a tag with nothing logged gives an empty list,
     * which some assertions compare against.
     */
    public static List<String> logs(String tag) {
        List<String> messages = new ArrayList<>();
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag(tag)) {
            messages.add(item.msg);
        }
        return messages;
    }

    @Test
    public void launchStartsAnalyticsAndLoadsAds() {
        GameApplication application = (GameApplication) RuntimeEnvironment.getApplication();
        // Before the activity starts the ad SDK, there is no ad to show.
        assertFalse(application.mGameAdListener.showInterstitial(0));
        assertFalse(application.mGameAdListener.showRewardVedio());

        Robolectric.buildActivity(GameActivity.class).setup();

        assertEquals("[startTracking devKey=YOUR_APPSFLYER_DEV_KEY]", logs("AppsFlyer").toString());
        assertEquals("[session started apiKey=YOUR_FLURRY_API_KEY]", logs("Flurry").toString());
        // Umeng's lines run in this order: init, then the game agent start, then GameActivity's
        // resume during setup.
        assertEquals("[init appkey=YOUR_UMENG_APP_KEY channel=Umeng deviceType=1, game agent started, onResume [GameActivity]]",
                logs("Umeng").toString());
        assertEquals("[getInstance]", logs("Firebase").toString());
        assertEquals("[newLogger]", logs("Facebook").toString());

        List<String> ads = logs(AppLovinAd.TAG);
        // containsAll checks presence only, so it does not matter where these lines fall among the
        // others under the tag.
        assertTrue(ads.toString(), ads.containsAll(List.of("onSdkInitialized success", "onAdLoaded Interstitial", "onAdLoaded Reward")));
        assertTrue(application.mGameAdListener.showInterstitial(0));
        assertTrue(application.mGameAdListener.showRewardVedio());
    }
}
