// Stand-in for the ad SDK's activity tracker: follows the host application's activities once it has a context.
package com.kwad.sdk.core.lifecycle;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;

import com.kwad.sdk.service.ServiceProvider;

import java.lang.ref.WeakReference;

public final class LifecycleHelper implements Application.ActivityLifecycleCallbacks {
    private static final LifecycleHelper INSTANCE = new LifecycleHelper();
    private static WeakReference<Activity> currentActivity;
    private Application application;

    public static LifecycleHelper getInstance() {
        INSTANCE.attach();
        return INSTANCE;
    }

    private synchronized void attach() {
        if (application != null) return;
        Context context = ServiceProvider.getContext();
        Context appContext = context == null ? null : context.getApplicationContext();
        if (appContext instanceof Application) {
            application = (Application) appContext;
            application.registerActivityLifecycleCallbacks(this);
        }
    }

    public Application getApplication() {
        return application;
    }

    public static Activity getCurrentActivity() {
        return currentActivity == null ? null : currentActivity.get();
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        currentActivity = new WeakReference<>(activity);
    }

    @Override
    public void onActivityStarted(Activity activity) {
    }

    @Override
    public void onActivityResumed(Activity activity) {
        currentActivity = new WeakReference<>(activity);
    }

    @Override
    public void onActivityPaused(Activity activity) {
    }

    @Override
    public void onActivityStopped(Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        if (getCurrentActivity() == activity) currentActivity = null;
    }
}
