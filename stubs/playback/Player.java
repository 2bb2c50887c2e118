// Stand-in for ExoPlayer's SimpleExoPlayer (renderer not rebuilt): the app-facing player over PlayerImpl.
package playback;

public class Player {
    public PlayerImpl impl;

    public Player(PlayerBuilder builder) {
        impl = new PlayerImpl(builder);
    }

    // The constructor finishes construction, so there is nothing to wait for.
    public void awaitConstruction() {
    }

    // Buffering until the playback thread has looked for the item's file (message 0).
    public void prepare() {
        impl.playbackInfo = impl.playbackInfo.copyWithPlaybackState(2);
        impl.internalPlayer.handler.sendEmptyMessage(0);
    }

    public void setPlayWhenReady(boolean playWhenReady) {
        impl.playWhenReady = playWhenReady;
    }

    public void setRepeatMode(int repeatMode) {
        impl.repeatMode = repeatMode;
    }

    public void addListener(PlayerListener listener) {
        impl.listeners.list.addIfAbsent(listener); // once each
    }

    public void removeListener(PlayerListener listener) {
        impl.listeners.list.remove(listener);
    }
}
