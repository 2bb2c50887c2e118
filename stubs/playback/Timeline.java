// Stand-in for ExoPlayer's Timeline (not rebuilt): a fixed list of windows and their shuffle order.
package playback;

import java.util.ArrayList;
import java.util.List;
import source.ShuffleOrder;

public class Timeline {
    public ArrayList windows;
    public ShuffleOrder shuffleOrder;
    public int windowCount;

    public Timeline(List windows, ShuffleOrder shuffleOrder) {
        this.windows = new ArrayList(windows);
        this.shuffleOrder = shuffleOrder;
        windowCount = windows.size();
    }

    public boolean isEmpty() {
        return windowCount == 0;
    }

    public int getFirstWindowIndex(boolean shuffleModeEnabled) {
        return isEmpty() ? -1 : shuffleModeEnabled ? shuffleOrder.shuffled[0] : 0;
    }
}
