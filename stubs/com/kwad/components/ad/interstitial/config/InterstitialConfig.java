// Stand-in for the bundled ad SDK's interstitial server config. No config server is reached here: no close
// countdown is configured, so callers keep their own default.
package com.kwad.components.ad.interstitial.config;

import com.kwad.sdk.core.response.model.AdInfo;

public final class InterstitialConfig {
    public static int getCloseCountdownSeconds(AdInfo adInfo) {
        return 0;
    }
}
