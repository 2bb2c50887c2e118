// Stand-in for Google Mobile Ads' rewarded ad (not rebuilt): loads never fill.
package com.google.android.gms.internal.ads;

import android.app.Activity;

import adcallbacks.RewardListener;
import ads.AdRequestWrapper;
import interstitial.LoadCallback;
import interstitial.NoFillTask;

public class Oc {
    public ContentCallbackHolder c = new ContentCallbackHolder();

    public static void a(Activity activity, String adUnitId, AdRequestWrapper request, LoadCallback callback) {
        NoFillTask.post(callback);
    }

    // Shows nothing: no ad is ever loaded.
    public void b(Activity activity, RewardListener listener) {
    }
}
