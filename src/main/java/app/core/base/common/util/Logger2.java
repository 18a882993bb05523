package app.core.base.common.util;

import android.util.Log;

/** Debug log lines with a tag. */
public class Logger2 {

    public static void debug(String tag, String message) {
        Log.d(tag, String.valueOf(message));
    }

    public static void log(String tag, String message) {
        Log.i(tag, String.valueOf(message));
    }
}
