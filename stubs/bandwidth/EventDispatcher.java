// Stand-in for ExoPlayer's BandwidthMeter.EventListener.EventDispatcher (not rebuilt).
package bandwidth;

import java.util.concurrent.CopyOnWriteArrayList;

public class EventDispatcher {
    public CopyOnWriteArrayList<EventEntry> listeners = new CopyOnWriteArrayList<>();
}
