// Stand-in for ExoPlayer's DefaultMediaSourceFactory (not rebuilt).
package playback;

import source.MediaSource;

public class MediaSourceFactory {
    public MediaSource createMediaSource(MediaItem item) {
        return new MediaSource(item);
    }
}
