/*
 * Wraps the AppLovin MAX SDK behind the GameAdListener hooks so the game can show interstitial,
 * rewarded and banner ads. initGameActivity stores the activity and starts the SDK. The three ad
 * objects are created only after the SDK reports it is initialized, so show, load and hide calls
 * made earlier find a null ad and return false or do nothing. Interstitial and rewarded ads reload
 * from their own listeners: at once after a hide or display failure, and after a load failure with
 * a delay that doubles each time. The rewarded listener records whether the user earned the reward
 * and reports it through setRewardVedioReturn when the ad closes. Banner sizing and visibility
 * changes are posted to the main thread.
 */
package com.chen.ad.applovin;

import android.app.Activity;
import android.app.Application;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdListener;
import com.applovin.mediation.MaxAdViewAdListener;
import com.applovin.mediation.MaxReward;
import com.applovin.mediation.MaxRewardedAdListener;
import com.applovin.mediation.ads.MaxAdView;
import com.applovin.mediation.ads.MaxInterstitialAd;
import com.applovin.mediation.ads.MaxRewardedAd;
import com.applovin.sdk.AppLovinSdk;
import com.applovin.sdk.AppLovinSdkConfiguration;
import com.applovin.sdk.AppLovinSdkUtils;
import com.chen.ad.common.GameAdListener;

import java.util.concurrent.TimeUnit;

public class AppLovinAd extends GameAdListener {
    /**
     * The tag is the simple name of the AppLovinSdk class, so these messages are logged under the
     * SDK's own class name rather than this wrapper's.
     */
    public static final String TAG = AppLovinSdk.class.getSimpleName();

    /**
     * Set by the banner listener's onAdLoaded and read by getIsCanShowBanner; nothing here clears
     * it, so it stays true after the first successful banner load.
     */
    protected boolean mIsLoadBannerComplete;

    protected Activity mActivity;

    // 全屏插屏广告.
    private MaxInterstitialAd mMaxInterstitialAd;
    /**
     * Counts consecutive interstitial load failures: it is reset to 0 by onAdLoaded and used as
     * the backoff exponent in onAdLoadFailed.
     */
    int mInterstitialRetryAttempt = 0;

    /**
     * Registered on the interstitial in initInterstitial and again in showInterstitial; every path
     * except a successful load or a plain display or click schedules another loadInterstitialAd.
     */
    protected MaxAdListener mMaxAdListener = new MaxAdListener() {
        @Override
        public void onAdLoaded(MaxAd ad) {
            Log.d(TAG, "onAdLoaded Interstitial");
            // Interstitial ad is ready to be shown. mMaxInterstitialAd.isReady() will now return 'true'
            // Reset retry attempt
            mInterstitialRetryAttempt = 0;
        }
        @Override
        public void onAdLoadFailed(final String adUnitId, final int errorCode) {
            // Interstitial ad failed to load
            // Retry with exponentially higher delays
            Log.d(TAG, "onAdLoadFailed Interstitial: adUnitId=" + adUnitId + "，errorCode=" + errorCode);
            mInterstitialRetryAttempt++;
            // The delay doubles with each failure: attempt 1 gives 2000 ms, 2 gives 4000 ms, 3
            // gives 8000 ms, up to 64 s from attempt 6 on.
            long delayMillis = TimeUnit.SECONDS.toMillis( (long) Math.pow( 2, Math.min( 6, mInterstitialRetryAttempt ) ) );

            // A positive delay goes through the Handler branch of loadInterstitialAd, so the retry
            // runs later on this callback thread's looper.
            loadInterstitialAd(delayMillis);
        }
        @Override
        public void onAdDisplayed(final MaxAd ad) {
            Log.d(TAG, "onAdDisplayed Interstitial");
        }
        @Override
        public void onAdHidden(final MaxAd ad) {
            // Interstitial ad is hidden. Pre-load the next ad.
            Log.d(TAG, "onAdHidden Interstitial");
            loadInterstitialAd(0);
        }
        @Override
        public void onAdClicked(final MaxAd ad) {
            Log.d(TAG, "onAdClicked Interstitial");
        }
        @Override
        public void onAdDisplayFailed(final MaxAd ad, final int errorCode) {
            // Interstitial ad failed to display. Load the next ad.
            Log.d(TAG, "onAdDisplayFailed Interstitial: errorCode=" + errorCode);
            loadInterstitialAd(0);
        }
    };

    // 有激励的视频广告
    private MaxRewardedAd mMaxRewardedAd;
    /**
     * Cleared just before each rewarded show, set by onUserRewarded, and reported when the ad is
     * hidden. A display failure reports false.
     */
    protected boolean mBIsGetReward = false;
    /**
     * Counts consecutive rewarded load failures; the rewarded backoff keeps its own count, so
     * failures of one ad type do not lengthen the other's delay.
     */
    protected int mRewardVedioRetryAttempt = 0;
    protected MaxRewardedAdListener mMaxRewardedAdListener = new MaxRewardedAdListener() {
        @Override
        public void onRewardedVideoStarted(MaxAd ad) {
            Log.d(TAG, "onRewardedVideoStarted Reward");
        }
        @Override
        public void onRewardedVideoCompleted(MaxAd ad) {
            Log.d(TAG, "onRewardedVideoCompleted Reward");
        }
        @Override
        public void onUserRewarded(final MaxAd ad, MaxReward reward) {
            // Rewarded ad was displayed and user should receive the reward
            Log.d(TAG, "onUserRewarded Reward");
            mBIsGetReward = true;
        }
        @Override
        public void onAdLoaded(final MaxAd ad) {
            // Rewarded ad is ready to be shown. mMaxRewardedAd.isReady() will now return 'true'
            Log.d(TAG, "onAdLoaded Reward");
            // Reset retry attempt
            mRewardVedioRetryAttempt = 0;
        }
        @Override
        public void onAdLoadFailed(final String adUnitId, final int errorCode) {
            // Rewarded ad failed to load
            // Retry with exponentially higher delays
            Log.d(TAG, "onAdLoadFailed Reward UnityId=" + adUnitId + ", errorCode="+errorCode);
            // Same backoff as interstitials, with its own counter: 2 s, 4 s, 8 s and so on up to 64 s.
            mRewardVedioRetryAttempt++;
            long delayMillis = TimeUnit.SECONDS.toMillis( (long) Math.pow( 2, Math.min( 6, mRewardVedioRetryAttempt ) ) );
            loadRewardVedio(delayMillis);
        }
        @Override
        public void onAdDisplayed(final MaxAd ad) {
            Log.d(TAG, "onAdDisplayed Reward");
        }
        @Override
        public void onAdHidden(final MaxAd ad) {
            // Rewarded ad is hidden. Pre-load the next ad
            Log.d(TAG, "onAdHidden Reward");
            // The reload does not touch mBIsGetReward, so the report on the next line still
            // carries the result of the show that just closed.
            loadRewardVedio(0);

            setRewardVedioReturn(mBIsGetReward);
        }
        @Override
        public void onAdClicked(final MaxAd ad) {
            Log.d(TAG, "onAdClicked Reward");
        }
        @Override
        public void onAdDisplayFailed(final MaxAd ad, final int errorCode) {
            // Rewarded ad failed to display. Load the next ad
            Log.d(TAG, "onAdDisplayFailed Reward: errorCode" + errorCode);
            loadRewardVedio(0);
            // No reward came, and the game still waits for the result.
            setRewardVedioReturn(false);
        }
    };

    /**
     * Full-screen container added over the activity content; hideBanner toggles this container,
     * not the ad view inside it.
     */
    protected RelativeLayout mBannerLayout;
    private MaxAdView mMaxBannerAdView;
    /**
     * Banner size in pixels, converted from dp in loadBanner; both stay 0 until loadBanner's
     * posted task has run.
     */
    private int mBannerWidth = 0;
    private int mBannerHeight = 0;

    @Override
    public void initApplication(Application application) {

    }

    @Override
    public void initGameActivity(Activity activity) {
        mActivity = activity;
        // Both settings are applied before initializeSdk so they are in place when the SDK starts.
        AppLovinSdk.getInstance( mActivity ).getSettings().setVerboseLogging( false );
        AppLovinSdk.getInstance( mActivity ).setMediationProvider( "max" );
        Log.d(TAG, "initGameActivity");
        // Ad objects are created inside this callback, so nothing can be shown until the SDK calls
        // back.
        AppLovinSdk .initializeSdk( mActivity, new AppLovinSdk.SdkInitializationListener() {
            @Override
            public void onSdkInitialized(final AppLovinSdkConfiguration configuration)
            {
                // AppLovin SDK is initialized, start loading ads
                Log.d(TAG, "onSdkInitialized success");
                initInterstitial();
                initRewardVedio();
                initBanner();
            }
        } );
    }

    @Override
    protected void initInterstitial() {
        mMaxInterstitialAd = new MaxInterstitialAd( AppLovinInfo.getInterstitialUnitID(), mActivity );
        mMaxInterstitialAd.setListener( mMaxAdListener );

        loadInterstitialAd(0);
    }

    @Override
    public boolean showInterstitial(int nGiveUpCnt) {
        // Null until the SDK initialization callback has run initInterstitial.
        if (mMaxInterstitialAd == null) {
            return false;
        }

        Log.d(TAG, "showInterstitial before");
        // The listener is set again before each show, so this object's callbacks keep receiving
        // the events of this display.
        mMaxInterstitialAd.setListener(mMaxAdListener);
        if (mMaxInterstitialAd.isReady() == false) {
            Log.d(TAG, "showInterstitial isReady is false");
            return false;
        }

        Log.d(TAG, "showInterstitial");
        // True means only that showAd was called; whether the ad appeared is reported later
        // through onAdDisplayed or onAdDisplayFailed.
        mMaxInterstitialAd.showAd();

        return true;
    }

    /**
     * A delay of 0 or less loads at once; otherwise the load is posted with new Handler(), which
     * binds to the calling thread's Looper, so the caller must run on a thread that has one.
     */
    protected void loadInterstitialAd(long delayMillis) {
        if (mMaxInterstitialAd == null) {
            return;
        }
        if (delayMillis <= 0) {
            mMaxInterstitialAd.loadAd();
        } else {
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    mMaxInterstitialAd.loadAd();
                }
            }, delayMillis);
        }
    }

    @Override
    protected void initRewardVedio() {
        // Rewarded ads are obtained through getInstance for the unit ID rather than built with a
        // constructor as the interstitial is.
        mMaxRewardedAd = MaxRewardedAd.getInstance( AppLovinInfo.getRewardVedioUnitID(), mActivity );
        mMaxRewardedAd.setListener( mMaxRewardedAdListener );

        loadRewardVedio(0);
    }

    protected void loadRewardVedio(long delayMillis) {
        if (mMaxRewardedAd == null) {
            return;
        }

        if (delayMillis <= 0) {
            mMaxRewardedAd.loadAd();
        } else {
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    mMaxRewardedAd.loadAd();
                }
            }, delayMillis);
        }
    }

    @Override
    public boolean showRewardVedio() {
        if (mMaxRewardedAd == null) {
            return false;
        }

        Log.d(TAG, "showRewardVedio before");
        if (mMaxRewardedAd.isReady() == false) {
            Log.d(TAG, "showRewardVedio not isReady");
            return false;
        }

        Log.d(TAG, "showRewardVedio");
        // Cleared before each show so that a reward earned in an earlier show is not reported for
        // this one.
        mBIsGetReward = false;
        mMaxRewardedAd.showAd();

        return true;
    }

    @Override
    protected void initBanner() {
        // The ad view is created and attached here but not loaded; loadBanner sets its size and
        // starts the load.
        mMaxBannerAdView = new MaxAdView(AppLovinInfo.getBannerViewUnitID(), mActivity);
        mMaxBannerAdView.setListener(maxAdViewAdListener);

        mBannerLayout = new RelativeLayout(mActivity);
        RelativeLayout.LayoutParams relativeLayoutParams = new RelativeLayout.LayoutParams( RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT );
        relativeLayoutParams.addRule( RelativeLayout.ALIGN_PARENT_BOTTOM );
        mBannerLayout.addView( mMaxBannerAdView, relativeLayoutParams );

        // The container fills the activity, and the banner is aligned to its bottom, so the ad
        // sits over the bottom edge of the game view.
        mActivity.addContentView( mBannerLayout, new RelativeLayout.LayoutParams( ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT ) );
    }

    @Override
    public boolean loadBanner(final int nAdWidth, final int nAdHeight) {
        if (mMaxBannerAdView == null) {
            return false;
        }

        // Layout changes and the load run on the main thread, so the method returns true as soon
        // as the task is queued, before any ad has loaded.
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                // dpToPx scales by screen density: for example, 320 x 50 dp on a density-2 screen
                // gives 640 x 100 px.
                mBannerWidth = AppLovinSdkUtils.dpToPx( mActivity, nAdWidth );
                mBannerHeight = AppLovinSdkUtils.dpToPx( mActivity, nAdHeight );

                // These params replace the ones set in initBanner, keeping the banner at the bottom.
                RelativeLayout.LayoutParams relativeLayoutParams = new RelativeLayout.LayoutParams( mBannerWidth, mBannerHeight );
                relativeLayoutParams.addRule( RelativeLayout.ALIGN_PARENT_BOTTOM );
                mMaxBannerAdView.setLayoutParams(relativeLayoutParams);
                mMaxBannerAdView.loadAd();// Load the ad
            }
        });

        return true;
    }

    @Override
    public void hideBanner(final boolean bIsHide) {
        if (mMaxBannerAdView == null) {
            return;
        }

        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                // GONE also removes the container from layout, while VISIBLE shows it again along
                // with whatever banner it already holds.
                if (bIsHide == true) {
                    mBannerLayout.setVisibility(View.GONE);
                } else {
                    mBannerLayout.setVisibility(View.VISIBLE);
                }
            }
        });
    }

    @Override
    public boolean getIsCanShowBanner() {
        // True once any banner load has succeeded, even if the banner is currently hidden.
        return mIsLoadBannerComplete;
    }

    @Override
    public int getBannerViewHeight() {
        // Pixel height from the last loadBanner call, or 0 if its posted task has not run yet.
        return(mBannerHeight);
    }

    MaxAdViewAdListener maxAdViewAdListener = new MaxAdViewAdListener()
    {
        @Override
        public void onAdExpanded(final MaxAd ad) {
            Log.d(TAG, "onAdExpanded Banner");
        }

        @Override
        public void onAdCollapsed(final MaxAd ad) {
            Log.d(TAG, "onAdCollapsed Banner");
        }

        @Override
        public void onAdLoaded(final MaxAd ad)
        {
            // Banner ad is ready to be shown.
            Log.d(TAG, "onAdLoaded Banner");
            mIsLoadBannerComplete = true;
        }

        // Unlike the interstitial and rewarded listeners, no retry is scheduled here; the game has
        // to call loadBanner again.
        @Override
        public void onAdLoadFailed(final String adUnitId, final int errorCode)
        {
            // Banner ad failed to load.
            Log.d(TAG, "onAdLoadFailed Banner: adUnitId="+adUnitId+",errorCode=" + errorCode);
        }

        @Override
        public void onAdDisplayed(final MaxAd ad) {
            Log.d(TAG, "onAdDisplayed Banner");
        }

        @Override
        public void onAdHidden(final MaxAd ad) {
            Log.d(TAG, "onAdHidden Banner");
        }

        @Override
        public void onAdClicked(final MaxAd ad) {
            Log.d(TAG, "onAdClicked Banner");
        }

        @Override
        public void onAdDisplayFailed(final MaxAd ad, final int errorCode) {
            Log.d(TAG, "onAdDisplayFailed: Banner errorCode=" + errorCode);
        }
    };
}
