// Stand-in for the bundled ad SDK's SdkInfoUtils: the SdkInfo type an ad log carries (the touch coordinates of a click).
package com.kwad.sdk.utils;

public final class SdkInfoUtils {
    public static class SdkInfo {
        public float downX;
        public float downY;
    }
}
