/*
 * Runs work on the main looper through one shared Handler.
 */
package app.assets.archive;

import android.os.Handler;
import android.os.Looper;

/** Runs work on the main thread. */
public class MainThread2 {
    private static final Handler HANDLER = new Handler(Looper.getMainLooper());

    public static void post2(Runnable runnable) {
        // A caller already on the main thread runs the runnable at once, before this method
        // returns; any other thread queues it.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            runnable.run();
        } else {
            HANDLER.post(runnable);
        }
    }

    public static void postDelayed2(Runnable runnable, long delayMillis) {
        // This always queues, even when called on the main thread.
        HANDLER.postDelayed(runnable, delayMillis);
    }
}
