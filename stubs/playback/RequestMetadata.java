// Stand-in for ExoPlayer's MediaItem.RequestMetadata (not rebuilt): always empty.
package playback;

public class RequestMetadata {
    public static final RequestMetadata EMPTY = new RequestMetadata();
}
