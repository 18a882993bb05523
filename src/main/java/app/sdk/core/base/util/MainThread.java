/*
 * Creates one Handler on the main looper when the class loads and hands it out for posting work
 * there.
 */
package app.sdk.core.base.util;

import android.os.Handler;
import android.os.Looper;

/** The main thread's handler. */
public final class MainThread {

    private static final Handler MAIN_HANDLER = new Handler(Looper.getMainLooper());

    private MainThread() {
    }

    public static Handler getMainHandler() {
        return MAIN_HANDLER;
    }
}
