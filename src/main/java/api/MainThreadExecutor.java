package api;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.Executor;

/**
 * Hands the request answers to the main thread, where the screens take them.
 */
public final class MainThreadExecutor implements Executor {

    public final Handler handler = new Handler(Looper.getMainLooper());

    @Override
    public void execute(Runnable command) {
        handler.post(command);
    }
}
