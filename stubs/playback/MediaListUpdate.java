// Stand-in for ExoPlayer's MediaSourceListUpdateMessage (not rebuilt): a new playlist for the playback thread.
package playback;

import java.util.List;
import source.ShuffleOrder;

public class MediaListUpdate {
    public List entries;
    public int windowIndex;

    public MediaListUpdate(List entries, ShuffleOrder shuffleOrder, int windowIndex, long positionUs) {
        this.entries = entries;
        this.windowIndex = windowIndex;
    }
}
