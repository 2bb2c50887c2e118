// Stand-in for ExoPlayer's MediaSource (not rebuilt): one item, as a one-window placeholder timeline.
package source;

import java.util.Collections;
import java.util.Random;
import playback.MediaItem;
import playback.Timeline;

public class MediaSource {
    public Timeline timeline;

    public MediaSource(MediaItem item) {
        timeline = new Timeline(Collections.singletonList(item), new ShuffleOrder(new int[1], new Random()));
    }
}
