package app.listeners;

import com.veltavo.black.wallpaper.activity.SetWallpaperActivity;
import com.google.android.gms.internal.ads.Oc;

import adcallbacks.AdError;
import interstitial.LoadCallback;

public final class AdLoadCallback extends LoadCallback {

    public final SetWallpaperActivity activity;

    public AdLoadCallback(SetWallpaperActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onAdFailed(AdError adError) {
        // Clearing videoAd makes the video gates skip.
        this.activity.videoAd = null;
    }

    @Override
    public final void onAdLoaded(Object obj) {
        Oc oc = (Oc) obj;
        SetWallpaperActivity activity = this.activity;
        // Stored even when null, so a null result also clears the previous ad.
        activity.videoAd = oc;
        if (oc != null) {
            FullScreenCallback callback = new FullScreenCallback(0, activity);
            // Only a non-null ad gets a FullScreenCallback of kind 0 attached.
            oc.c.t = callback;
        }
    }
}
