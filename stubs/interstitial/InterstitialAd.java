// Stand-in for Google Mobile Ads' InterstitialAd (not rebuilt): loads never fill.
package interstitial;

import android.app.Activity;

import ads.AdRequestWrapper;

public class InterstitialAd {
    public static void load(Activity activity, String adUnitId, AdRequestWrapper request, LoadCallback callback) {
        NoFillTask.post(callback);
    }

    // Shows nothing: no ad is ever loaded.
    public void show(Activity activity) {
    }
}
