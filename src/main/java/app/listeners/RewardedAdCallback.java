/*
 * Stores a loaded rewarded interstitial on the activity that asked for it, or clears that field
 * when loading fails. The screens' null checks on the field then tell whether an ad can be shown.
 */
package app.listeners;

import com.google.android.gms.ads.rewardedinterstitial.RewardedInterstitialAd;
import com.veltavo.black.wallpaper.activity.SetWallpaperActivity;
import com.veltavo.black.wallpaper.activity.VideoActivity;

import adcallbacks.AdError;
import interstitial.LoadCallback;

public final class RewardedAdCallback extends LoadCallback {

    public final Object activity;
    public final int kind;

    public RewardedAdCallback(Object activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public final void onAdLoaded(Object ad) {
        // Kind 0 keeps the ad for the wallpaper screen, any other kind for the video screen.
        set((RewardedInterstitialAd) ad);
    }

    @Override
    public final void onAdFailed(AdError adError) {
        set(null);
    }

    public final void set(RewardedInterstitialAd ad) {
        // The kind must match the activity's class: 0 for SetWallpaperActivity, any other value
        // for VideoActivity. Otherwise the cast throws ClassCastException.
        if (this.kind == 0) {
            ((SetWallpaperActivity) this.activity).rewardedAd = ad;
        } else {
            ((VideoActivity) this.activity).rewardedAd = ad;
        }
    }
}
