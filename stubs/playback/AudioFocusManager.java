// Stand-in for ExoPlayer's AudioFocusManager and AudioBecomingNoisyManager (not rebuilt): no audio attributes are set, so focus is never requested.
package playback;

public class AudioFocusManager {
    public Object playerControl;

    public AudioFocusManager(Object playerControl) {
        this.playerControl = playerControl;
    }

    // 1: play, -1: do not play.
    public int updateAudioFocus(int playbackState, boolean playWhenReady) {
        return playWhenReady ? 1 : -1;
    }

    public void abandonAudioFocus() {
        // no focus is held
    }

    public void disable() {
        // no noisy-audio receiver is registered
    }
}
