// Stand-in for ExoPlayer's MediaSourceList.MediaSourceHolder (not rebuilt): a playlist source with its own uid.
package playback;

import source.MediaSource;

public class PlaylistEntry {
    public Object uid = new Object();
    public MediaSource mediaSource;

    public PlaylistEntry(MediaSource mediaSource, boolean useLazyPreparation) {
        this.mediaSource = mediaSource;
    }
}
