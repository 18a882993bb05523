/*
 * Writes router messages to the Android log under one tag through a single shared instance. get,
 * getInstance and getLogger all return it. The paired methods d and log both log at debug level,
 * and w and warn both log at warn level.
 */
package app.core2.util;

import android.util.Log;

import java.util.Arrays;

/**
 * The router's log: each message with its arguments appended, at the level its method names.
 */
public class DebugLog {
    private static final String TAG = "Router";
    private static final DebugLog INSTANCE = new DebugLog();

    public static DebugLog get() {
        return INSTANCE;
    }

    public static DebugLog getInstance() {
        return INSTANCE;
    }

    public static DebugLog getLogger() {
        return INSTANCE;
    }

    public void d(String message, Object... args) {
        Log.d(TAG, format(message, args));
    }

    public void log(String message, Object... args) {
        Log.d(TAG, format(message, args));
    }

    public void logEvent(String message, Object... args) {
        Log.i(TAG, format(message, args));
    }

    public void w(String message, Object... args) {
        Log.w(TAG, format(message, args));
    }

    public void warn(String message, Object... args) {
        Log.w(TAG, format(message, args));
    }

    public void error(String message, Object... args) {
        Log.e(TAG, format(message, args));
    }

    /**
     * With no arguments the message stands alone; otherwise the argument array is appended after a
     * space, so ("failed", "A", 2) gives "failed [A, 2]".
     */
    private static String format(String message, Object... args) {
        return args == null || args.length == 0 ? message : message + " " + Arrays.toString(args);
    }
}
