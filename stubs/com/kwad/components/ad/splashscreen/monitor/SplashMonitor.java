// Stand-in for the bundled ad SDK's splash monitor (telemetry): skip clicks are recorded where the project can read
// them back.
package com.kwad.components.ad.splashscreen.monitor;

import com.kwad.sdk.core.response.model.AdTemplate;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public final class SplashMonitor {
    private static final SplashMonitor INSTANCE = new SplashMonitor();
    /** The ads whose skip was clicked, in order. */
    public final List<AdTemplate> skipClicks = new CopyOnWriteArrayList<>();

    public static SplashMonitor getInstance() {
        return INSTANCE;
    }

    public void reportSkipClick(AdTemplate adTemplate) {
        skipClicks.add(adTemplate);
    }
}
