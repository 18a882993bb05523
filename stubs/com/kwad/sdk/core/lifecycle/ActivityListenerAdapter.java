// Stand-in for the bundled ad SDK's activity listener with empty callbacks.
package com.kwad.sdk.core.lifecycle;

import android.app.Activity;

public class ActivityListenerAdapter implements ActivityListener<Activity> {
    @Override
    public void onTargetDestroyed(Object target) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
    }
}
