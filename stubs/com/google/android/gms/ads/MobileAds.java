// Stand-in for Google Mobile Ads' MobileAds (not rebuilt): initialization finishes at once.
package com.google.android.gms.ads;

import android.content.Context;

import app.listeners.InitializationListener;

public class MobileAds {
    // Nothing to set up, so the completion listener is told straight away.
    public static void initialize(Context context, InitializationListener listener) {
        listener.onInitializationComplete();
    }
}
