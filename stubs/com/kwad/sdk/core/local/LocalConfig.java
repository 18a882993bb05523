// Stand-in for the bundled ad SDK's on-device settings: each switch answers the SDK's plain default (off),
// and the values the reward flow hands in are kept.
package com.kwad.sdk.core.local;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public final class LocalConfig {
    private static final Map<String, Integer> RECORDED = new ConcurrentHashMap<>();

    private LocalConfig() {
    }

    public static boolean isOrientationSwitchEnabled() {
        return false;
    }

    public static boolean Gx() {
        return false;
    }

    public static void e(String key, int value) {
        RECORDED.put(key, value);
    }
}
