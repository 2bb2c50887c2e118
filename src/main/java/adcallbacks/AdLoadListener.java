package adcallbacks;

import com.google.android.gms.internal.measurement.C1_2;

import interstitial.InterstitialAd;
import interstitial.LoadCallback;

/**
 * Keeps a loaded interstitial in C1_2.g for the download buttons; a failed load clears it.
 */
public final class AdLoadListener extends LoadCallback {

    @Override
    public final void onAdLoaded(Object ad) {
        C1_2.g = (InterstitialAd) ad;
    }

    @Override
    public final void onAdFailed(AdError adError) {
        C1_2.g = null;
    }
}
