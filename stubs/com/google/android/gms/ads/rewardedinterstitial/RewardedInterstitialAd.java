// Stand-in for Google Mobile Ads' rewarded interstitial ad (not rebuilt): loads never fill.
package com.google.android.gms.ads.rewardedinterstitial;

import android.app.Activity;

import adcallbacks.RewardListener;
import ads.AdRequestWrapper;
import interstitial.LoadCallback;
import interstitial.NoFillTask;

public class RewardedInterstitialAd {
    public static void load(Activity activity, String adUnitId, AdRequestWrapper request, LoadCallback callback) {
        NoFillTask.post(callback);
    }

    // Shows nothing: no ad is ever loaded.
    public void show(Activity activity, RewardListener listener) {
    }
}
