// Stand-in for ExoPlayer's MediaSourceInfoHolder (not rebuilt): one playlist window, its uid and timeline.
package playback;

public class PlaylistWindow {
    public Object uid;
    public Timeline timeline;

    public PlaylistWindow(Object uid, Timeline timeline) {
        this.uid = uid;
        this.timeline = timeline;
    }
}
