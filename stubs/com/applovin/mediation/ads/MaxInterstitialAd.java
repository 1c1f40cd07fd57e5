// Stand-in for AppLovin MAX's interstitial (an ad service, not rebuilt): every load succeeds, and
// each callback comes later, on the main thread. A loaded ad is ready until it is shown.
package com.applovin.mediation.ads;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdListener;

public class MaxInterstitialAd {
    final Handler mHandler = new Handler(Looper.getMainLooper());
    final MaxAd mAd = new MaxAd() {};
    MaxAdListener mListener;
    private boolean mReady;

    public MaxInterstitialAd(String adUnitId, Activity activity) {}

    public void setListener(MaxAdListener listener) {
        mListener = listener;
    }

    public boolean isReady() {
        return mReady;
    }

    public void loadAd() {
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                mReady = true;
                mListener.onAdLoaded(mAd);
            }
        });
    }

    public void showAd() {
        mReady = false;
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                mListener.onAdDisplayed(mAd);
                onShown();
                mListener.onAdHidden(mAd);
            }
        });
    }

    // What happens between display and hiding.
    void onShown() {}
}
