// Stand-in for Google Mobile Ads' rewarded ad (not rebuilt): loads never fill.
package com.google.android.gms.ads.rewarded;

import android.app.Activity;

import adcallbacks.RewardListener;
import ads.AdRequestWrapper;
import interstitial.LoadCallback;
import interstitial.NoFillTask;

public class RewardedAd {
    public Object fullScreenContentCallback;

    public static void load(Activity activity, String adUnitId, AdRequestWrapper request, LoadCallback callback) {
        NoFillTask.post(callback);
    }

    public void setFullScreenContentCallback(Object callback) {
        fullScreenContentCallback = callback;
    }

    // Shows nothing: no ad is ever loaded.
    public void show(Activity activity, RewardListener listener) {
    }
}
