// Stand-in for ExoPlayer's DefaultBandwidthMeter (not rebuilt): nothing is loaded, so it only keeps its listeners.
package bandwidth;

public class BandwidthMeterImpl implements BandwidthMeter {
    public EventDispatcher eventDispatcher = new EventDispatcher();
}
