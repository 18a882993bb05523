// Stand-in for the bundled ad SDK's check that the host supports its native cards: it does.
package com.kwad.sdk.utils;

public final class SupportUtils {
    private SupportUtils() {
    }

    public static boolean isSupported() {
        return true;
    }
}
