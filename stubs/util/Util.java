// Stand-in for ExoPlayer's Util (not rebuilt).
package util;

import android.os.Build;

public class Util {
    public static final int SDK_INT = Build.VERSION.SDK_INT;
    public static final String DEVICE_DEBUG_INFO = Build.DEVICE + ", " + Build.MODEL + ", " + Build.MANUFACTURER + ", " + SDK_INT;

    // The unset (Long.MIN_VALUE + 1) and end-of-source (Long.MIN_VALUE) markers stay as they are.
    public static long msToUs(long timeMs) {
        return timeMs <= -9223372036854775807L ? timeMs : timeMs * 1000;
    }
}
