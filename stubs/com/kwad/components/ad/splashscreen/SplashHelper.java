// Stand-in for the bundled ad SDK's splash settings read from an ad.
package com.kwad.components.ad.splashscreen;

import com.kwad.sdk.core.response.model.AdInfo;

public final class SplashHelper {
    /** Whether the whole splash area takes clicks: the ad's full-screen click switch is on. */
    public static boolean isFullScreenEnabled(AdInfo adInfo) {
        return adInfo != null && adInfo.adSplashInfo != null && adInfo.adSplashInfo.fullScreenClickSwitch == 1;
    }
}
