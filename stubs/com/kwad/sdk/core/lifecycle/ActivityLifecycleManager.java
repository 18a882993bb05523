// Stand-in for the bundled ad SDK's activity lifecycle hub: its listeners hear the host application's activities.
package com.kwad.sdk.core.lifecycle;

import android.app.Application;
import android.content.Context;

import com.kwad.sdk.service.ServiceProvider;

public final class ActivityLifecycleManager {
    private static final ActivityLifecycleManager INSTANCE = new ActivityLifecycleManager();

    public static ActivityLifecycleManager getInstance() {
        return INSTANCE;
    }

    private static Application application() {
        Context context = ServiceProvider.getContext();
        return context == null ? null : (Application) context.getApplicationContext();
    }

    public void registerListener(ActivityLifecycleListener listener) {
        Application application = application();
        if (application != null) {
            application.registerActivityLifecycleCallbacks(listener);
        }
    }

    public void unregisterListener(ActivityLifecycleListener listener) {
        Application application = application();
        if (application != null) {
            application.unregisterActivityLifecycleCallbacks(listener);
        }
    }
}
