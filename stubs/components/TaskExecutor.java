// Stand-in for the UMP consent SDK's background executor (not rebuilt): one worker thread.
package components;

import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public class TaskExecutor extends ThreadPoolExecutor {
    public TaskExecutor() {
        super(1, 1, 1, TimeUnit.SECONDS, new LinkedBlockingQueue<Runnable>());
        // The idle thread ends, so unused providers leave no thread behind.
        allowCoreThreadTimeOut(true);
    }
}
