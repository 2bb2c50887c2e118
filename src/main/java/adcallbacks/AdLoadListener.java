package adcallbacks;

import app.util.InterstitialHolder;

import interstitial.InterstitialAd;
import interstitial.LoadCallback;

/**
 * Keeps a loaded interstitial in InterstitialHolder for the download buttons; a failed load
 * clears it.
 */
public final class AdLoadListener extends LoadCallback {

    @Override
    public final void onAdLoaded(Object ad) {
        InterstitialHolder.interstitialAd = (InterstitialAd) ad;
    }

    @Override
    public final void onAdFailed(AdError adError) {
        InterstitialHolder.interstitialAd = null;
    }
}
