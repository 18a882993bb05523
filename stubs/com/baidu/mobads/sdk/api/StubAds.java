// Stand-in for the Baidu ad SDK class of this name: no ad service is reached; a load answers one plain ad built from the request.
package com.baidu.mobads.sdk.api;

import android.os.Handler;
import android.os.Looper;

/** The load outcome shared by the stand-in ads: a test may make the next load fail. */
public final class StubAds {
    private static String nextFailure;

    private StubAds() {
    }

    /** For tests: the next load of any Baidu stand-in fails with this message. */
    public static void failNextLoad(String message) {
        nextFailure = message;
    }

    static String takeFailure() {
        String message = nextFailure;
        nextFailure = null;
        return message;
    }

    static void post(Runnable task) {
        new Handler(Looper.getMainLooper()).post(task);
    }
}
