// Stand-in for Google Mobile Ads' AdLoadCallback (not rebuilt).
package interstitial;

import adcallbacks.AdError;

public abstract class LoadCallback {
    public void onAdLoaded(Object ad) {
    }

    public void onAdFailed(AdError error) {
    }
}
