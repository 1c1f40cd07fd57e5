package com.chen.game;

import android.app.Application;

import com.chen.ad.applovin.AppLovinAd;
import com.chen.ad.common.GameAdListener;
import com.chen.analytics.AnalyticsManager;

/**
 * The app's start: brings up the analytics services and the ad bridge that the game uses.
 */
public class GameApplication extends Application {

    public final GameAdListener mGameAdListener = new AppLovinAd();

    @Override
    public void onCreate() {
        super.onCreate();
        AnalyticsManager.getInstance().initApplication(this);
        mGameAdListener.initApplication(this);
    }
}
