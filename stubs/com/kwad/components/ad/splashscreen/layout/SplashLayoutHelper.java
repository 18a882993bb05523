// Stand-in for the bundled ad SDK's splash layout choices: where the skip control stands.
package com.kwad.components.ad.splashscreen.layout;

import com.kwad.sdk.core.response.model.AdInfo;

public final class SplashLayoutHelper {
    private SplashLayoutHelper() {
    }

    /** Whether the skip control stands at the right (its default place, position 0). */
    public static boolean isRightAligned(AdInfo adInfo) {
        return adInfo.adSplashInfo == null || adInfo.adSplashInfo.skipButtonPosition == 0;
    }
}
