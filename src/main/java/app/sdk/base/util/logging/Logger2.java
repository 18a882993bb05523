package app.sdk.base.util.logging;

import android.util.Log;

/** Debug log lines with a tag. */
public class Logger2 {

    public static void debug(String tag, String message) {
        Log.d(tag, String.valueOf(message));
    }
}
