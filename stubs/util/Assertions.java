// Stand-in for ExoPlayer's Assertions and Log (not rebuilt).
package util;

import android.util.Log;

public class Assertions {
    public static void checkState(boolean state) {
        if (!state) throw new IllegalStateException();
    }

    public static <T> T checkNotNull(T value) {
        if (value == null) throw new NullPointerException();
        return value;
    }

    public static void logInfo(String tag, String message) {
        Log.i(tag, message);
    }
}
