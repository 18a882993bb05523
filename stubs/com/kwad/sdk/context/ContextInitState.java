// Stand-in for the ad SDK's init flag: the SDK counts as initialized once the host has handed it a context.
package com.kwad.sdk.context;

import com.kwad.sdk.service.ServiceProvider;

public final class ContextInitState {
    private static final ContextInitState INSTANCE = new ContextInitState();

    public static ContextInitState getInstance() {
        return INSTANCE;
    }

    public boolean isInitialized() {
        return ServiceProvider.getContext() != null;
    }
}
