// Stand-in for Google Mobile Ads' full-screen content slot of a rewarded ad (not rebuilt).
package com.google.android.gms.internal.ads;

public class ContentCallbackHolder {
    // The full-screen content callback set by the app
    public Object t;
}
