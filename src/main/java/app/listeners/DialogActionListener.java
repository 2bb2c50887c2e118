/*
 * Handles dialog button presses for the wallpaper and video screens, with kind choosing both the
 * action and the cast of target. Kinds 0 and 3 open the app's system settings page, from
 * SetWallpaperActivity and VideoActivity respectively. Kind 1 shows the video ad. Kind 2 and any
 * other kind run the download gate, reaching the activity through a FullScreenCallback that wraps
 * a PromptHost.
 */
package app.listeners;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

import com.veltavo.black.wallpaper.activity.SetWallpaperActivity;
import com.veltavo.black.wallpaper.activity.VideoActivity;
import com.veltavo.black.wallpaper.model.AppConfig;
import app.util.InterstitialHolder;

import interstitial.InterstitialAd;
import rewards.RewardAction;

public final class DialogActionListener implements DialogInterface.OnClickListener {

    public final int kind;
    public final Object target;

    public DialogActionListener(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        Object target = this.target;
        switch (this.kind) {
            case 0:
                SetWallpaperActivity activity = (SetWallpaperActivity) target;
                Intent intent = new Intent();
                // Uri.fromParts builds a package URI for this app, so the settings screen opens on
                // its details page.
                intent.setAction("android.settings.APPLICATION_DETAILS_SETTINGS");
                intent.setData(Uri.fromParts("package", activity.getPackageName(), null));
                activity.startActivity(intent);
                return;
            case 1:
                FullScreenCallback callback = (FullScreenCallback) target;
                // The activity is taken from the callback's target; the rest mirrors the video
                // branch of AdGateClickListener.
                SetWallpaperActivity activity2 = (SetWallpaperActivity) callback.target;
                AppConfig appConfig = activity2.appConfig;
                if (appConfig == null || appConfig.getVideoId().isEmpty() || activity2.videoAd == null) {
                    return;
                }
                activity2.videoAd.show(activity2, new AdCloseCallback(activity2, 1));
                return;
            case 2:
                // Two wrappers are unwrapped here: target is a FullScreenCallback, whose target is
                // a PromptHost, whose target is the activity.
                SetWallpaperActivity activity3 = (SetWallpaperActivity) ((PromptHost) ((FullScreenCallback) target).target).target;
                if (activity3.rewardedAd != null) {
                    activity3.rewardedAd.show(activity3, new AdCloseCallback(activity3, 0));
                    return;
                }
                // With no rewarded ad loaded, the download starts at once. The interstitial is
                // shown only when an interstitial id is configured and the holder has an ad.
                activity3.downloadWallpaper();
                AppConfig appConfig2 = activity3.appConfig;
                if (appConfig2 == null || appConfig2.getInterstitialId().isEmpty()) {
                    return;
                }
                InterstitialAd fullScreenAd = InterstitialHolder.interstitialAd;
                if (fullScreenAd != null) {
                    fullScreenAd.show(activity3);
                    return;
                }
                return;
            case 3:
                VideoActivity activity4 = (VideoActivity) target;
                Intent intent2 = new Intent();
                intent2.setAction("android.settings.APPLICATION_DETAILS_SETTINGS");
                intent2.setData(Uri.fromParts("package", activity4.getPackageName(), null));
                activity4.startActivity(intent2);
                return;
            default:
                VideoActivity activity5 = (VideoActivity) ((PromptHost) ((FullScreenCallback) target).target).target;
                if (activity5.rewardedAd != null) {
                    // On the video screen the reward goes to RewardAction kind 9 instead of
                    // AdCloseCallback.
                    activity5.rewardedAd.show(activity5, new RewardAction(9, activity5));
                    return;
                } else {
                    activity5.downloadVideo();
                    return;
                }
        }
    }
}
