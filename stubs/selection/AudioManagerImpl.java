// Stand-in for ExoPlayer's DefaultTrackSelector (not rebuilt): holds the spatializer watch and what the player gave it.
package selection;

import android.content.Context;
import audio.SpatializerHolder;
import bandwidth.BandwidthMeter;
import util.Util;

public class AudioManagerImpl {
    public Object lock = new Object();
    public SpatializerHolder spatializer;
    public Object invalidationListener;
    public BandwidthMeter bandwidthMeter;

    public AudioManagerImpl(Context context) {
        if (Util.SDK_INT >= 32) spatializer = new SpatializerHolder(context);
    }
}
