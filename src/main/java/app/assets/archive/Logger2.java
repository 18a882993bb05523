/*
 * Static helpers forward a tag, a message and an optional Throwable to
 * LogManager.getInstance().printLog at priority 2, 3 or 5, the values android.util.Log uses for
 * VERBOSE, DEBUG and WARN. A few helpers first build the message or add a stack trace.
 */
package app.assets.archive;

import android.util.Log;

import androidx.annotation.NonNull;

import com.chi.lp.StringDecoder;

import app.logging.LogManager;

import java.util.List;

public final class Logger2 {
    private Logger2() {
    }

    public static void debug(String str, String str2) {
        LogManager.getInstance().printLog(3, str, str2, null);
    }

    public static void verboseThrowable(String str, String str2, Throwable th) {
        LogManager.getInstance().printLog(2, str, str2, th);
    }

    public static void debugObject(String str, Object obj) {
        // obj must be non-null, since getClass is called on it; for one class name the current
        // stack trace is also written through Log.d directly, outside LogManager.
        if (app.text.codec.base.impl.TextDecoder.decode(new byte[0], 108).equals(obj.getClass().getName())) {
            Log.d(app.text.codec.base.impl.TextDecoder.decode(new byte[0], 71), Log.getStackTraceString(new Throwable()));
        }
        LogManager.getInstance().printLog(3, str, obj.toString(), null);
    }

    public static void debugThrowable(String str, String str2, Throwable th) {
        LogManager.getInstance().printLog(3, str, str2, th);
    }

    public static void verbose(String str, String str2) {
        LogManager.getInstance().printLog(2, str, str2, null);
    }

    public static void warnThrowable(String str, String str2, Throwable th) {
        LogManager.getInstance().printLog(5, str, str2, th);
    }

    /**
     * Hands the list to LogManager.addTags; this method prints nothing itself.
     */
    public static void printList(List<String> list) {
        LogManager.getInstance().addTags(list);
    }

    public static void debugIntArray(String str, int[] iArr) {
        // Null arrays and arrays shorter than two log nothing; only the first two values are used,
        // so {4, 7, 9} logs 4 and 7 with fixed text around them.
        if (iArr != null && iArr.length >= 2) {
            LogManager.getInstance().printLog(3, str, StringDecoder.decode(new byte[0], 149) + iArr[0] + app.text.codec.base.impl.TextDecoder.decode(new byte[0], 169) + iArr[1], null);
        }
    }

    public static void debugError(String str, String str2, Throwable th) {
        LogManager.getInstance().printLog(3, str, str2, th);
    }

    public static void debugWithStack(@NonNull String str, String str2) {
        if (str.equals(app.text.codec.base.impl.TextDecoder.decode(new byte[0], 226))) {
            LogManager.getInstance().printLog(3, str, Log.getStackTraceString(new Throwable()), null);
        }
        LogManager.getInstance().printLog(3, str, str2, null);
    }

    public static void debugException(String str, String str2, Throwable th) {
        LogManager.getInstance().printLog(3, str, str2, th);
    }

    public static void warn(String str, String str2) {
        LogManager.getInstance().printLog(5, str, str2, null);
    }

    public static void log(String str, String str2) {
        LogManager.getInstance().printLog(3, str, str2, null);
    }

    public static void errorThrowable(String str, Throwable th) {
        // Logs at priority 5 with an empty message, so only the Throwable carries detail.
        LogManager.getInstance().printLog(5, str, "", th);
    }

    public static void debugFormat(String str, Object... objArr) {
        StringBuilder sb = new StringBuilder();
        // objArr[0] is read without a length check, so an empty argument list throws
        // ArrayIndexOutOfBoundsException; a non-String first argument leaves the logged message
        // empty.
        if (objArr[0] instanceof String) {
            sb.append(objArr[0] + app.text.codec.base.impl.TextDecoder.decode(new byte[0], 118));
        }
        LogManager.getInstance().printLog(3, str, sb.toString(), null);
    }
}
