// Stand-in for ExoPlayer's posted player updates (not rebuilt): on the main thread, reports the playback thread's prepare result.
package playback;

import events.EventCallback;

public class PlayerTask implements Runnable {
    public int kind; // 3: ready, 10: the item's file is missing
    public Object target;

    public PlayerTask(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void run() {
        PlayerImpl impl = (PlayerImpl) target;
        impl.playbackInfo = impl.playbackInfo.copyWithPlaybackState(kind == 3 ? 3 : 1);
        impl.listeners.sendEvent(kind == 3 ? 4 : 10, new EventCallback(kind));
    }
}
