/*
 * Receives the result of loading the video ad for SetWallpaperActivity and stores it in videoAd.
 * AdGateClickListener and DialogActionListener read that field before they show the ad.
 */
package app.listeners;

import com.veltavo.black.wallpaper.activity.SetWallpaperActivity;
import com.google.android.gms.ads.rewarded.RewardedAd;

import adcallbacks.AdError;
import interstitial.LoadCallback;

public final class AdLoadCallback extends LoadCallback {

    public final SetWallpaperActivity activity;

    public AdLoadCallback(SetWallpaperActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onAdFailed(AdError adError) {
        // Clearing videoAd turns the video button into a no-op until a later load succeeds.
        this.activity.videoAd = null;
    }

    @Override
    public final void onAdLoaded(Object obj) {
        // A null result still overwrites videoAd, and no full-screen callback is attached.
        RewardedAd rewardedAd = (RewardedAd) obj;
        SetWallpaperActivity activity = this.activity;
        activity.videoAd = rewardedAd;
        if (rewardedAd != null) {
            FullScreenCallback callback = new FullScreenCallback(0, activity);
            rewardedAd.setFullScreenContentCallback(callback);
        }
    }
}
