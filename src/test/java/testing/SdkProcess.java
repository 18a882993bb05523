package testing;

import android.app.Application;

import org.robolectric.util.ReflectionHelpers;

import app.ads.manager.SdkBootstrap;

/**
 * A new process for the ad SDK's start-up. SdkBootstrap runs each step once a process, and the tests share one JVM,
 * so only the first test's Application got its activity callbacks: this clears its once-only state and makes the
 * Application's own two SdkBootstrap calls again for this test's Application.
 */
public final class SdkProcess {
    private SdkProcess() {
    }

    public static void restart(Application app) {
        for (String flag : new String[]{"appCreated", "baseContextAttached", "sdkReady"}) {
            ReflectionHelpers.setStaticField(SdkBootstrap.class, flag, false);
        }
        ReflectionHelpers.setStaticField(SdkBootstrap.class, "pendingActivity", null);
        SdkBootstrap.attachContext(app, app.getBaseContext());
        SdkBootstrap.initApplication(app);
    }
}
