/*
 * Routes log messages to a single static listener and declares several native entry points
 * implemented in a native library. Calling any of them before that library is loaded throws
 * UnsatisfiedLinkError. Only the last listener passed to setListener is kept, and passing null
 * clears it.
 */
package com.ad.kuaishou;

import android.util.Log;

import com.chi.lp.StringDecoder;

import sdk.util.text.codec.impl.TextDecoder;

public class NativeLogBridge {
    private static LogListener listener;

    public interface LogListener {
        void onLog(int level, String tag, String message);
    }

    public static void setListener(LogListener newListener) {
        listener = newListener;
    }

    // Forwards to the registered listener, or logs an error when none is set
    public static void dispatchLog(int level, String tag, String message) {
        // The field is read once into a local, so a concurrent setListener between the null check
        // and the call cannot cause a NullPointerException.
        LogListener logListener = listener;
        if (logListener != null) {
            logListener.onLog(level, tag, message);
        } else {
            Log.e(TextDecoder.decode(new byte[]{}, 90), StringDecoder.decode(new byte[]{}, 50));
        }
    }

    public static native void tLxGs(String module, String function, String message);

    public static native void bJiNyOXa(String value);

    public static native void QAmvjl(String module, String function, String message);

    public static native void ZwGQzOgiubyqafhIE(int module, int function);

    public static native void zroKbmXBUWNMtggQATF(int module, int function);

    public static native void ZSRZ(String value);

    public static native void LtisdRSKcyMuwx(String value);

    public static native void cfJlPYr(int level);
}
