// Stand-in for ExoPlayer's MediaItem.ClippingConfiguration.Builder (not rebuilt): no clipping.
package playback;

public class ClippingBuilder {
}
