// Stand-in for Google Mobile Ads' AdRequest (not rebuilt).
package ads;

import adrequest.AdRequestBuilder;

public class AdRequestWrapper {
    public final AdRequestBuilder builder;

    public AdRequestWrapper(AdRequestBuilder builder) {
        this.builder = builder;
    }
}
