/*
 * Marks on SetWallpaperActivity that a rewarded ad has paid out; kind 0 covers rewardedAd and any
 * other kind covers videoAd.
 */
package app.listeners;

import com.veltavo.black.wallpaper.activity.SetWallpaperActivity;

import adcallbacks.RewardListener;

public final class AdCloseCallback implements RewardListener {

    public final SetWallpaperActivity activity;
    public final int kind;

    public AdCloseCallback(SetWallpaperActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final void onReward() {
        switch (this.kind) {
            case 0:
                SetWallpaperActivity activity = this.activity;
                activity.isDownloading = true;
                // With rewardedAd null, the next gate click in AdGateClickListener skips the ad
                // and calls downloadWallpaper directly.
                activity.rewardedAd = null;
                return;
            default:
                SetWallpaperActivity activity2 = this.activity;
                activity2.isImageLoaded = true;
                activity2.videoAd = null;
                return;
        }
    }
}
