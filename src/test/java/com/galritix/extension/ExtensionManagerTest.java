/*
 * Registers a lifecycle listener and a pay-result callback on the ExtensionManager singleton, then
 * calls each of its application and activity entry points in order. It checks that the listener
 * saw each call once, in the same order, followed by the pay result text.
 */
package com.galritix.extension;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.app.Application;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class ExtensionManagerTest {

    @Test
    public void lifecycleCallsAndPayResultsReachTheListeners() {
        List<String> calls = new ArrayList<>();
        ExtensionManager manager = ExtensionManager.getInstance();
        manager.addLifeCycleListener(new ExtensionManager.LifeCycleListener() {
            // Each callback appends a fixed tag, so the final list shows both which hooks ran and
            // in what order.
            public void onAttachBaseContext(Application application) { calls.add("attach"); }
            public void onAppCreate(Application application) { calls.add("create"); }
            public void onActivityCreate(Activity activity) { calls.add("activity"); }
            public void onActivityResume(Activity activity) { calls.add("resume"); }
            public void onActivityPause(Activity activity) { calls.add("pause"); }
        });
        // The callback formats result and price, so onPayResult(1, 600L) is expected as pay 1 600.
        manager.setOnPayResult((result, price) -> calls.add("pay " + result + " " + price));
        Application app = RuntimeEnvironment.getApplication();

        manager.applicationAttachBaseContext(app);
        manager.applicationOnCreate(app);
        // get() without setup() makes the activity object but runs none of its lifecycle, so only
        // the manager calls below reach the listener.
        Activity activity = Robolectric.buildActivity(Activity.class).get();
        manager.activityOnCreate(activity);
        manager.activityOnResume(activity);
        manager.activityOnPause(activity);
        manager.onPayResult(1, 600L);

        assertEquals(Arrays.asList("attach", "create", "activity", "resume", "pause", "pay 1 600"), calls);
    }
}
