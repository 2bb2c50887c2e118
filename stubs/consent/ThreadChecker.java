// Stand-in for the UMP consent SDK's thread check (not rebuilt).
package consent;

import android.os.Looper;

public class ThreadChecker {
    public static void checkMainThread() {
        if (Looper.myLooper() != Looper.getMainLooper()) {
            throw new IllegalStateException("Not in main thread.");
        }
    }
}
