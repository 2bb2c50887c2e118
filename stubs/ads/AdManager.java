// Stand-in for Google Mobile Ads' BaseAdView (not rebuilt): an empty banner frame.
package ads;

import android.content.Context;
import android.widget.FrameLayout;

public class AdManager extends FrameLayout {
    public AdManager(Context context) {
        super(context);
    }

    // No ad is ever shown, so there is nothing to pause, resume or release.
    public void pause() {
    }

    public void resume() {
    }

    public void destroy() {
    }
}
