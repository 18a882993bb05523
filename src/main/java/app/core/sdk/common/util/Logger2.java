package app.core.sdk.common.util;

import android.util.Log;

/** Debug log lines with a tag. */
public class Logger2 {

    public static void debug(String tag, String message) {
        Log.d(tag, String.valueOf(message));
    }

    public static void log(String tag, String message) {
        Log.i(tag, String.valueOf(message));
    }

    public static void verbose(String tag, String message) {
        Log.v(tag, String.valueOf(message));
    }

    public static void warn(String tag, String message) {
        Log.w(tag, String.valueOf(message));
    }

    public static void debugWithStack(String tag, String message) {
        StackTraceElement[] stack = new Throwable().getStackTrace();
        String where = stack.length > 1 ? " (" + stack[1].getFileName() + ":" + stack[1].getLineNumber() + ")" : "";
        Log.d(tag, message + where);
    }
}
