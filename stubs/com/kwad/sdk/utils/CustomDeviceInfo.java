// Stand-in for the ad SDK's host-supplied device info; the host supplies none here.
package com.kwad.sdk.utils;

public final class CustomDeviceInfo {
    public static boolean isEnabled() {
        return false;
    }

    public static String getOaid() {
        return "";
    }
}
