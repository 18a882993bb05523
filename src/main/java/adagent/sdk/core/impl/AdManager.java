package adagent.sdk.core.impl;

import android.app.Application;

/** The Kuaishou SDK's start: the agents load nothing until it has run with the network's app id. */
public final class AdManager {
    public static boolean initialized;
    public static String appId;

    private AdManager() {
    }

    public static void init(Application application, String appId) {
        AdManager.appId = appId;
        initialized = application != null;
    }
}
