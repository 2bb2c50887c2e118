// Stand-in for ExoPlayer's HandlerWrapper (not rebuilt).
package util;

import android.os.Handler;
import android.os.Looper;

public class HandlerWrapper {
    public Handler handler;

    public HandlerWrapper(Looper looper) {
        handler = new Handler(looper);
    }

    public boolean post(Runnable runnable) {
        return handler.post(runnable);
    }
}
