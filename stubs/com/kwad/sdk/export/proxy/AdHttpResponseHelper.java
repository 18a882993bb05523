// Stand-in for the ad SDK's null-safe listener notifications.
package com.kwad.sdk.export.proxy;

public final class AdHttpResponseHelper {
    public static void notifyResponseStart(AdHttpResponseListener l) {
        if (l != null) {
            l.onResponseStart();
        }
    }

    public static boolean notifyResponseProgress(AdHttpResponseListener l, long read, long total) {
        return l != null && l.onResponseProgress(read, total);
    }

    public static void notifyResponseEnd(AdHttpResponseListener l) {
        if (l != null) {
            l.onResponseEnd();
        }
    }
}
