package com.chen.ad.common;

import android.app.Activity;
import android.app.Application;

/**
 * The ad calls that the game makes, answered by one ad network's bridge.
 */
public abstract class GameAdListener {

    // The last rewarded video result: true when the user earned the reward.
    protected boolean mRewardVedioReturn = false;

    public abstract void initApplication(Application application);

    public abstract void initGameActivity(Activity activity);

    protected abstract void initInterstitial();

    public abstract boolean showInterstitial(int nGiveUpCnt);

    protected abstract void initRewardVedio();

    public abstract boolean showRewardVedio();

    protected abstract void initBanner();

    public abstract boolean loadBanner(int nAdWidth, int nAdHeight);

    public abstract void hideBanner(boolean bIsHide);

    public abstract boolean getIsCanShowBanner();

    public abstract int getBannerViewHeight();

    // Called when a rewarded video is hidden or fails to display, with whether the user earned the reward.
    protected void setRewardVedioReturn(boolean bIsGetReward) {
        mRewardVedioReturn = bIsGetReward;
    }

    public boolean getRewardVedioReturn() {
        return mRewardVedioReturn;
    }
}
