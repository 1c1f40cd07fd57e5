package com.chen.game;

import android.app.Activity;
import android.os.Bundle;

import com.chen.analytics.AnalyticsManager;

/**
 * The launcher activity: the game runs in it, and analytics and ads are bound to it.
 */
public class GameActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AnalyticsManager.getInstance().initActivity(this);
        ((GameApplication) getApplication()).mGameAdListener.initGameActivity(this);
    }
}
