// Stand-in for the Pangle (CSJ) ad SDK class of this name: no ad service is reached; a load answers one plain ad built from the request.
package com.bytedance.sdk.openadsdk;

import android.content.Context;

public class TTAdSdk {
    private static final TTAdManager MANAGER = new StubAds.Manager();

    private static String appId;

    /** Setting: where the plain ad's one image is fetched, a server on this machine (a test points it at its own). */
    public static volatile String imageUrl = "http://localhost/ad.png";

    /** Starts the SDK for that app id; the callback hears at once that it started. */
    public static void init(Context context, TTAdConfig config, InitCallback callback) {
        appId = config.getAppId();
        callback.success();
    }

    public static boolean isInitSuccess() {
        return appId != null;
    }

    public interface InitCallback {
        void success();

        void fail(int code, String message);
    }

    public static TTAdManager getAdManager() {
        return MANAGER;
    }

    /** For tests: the next load answers onError with this code and message instead of an ad. */
    public static void failNextLoad(int code, String message) {
        StubAds.failCode = code;
        StubAds.failMessage = message;
    }
}
