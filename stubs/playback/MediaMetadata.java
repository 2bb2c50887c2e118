// Stand-in for ExoPlayer's MediaMetadata (not rebuilt): always empty.
package playback;

public class MediaMetadata {
    public static final MediaMetadata EMPTY = new MediaMetadata();
}
