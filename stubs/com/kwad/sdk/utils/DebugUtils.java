// Stand-in for the bundled ad SDK's debug log: lines go to android.util.Log.
package com.kwad.sdk.utils;

import android.util.Log;

public final class DebugUtils {
    private DebugUtils() {
    }

    public static void logDebug(String tag, String msg) {
        Log.d(String.valueOf(tag), String.valueOf(msg));
    }
}
