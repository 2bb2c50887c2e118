// Stand-in for ExoPlayer's DefaultAnalyticsCollector (not rebuilt): collects nothing, only is released.
package analytics;

import android.os.Looper;
import util.HandlerWrapper;

public class AnalyticsCollector {
    public HandlerWrapper handler = new HandlerWrapper(Looper.getMainLooper());
    public boolean released;

    public void releaseInternal() {
        released = true;
    }
}
