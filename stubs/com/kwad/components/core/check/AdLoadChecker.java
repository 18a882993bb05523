// Stand-in for the ad SDK's load-request check. The ad service is not rebuilt: no request is flagged, and the
// check mode is 0 (a flagged request would still load).
package com.kwad.components.core.check;

import com.kwad.sdk.internal.api.SceneImpl;

public final class AdLoadChecker {
    private static final AdLoadChecker INSTANCE = new AdLoadChecker();

    public static AdLoadChecker getInstance() {
        return INSTANCE;
    }

    public boolean check(SceneImpl scene, String method) {
        return false;
    }

    public int getCheckMode() {
        return 0;
    }
}
