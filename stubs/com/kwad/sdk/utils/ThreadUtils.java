// Stand-in for the bundled ad SDK's thread helpers: main-thread posting through one Handler.
package com.kwad.sdk.utils;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;

import java.io.Closeable;

public final class ThreadUtils {
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    public static void runOnUiThread(Runnable r) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            r.run();
        } else {
            MAIN.post(r);
        }
    }

    public static void postOnUiThread(Runnable r) {
        MAIN.post(r);
    }

    public static void runOnUiThreadDelay(Runnable r, long delayMillis) {
        MAIN.postDelayed(r, delayMillis);
    }

    public static void runOnUiThreadDelay(Runnable r, Object token, long delayMillis) {
        MAIN.postAtTime(r, token, android.os.SystemClock.uptimeMillis() + delayMillis);
    }

    public static void postDelayed(Runnable r, Object token, long delayMillis) {
        runOnUiThreadDelay(r, token, delayMillis);
    }

    public static void runDelayed(Runnable r, long delayMillis) {
        MAIN.postDelayed(r, delayMillis);
    }

    public static void runDelayed(Runnable r, Object token, long delayMillis) {
        runOnUiThreadDelay(r, token, delayMillis);
    }

    public static void removeCallbacks(Runnable r) {
        MAIN.removeCallbacks(r);
    }

    public static void removeUiThreadRunnable(Runnable r) {
        MAIN.removeCallbacks(r);
    }

    public static boolean hasText(String s) {
        return !TextUtils.isEmpty(s);
    }

    public static String throwableToString(Throwable t) {
        return Log.getStackTraceString(t);
    }

    public static void closeQuietly(Closeable c) {
        if (c != null) {
            try {
                c.close();
            } catch (Exception ignored) {
            }
        }
    }
}
