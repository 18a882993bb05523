// Stand-in for the Pangle (CSJ) ad SDK class of this name: no ad service is reached; a load answers one plain ad built from the request.
package com.bytedance.sdk.openadsdk;

public class TTAdSdk {
    private static final TTAdManager MANAGER = new StubAds.Manager();

    public static TTAdManager getAdManager() {
        return MANAGER;
    }

    /** For tests: the next load answers onError with this code and message instead of an ad. */
    public static void failNextLoad(int code, String message) {
        StubAds.failCode = code;
        StubAds.failMessage = message;
    }
}
