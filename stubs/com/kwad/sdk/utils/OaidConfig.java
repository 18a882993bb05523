// Stand-in for the ad SDK's OAID collection switch; collection is on by default.
package com.kwad.sdk.utils;

public final class OaidConfig {
    public static boolean isOaidCollectEnabled() {
        return true;
    }
}
