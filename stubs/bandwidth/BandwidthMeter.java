// Stand-in for ExoPlayer's BandwidthMeter (not rebuilt).
package bandwidth;

public interface BandwidthMeter {
}
