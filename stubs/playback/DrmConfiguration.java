// Stand-in for ExoPlayer's MediaItem.DrmConfiguration (not rebuilt): DRM is not played.
package playback;

public class DrmConfiguration {
    public DrmConfiguration(DrmConfigurationBuilder builder) {
    }
}
