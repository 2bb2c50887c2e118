package rewards;

import adcallbacks.RewardListener;

import com.veltavo.black.wallpaper.activity.VideoActivity;

/**
 * Kind 9: the reward of the video screen's rewarded ad is the saved video.
 */
public final class RewardAction implements RewardListener {

    public final int kind;
    public final Object target;

    public RewardAction(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onReward() {
        ((VideoActivity) this.target).downloadVideo();
    }
}
