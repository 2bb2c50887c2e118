// Stand-in for ExoPlayer's MediaItem.LocalConfiguration (not rebuilt): only the uri is used.
package playback;

import android.net.Uri;
import collect.RegularList;
import java.util.List;

public class LocalConfiguration {
    public Uri uri;

    public LocalConfiguration(Uri uri, String mimeType, DrmConfiguration drm, Object ads, List streamKeys,
            String customCacheKey, RegularList subtitles, Object tag) {
        this.uri = uri;
    }
}
