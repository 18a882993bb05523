// Stand-in for the bundled ad SDK's full-screen ad limits: read from the SDK's config.
package com.kwad.components.ad.fullscreen.config;

import com.kwad.sdk.core.config.ConfigManager2;

public final class FullscreenLimits {
    /** Full-screen ads allowed a day. */
    public static int getMaxShowCount() {
        return ConfigManager2.getMaxShowCount();
    }
}
