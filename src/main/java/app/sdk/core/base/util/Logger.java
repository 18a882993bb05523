package app.sdk.core.base.util;

import android.util.Log;

/** Debug logging for the image loader. */
public final class Logger {

    private Logger() {
    }

    public static void debug(String tag, String msg) {
        Log.d(tag, msg);
    }
}
