// Stand-in for the ad SDK's build flags.
package com.kwad.framework.config;

public final class FrameworkConfig {
    public static boolean isDebug = false;
    public static boolean softDecode = false;
}
