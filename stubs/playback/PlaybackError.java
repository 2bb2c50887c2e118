// Stand-in for ExoPlayer's PlaybackException (not rebuilt).
package playback;

public class PlaybackError extends Exception {
    public PlaybackError(String message) {
        super(message);
    }
}
