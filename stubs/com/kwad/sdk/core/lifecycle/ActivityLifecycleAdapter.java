// Stand-in for the bundled ad SDK's activity lifecycle listener with empty callbacks.
package com.kwad.sdk.core.lifecycle;

import android.app.Activity;
import android.os.Bundle;

public class ActivityLifecycleAdapter implements ActivityLifecycleListener {
    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
    }

    @Override
    public void onActivityStarted(Activity activity) {
    }

    @Override
    public void onActivityResumed(Activity activity) {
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
    }
}
