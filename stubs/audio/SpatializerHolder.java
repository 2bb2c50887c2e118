// Stand-in for ExoPlayer's SpatializerWrapperV32 (not rebuilt): watches the device spatializer.
package audio;

import android.content.Context;
import android.media.AudioManager;
import android.media.Spatializer;
import android.os.Handler;
import android.os.Looper;
import selection.SpatializerListener;

public class SpatializerHolder {
    public Spatializer spatializer;
    public Handler handler = new Handler(Looper.getMainLooper());
    public SpatializerListener listener = new SpatializerListener();

    public SpatializerHolder(Context context) {
        // Unlike ExoPlayer, a missing AudioManager is not checked for here.
        spatializer = ((AudioManager) context.getSystemService(Context.AUDIO_SERVICE)).getSpatializer();
        spatializer.addOnSpatializerStateChangedListener(context.getMainExecutor(), listener);
    }
}
