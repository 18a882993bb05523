// Stand-in for the bundled ad SDK's switch of its newer request strategy per slot: no strategy config is served here,
// so it is off.
package com.kwad.components.core.service;

import com.kwad.sdk.internal.api.SceneImpl;

public final class RequestStrategyManager {
    private static final RequestStrategyManager INSTANCE = new RequestStrategyManager();

    public static RequestStrategyManager getInstance() {
        return INSTANCE;
    }

    public boolean isEnabled(SceneImpl scene, String strategy) {
        return false;
    }
}
