package app.util;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Runs a route handler on the thread its binding asks for: 1 the main thread, 2 a background thread, else the
 * caller's.
 */
public class ThreadDispatcher {
    private static final ExecutorService background = Executors.newCachedThreadPool();

    public static void dispatch(int threadMode, Runnable task) {
        if (threadMode == 1) {
            AdError2.runOnUiThread(task);
        } else if (threadMode == 2) {
            background.execute(task);
        } else {
            task.run();
        }
    }
}
