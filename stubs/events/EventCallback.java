// Stand-in for ExoPlayer's listener events (not rebuilt): one call on a PlayerListener, chosen by kind.
package events;

import playback.PlaybackError;
import playback.PlayerListener;

public class EventCallback {
    public int kind;

    public EventCallback(int kind) {
        this.kind = kind;
    }

    public void invoke(PlayerListener listener) {
        switch (kind) {
            case 10:
                listener.onPlayerError(new PlaybackError("Source error: file not found"));
                return;
            case 11:
                listener.onPlayerError(new PlaybackError("Player release timed out"));
                return;
            default: // a playback state
                listener.onPlaybackStateChanged(kind);
        }
    }
}
