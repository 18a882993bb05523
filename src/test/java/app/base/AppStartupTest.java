package app.base;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.app.Application;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.util.ReflectionHelpers;

import java.util.Collections;
import java.util.List;

import app.tracking.hooks.ActivityTracker;

/** The activity counter hands the module initializers the first start: they register once, not again when the app comes back. */
@RunWith(RobolectricTestRunner.class)
public class AppStartupTest {

    @Test
    public void theModulesStartAtTheFirstActivityAndNotAgainWhenTheAppComesBack() {
        Application app = RuntimeEnvironment.getApplication();
        ActivityController<Activity> first = Robolectric.buildActivity(Activity.class).setup();
        assertEquals(1, trackerRegistrations(app)); // com.e.to.AppInitializer's tracker, at the first start

        first.pause().stop().destroy(); // all activities ended
        Robolectric.buildActivity(Activity.class).setup();
        assertEquals(1, trackerRegistrations(app));
    }

    private static int trackerRegistrations(Application app) {
        List<?> callbacks = ReflectionHelpers.getField(app, "mActivityLifecycleCallbacks");
        return Collections.frequency(callbacks, ActivityTracker.INSTANCE);
    }
}
