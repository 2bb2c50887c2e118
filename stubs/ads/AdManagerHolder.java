// Stand-in for Google Mobile Ads' AdView banner (not rebuilt): loads show nothing.
package ads;

import android.content.Context;

public class AdManagerHolder extends AdManager {
    public String adUnitId;

    public AdManagerHolder(Context context) {
        super(context);
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    // No fill: the banner stays empty.
    public void loadAd(AdRequestWrapper request) {
    }
}
