// Stand-in for ExoPlayer's Player.Listener (not rebuilt).
package playback;

public interface PlayerListener {
    void onPlaybackStateChanged(int state);

    void onPlayerError(PlaybackError error);
}
