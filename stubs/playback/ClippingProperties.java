// Stand-in for ExoPlayer's MediaItem.ClippingProperties (not rebuilt): items are never clipped.
package playback;

public class ClippingProperties {
    public ClippingProperties(ClippingBuilder builder) {
    }
}
