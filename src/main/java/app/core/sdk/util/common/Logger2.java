package app.core.sdk.util.common;

/** Debug log lines with a tag and the calling place; hands on to the app's log printer. */
public class Logger2 {

    public static void debugWithStack(String tag, String message) {
        app.assets.archive.Logger2.debugWithStack(tag, message);
    }
}
