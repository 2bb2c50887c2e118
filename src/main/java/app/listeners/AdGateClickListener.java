/*
 * Handles the ad dialog's buttons on SetWallpaperActivity. Every click first dismisses the dialog
 * and then either shows the video ad or takes the download path. The download path shows the
 * rewarded ad when one is loaded, and AdCloseCallback handles its reward. Otherwise it downloads
 * at once and may also show the shared interstitial.
 */
package app.listeners;

import android.view.View;

import com.veltavo.black.wallpaper.activity.SetWallpaperActivity;
import com.veltavo.black.wallpaper.model.AppConfig;
import app.util.InterstitialHolder;

import interstitial.InterstitialAd;

public final class AdGateClickListener implements View.OnClickListener {

    public final SetWallpaperActivity activity;
    public final boolean withVideo;

    public AdGateClickListener(SetWallpaperActivity activity, boolean withVideo) {
        this.activity = activity;
        this.withVideo = withVideo;
    }

    @Override
    public final void onClick(View view) {
        SetWallpaperActivity activity = this.activity;
        activity.adDialog.dismiss();
        if (this.withVideo) {
            AppConfig appConfig = activity.appConfig;
            // If no video id is configured or no ad has loaded yet, the click only closes the
            // dialog.
            if (appConfig == null || appConfig.getVideoId().isEmpty() || activity.videoAd == null) {
                return;
            }
            activity.videoAd.show(activity, new AdCloseCallback(this.activity, 1));
            return;
        }
        if (activity.rewardedAd != null) {
            activity.rewardedAd.show(activity, new AdCloseCallback(this.activity, 0));
            return;
        }
        activity.downloadWallpaper();
        AppConfig appConfig2 = activity.appConfig;
        if (appConfig2 == null || appConfig2.getInterstitialId().isEmpty()) {
            return;
        }
        // The interstitial comes from a static holder and may not have loaded; when it is null,
        // nothing is shown after the download starts.
        InterstitialAd fullScreenAd = InterstitialHolder.interstitialAd;
        if (fullScreenAd != null) {
            fullScreenAd.show(activity);
        }
    }
}
