package com.google.android.gms.internal.measurement;

import interstitial.InterstitialAd;

/**
 * Holds the loaded interstitial, or null.
 */
public final class C1_2 {

    public static InterstitialAd g;
}
