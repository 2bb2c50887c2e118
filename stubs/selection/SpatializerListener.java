// Stand-in for ExoPlayer's spatializer state listener (not rebuilt): tracks are not re-selected.
package selection;

import android.media.Spatializer;

public class SpatializerListener implements Spatializer.OnSpatializerStateChangedListener {
    @Override
    public void onSpatializerEnabledChanged(Spatializer spatializer, boolean enabled) {
    }

    @Override
    public void onSpatializerAvailableChanged(Spatializer spatializer, boolean available) {
    }
}
