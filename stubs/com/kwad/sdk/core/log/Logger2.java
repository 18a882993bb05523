// Stand-in for the bundled ad SDK's logger: writes to android.util.Log and hands messages to an optional reporter.
package com.kwad.sdk.core.log;

import android.util.Log;

public class Logger2 {
    public interface Reporter {
        void report(String tag, String msg);
    }

    private static volatile Reporter reporter;

    public static void setReporter(Reporter r) {
        reporter = r;
    }

    private static void out(int level, String tag, String msg) {
        Log.println(level, String.valueOf(tag), String.valueOf(msg));
        Reporter r = reporter;
        if (r != null) {
            r.report(tag, msg);
        }
    }

    public static void d(String tag, String msg) {
        out(Log.DEBUG, tag, msg);
    }

    public static void debug(String tag, String msg) {
        out(Log.DEBUG, tag, msg);
    }

    public static void debugWithStack(String tag, String msg) {
        out(Log.DEBUG, tag, msg + '\n' + Log.getStackTraceString(new Throwable()));
    }

    public static void i(String tag, String msg) {
        out(Log.INFO, tag, msg);
    }

    public static void w(String tag, String msg) {
        out(Log.WARN, tag, msg);
    }

    public static void w(String tag, Throwable t) {
        out(Log.WARN, tag, Log.getStackTraceString(t));
    }

    public static void w(String tag, String msg, Throwable t) {
        out(Log.WARN, tag, msg + '\n' + Log.getStackTraceString(t));
    }

    public static void e(String tag, String msg) {
        out(Log.ERROR, tag, msg);
    }

    public static void e(String tag, String msg, Throwable t) {
        out(Log.ERROR, tag, msg + '\n' + Log.getStackTraceString(t));
    }

    public static void printStackTrace(Throwable t) {
        out(Log.ERROR, "Logger2", Log.getStackTraceString(t));
    }

    public static void printStackTraceOnly(Throwable t) {
        Log.e("Logger2", Log.getStackTraceString(t));
    }
}
