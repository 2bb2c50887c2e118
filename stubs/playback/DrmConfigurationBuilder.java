// Stand-in for ExoPlayer's MediaItem.DrmConfiguration.Builder (not rebuilt): nothing set means no DRM.
package playback;

import android.net.Uri;
import java.util.UUID;

public class DrmConfigurationBuilder {
    public UUID scheme;
    public Uri licenseUri;
}
