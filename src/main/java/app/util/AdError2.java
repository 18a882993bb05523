/*
 * Runs tasks on the main thread through a Handler on the main looper.
 */
package app.util;

import android.os.Handler;
import android.os.Looper;

/**
 * Hands the router's session work to the main thread.
 */
public class AdError2 {
    private static final Handler mainHandler = new Handler(Looper.getMainLooper());

    public static void runOnUiThread(Runnable task) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            task.run();
        } else {
            mainHandler.post(task);
        }
    }

    /**
     * Unlike runOnUiThread, this always queues, even on the main thread, so the task runs only
     * after the current message returns.
     */
    public static void execute(Runnable task) {
        mainHandler.post(task);
    }
}
