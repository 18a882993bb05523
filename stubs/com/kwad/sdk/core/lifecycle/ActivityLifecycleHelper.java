// Stand-in for the bundled ad SDK's activity watcher: the current activity (from LifecycleHelper) and
// listeners told when an activity of the host application is destroyed.
package com.kwad.sdk.core.lifecycle;

import android.app.Activity;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public final class ActivityLifecycleHelper {
    private static final ActivityLifecycleHelper INSTANCE = new ActivityLifecycleHelper();
    private static final List<ActivityListener<Activity>> LISTENERS = new CopyOnWriteArrayList<>();
    private boolean registered;

    public static ActivityLifecycleHelper getInstance() {
        LifecycleHelper.getInstance();
        INSTANCE.register();
        return INSTANCE;
    }

    private synchronized void register() {
        if (registered) return;
        registered = true;
        ActivityLifecycleManager.getInstance().registerListener(new ActivityLifecycleAdapter() {
            @Override
            public void onActivityDestroyed(Activity activity) {
                for (ActivityListener<Activity> listener : LISTENERS) {
                    listener.onActivityDestroyed(activity);
                }
            }
        });
    }

    public static Activity getCurrentActivity() {
        return LifecycleHelper.getCurrentActivity();
    }

    public static void addListener(ActivityListener<Activity> listener) {
        LISTENERS.add(listener);
    }

    public static void removeListener(ActivityListener<Activity> listener) {
        LISTENERS.remove(listener);
    }
}
