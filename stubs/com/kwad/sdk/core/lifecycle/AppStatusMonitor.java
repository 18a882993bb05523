// Stand-in for the bundled ad SDK's watch of the host app's foreground state: it counts the host's started
// activities and tells its listeners when the count leaves and comes back to zero.
package com.kwad.sdk.core.lifecycle;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;

import com.kwad.sdk.service.ServiceProvider;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public final class AppStatusMonitor {
    private static final List<AppStatusListener> LISTENERS = new CopyOnWriteArrayList<>();
    private static boolean initialized;
    private static int startedActivities;

    private AppStatusMonitor() {
    }

    public static synchronized void init() {
        Context context = ServiceProvider.getContext();
        if (initialized || context == null) {
            return;
        }
        initialized = true;
        ((Application) context.getApplicationContext()).registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
            @Override
            public void onActivityStarted(Activity activity) {
                if (startedActivities++ == 0) {
                    for (AppStatusListener listener : LISTENERS) {
                        listener.onBackToForeground();
                    }
                }
            }

            @Override
            public void onActivityStopped(Activity activity) {
                if (startedActivities > 0 && --startedActivities == 0) {
                    for (AppStatusListener listener : LISTENERS) {
                        listener.onBackToBackground();
                    }
                }
            }

            @Override
            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
            }

            @Override
            public void onActivityResumed(Activity activity) {
            }

            @Override
            public void onActivityPaused(Activity activity) {
            }

            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
            }

            @Override
            public void onActivityDestroyed(Activity activity) {
            }
        });
    }

    public static void addListener(AppStatusListener listener) {
        LISTENERS.add(listener);
    }

    public static void removeListener(AppStatusListener listener) {
        LISTENERS.remove(listener);
    }

    public static boolean isAppOnForeground() {
        return startedActivities > 0;
    }
}
