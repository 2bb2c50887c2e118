// Stand-in for ExoPlayer's wait conditions (not rebuilt): kind 1 is "the playback thread has released".
package source;

import playback.PlayerHandler;

public class ReleaseAction {
    public int kind;
    public Object target;

    public ReleaseAction(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    public boolean isDone() {
        return kind != 1 || ((PlayerHandler) target).released;
    }
}
