// Stand-in for Google Mobile Ads' AdRequest.Builder (not rebuilt).
package adrequest;

public class AdRequestBuilder {
    public final int value;

    public AdRequestBuilder(int value) {
        this.value = value;
    }
}
