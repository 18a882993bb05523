// Stand-in for the ad SDK's start record: the SDK starts with the process here, so its start time is the process's.
package com.kwad.sdk;

import android.os.Process;

public final class SdkInitState {
    private static final SdkInitState INSTANCE = new SdkInitState();

    public static SdkInitState getInstance() {
        return INSTANCE;
    }

    public long getInitStartTime() {
        return Process.getStartElapsedRealtime();
    }
}
