// Stand-in for the bundled ad SDK's app foreground state: the app is active while one of its activities is current.
package com.kwad.components.core.state;

import com.kwad.sdk.core.lifecycle.LifecycleHelper;

public final class AppStateManager {
    private static final AppStateManager INSTANCE = new AppStateManager();

    public static AppStateManager getInstance() {
        return INSTANCE;
    }

    public boolean isActive() {
        return LifecycleHelper.getCurrentActivity() != null;
    }
}
