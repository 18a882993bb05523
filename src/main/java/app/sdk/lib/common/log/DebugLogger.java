package app.sdk.lib.common.log;

import app.assets.archive.Logger2;

/** Debug log lines with a tag, written through the app's log manager. */
public class DebugLogger {

    public static void debug(String tag, String message) {
        Logger2.debug(tag, message);
    }
}
