// Stand-in for Google Mobile Ads' load result delivery (not rebuilt): every load answers "no fill".
package interstitial;

import android.os.Handler;
import android.os.Looper;

import adcallbacks.AdError;

public class NoFillTask implements Runnable {
    public final LoadCallback callback;

    public NoFillTask(LoadCallback callback) {
        this.callback = callback;
    }

    // The failure reaches the callback on the main thread, after the load call returns.
    public static void post(LoadCallback callback) {
        new Handler(Looper.getMainLooper()).post(new NoFillTask(callback));
    }

    @Override
    public void run() {
        callback.onAdFailed(new AdError(3, "No fill."));
    }
}
