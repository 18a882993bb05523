// Stand-in for the bundled ad SDK's run state: whether it runs in a debuggable host.
package com.kwad.sdk;

import android.content.Context;
import android.content.pm.ApplicationInfo;

import com.kwad.sdk.service.ServiceProvider;

public final class SdkState {
    private static final SdkState INSTANCE = new SdkState();

    public static SdkState getInstance() {
        return INSTANCE;
    }

    public boolean isDebug() {
        Context context = ServiceProvider.getContext();
        return context != null && (context.getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0;
    }
}
