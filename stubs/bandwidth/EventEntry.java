// Stand-in for ExoPlayer's EventDispatcher.HandlerAndListener (not rebuilt).
package bandwidth;

public class EventEntry {
    public Object listener;
    public boolean released;

    public EventEntry(Object listener) {
        this.listener = listener;
    }
}
