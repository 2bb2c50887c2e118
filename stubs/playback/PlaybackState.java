// Stand-in for ExoPlayer's PlaybackInfo (not rebuilt): one snapshot of the player's state.
package playback;

public class PlaybackState implements Cloneable {
    public Timeline timeline;
    public MediaPeriodId periodId = new MediaPeriodId(new Object()), loadingPeriodId = periodId; // placeholder before a playlist
    public int playbackState = 1; // idle
    public long positionUs, bufferedPositionUs, totalBufferedDurationUs;
    public boolean sleepingForOffload;

    public PlaybackState(Timeline timeline) {
        this.timeline = timeline;
    }

    public PlaybackState copy() {
        try {
            return (PlaybackState) clone();
        } catch (CloneNotSupportedException e) {
            throw new AssertionError(e);
        }
    }

    // Nothing renders, so the position has not moved meanwhile.
    public PlaybackState copyWithEstimatedPosition() {
        return copy();
    }

    public PlaybackState copyWithPlaybackState(int state) {
        PlaybackState copy = copy();
        copy.playbackState = state;
        return copy;
    }

    public PlaybackState copyWithLoadingMediaPeriodId(MediaPeriodId id) {
        PlaybackState copy = copy();
        copy.loadingPeriodId = id;
        return copy;
    }
}
