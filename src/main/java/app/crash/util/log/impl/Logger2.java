package app.crash.util.log.impl;

/** The crash client's log lines: handed on to the SDK core's logger. */
public class Logger2 {

    public static void debug(String tag, String message) {
        app.core.sdk.common.util.Logger2.debug(tag, message);
    }

    public static void debugWithStack(String tag, String message) {
        app.core.sdk.common.util.Logger2.debugWithStack(tag, message);
    }
}
