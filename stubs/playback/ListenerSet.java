// Stand-in for ExoPlayer's ListenerSet (not rebuilt): the player's listeners, silent once released.
package playback;

import events.EventCallback;
import java.util.concurrent.CopyOnWriteArrayList;

public class ListenerSet {
    public CopyOnWriteArrayList<PlayerListener> list = new CopyOnWriteArrayList<>();
    public boolean released;

    // event is ExoPlayer's event id; the callback says what each listener hears.
    public void sendEvent(int event, EventCallback callback) {
        if (released) return;
        for (PlayerListener listener : list) callback.invoke(listener);
    }

    public void release() {
        released = true;
        list.clear();
    }
}
