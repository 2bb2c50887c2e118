// Stand-in for ExoPlayer's MediaItem.LiveConfiguration (not rebuilt): live streams are not played.
package playback;

public class LiveConfiguration {
    public LiveConfiguration(long targetOffsetMs, long minOffsetMs, long maxOffsetMs, float minSpeed, float maxSpeed) {
    }
}
