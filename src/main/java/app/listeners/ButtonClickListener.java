/*
 * Serves as the one click listener for the video screen's buttons and its exit dialog. The kind,
 * fixed at construction, picks the action. The listener works the activity directly through its
 * public fields and methods: the dialog, the rewarded ad, the download and the live-wallpaper
 * copy.
 */
package app.listeners;

import android.util.Log;
import android.view.View;
import android.widget.Toast;

import com.veltavo.black.wallpaper.R;
import com.veltavo.black.wallpaper.activity.VideoActivity;
import com.veltavo.black.wallpaper.utils.VideoLiveWallpaper;

import java.io.IOException;

import rewards.RewardAction;

public final class ButtonClickListener implements View.OnClickListener {

    public final VideoActivity activity;
    public final int kind;

    public ButtonClickListener(VideoActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public final void onClick(View view) {
        // 0 saves the video (after a rewarded ad when one is loaded), 1 leaves from the exit
        // dialog, 3 opens it, 4 sets the live wallpaper, and 2 and 5 leave at once.
        VideoActivity activity = this.activity;
        switch (this.kind) {
            case 0:
                // The dialog closes before the ad or the save starts.
                activity.exitDialog.dismiss();
                // With no rewarded ad loaded, the save runs at once, so a failed ad load never
                // blocks it.
                if (activity.rewardedAd != null) {
                    activity.rewardedAd.show(activity, new RewardAction(9, activity));
                } else {
                    activity.downloadVideo();
                }
                return;
            case 1:
                activity.exitDialog.dismiss();
                activity.finish();
                return;
            case 3:
                activity.exitDialog.show();
                return;
            case 4:
                try {
                    // Copies the video to the path that VideoLiveWallpaper.videoFile gives.
                    activity.saveVideoToFile(VideoLiveWallpaper.videoFile(activity).getPath(), false);
                } catch (IOException e) {
                    // A failed copy is logged and reported in a long toast, and the activity stays
                    // open.
                    Log.w("VideoActivity", "Live wallpaper copy failed", e);
                    Toast.makeText(activity, R.string.download_failed, Toast.LENGTH_LONG).show();
                }
                return;
            // Kinds 2 and 5, and any other value not listed, close the activity.
            default:
                activity.finish();
                return;
        }
    }
}
