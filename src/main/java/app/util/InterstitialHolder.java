package app.util;

import interstitial.InterstitialAd;

/**
 * Holds the loaded interstitial, or null.
 */
public final class InterstitialHolder {

    public static InterstitialAd interstitialAd;
}
