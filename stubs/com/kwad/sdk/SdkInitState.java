// Stand-in for the ad SDK's start record: the SDK starts with the process here, so its start time is the process's.
package com.kwad.sdk;

import android.os.Process;

public final class SdkInitState {
    private static final SdkInitState INSTANCE = new SdkInitState();

    public static SdkInitState getInstance() {
        return INSTANCE;
    }

    /** Whether the SDK has started: it starts with the host application, so once that is there. */
    public boolean isStarted() {
        return com.kwad.sdk.service.ServiceProvider.getContext() != null;
    }

    public long getInitStartTime() {
        return Process.getStartElapsedRealtime();
    }
}
