// Stand-in for ExoPlayer's ExoPlayer.Builder (not rebuilt).
package playback;

import android.content.Context;

public class PlayerBuilder {
    public Context context;
    public boolean buildCalled;

    public PlayerBuilder(Context context) {
        this.context = context;
    }
}
