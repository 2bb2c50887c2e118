// Stand-in for ExoPlayer's MediaItem (not rebuilt): only the local configuration (the uri) is kept.
package playback;

public class MediaItem {
    public static final MediaItem EMPTY = new MediaItem("", new ClippingProperties(new ClippingBuilder()), null, null,
            MediaMetadata.EMPTY, RequestMetadata.EMPTY);
    public LocalConfiguration localConfiguration;

    public MediaItem(String mediaId, ClippingProperties clipping, LocalConfiguration localConfiguration,
            LiveConfiguration live, MediaMetadata metadata, RequestMetadata requestMetadata) {
        this.localConfiguration = localConfiguration;
    }
}
