// Stand-in for ExoPlayer's MediaPeriodId (not rebuilt): which period is playing.
package playback;

public class MediaPeriodId {
    public Object periodUid;

    public MediaPeriodId(Object periodUid) {
        this.periodUid = periodUid;
    }
}
