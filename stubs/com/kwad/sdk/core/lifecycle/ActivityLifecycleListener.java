// Stand-in for the bundled ad SDK's activity lifecycle listener type.
package com.kwad.sdk.core.lifecycle;

import android.app.Application;

public interface ActivityLifecycleListener extends Application.ActivityLifecycleCallbacks {
}
