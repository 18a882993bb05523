/*
 * Registers an activity binding and a fragment binding for one route in the shared module
 * registry, then starts a request for that route, with a query parameter, from a set-up activity.
 * The test inspects the intent the shadow activity recorded and the target passed to the close
 * callback. The After method removes both entries so they do not leak into other tests.
 */
package app.activityresult;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import androidx.fragment.app.Fragment;
import app.core2.module.Binding;
import app.core2.module.ModuleRegistry;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Route requests: where an activity and a fragment share a route, the activity is started and the session closes. */
@RunWith(RobolectricTestRunner.class)
public class UriRequestTest {
    private static final String ROUTE = "sharpmag://page/detail";

    @After
    public void unregister() {
        ModuleRegistry.getModules().remove(ROUTE);
        ModuleRegistry.getModules().remove(ROUTE + "#fragment");
    }

    /**
     * Creates a binding of the given type, sets its route and target class, and stores it under
     * the key; the two keys differ, so both bindings can exist side by side.
     */
    private static Binding route(int type, Class<?> target, String key) {
        Binding binding = Binding.of(type);
        binding.uri = ROUTE;
        binding.targetClass = target;
        ModuleRegistry.getModules().put(key, binding);
        return binding;
    }

    @Test
    public void activityRouteWinsOverFragmentAndClosesTheSession() {
        route(1, Activity.class, ROUTE);
        // The fragment binding is given a constructor, so it could be built if chosen; the test
        // shows it is still passed over for the activity.
        route(2, Fragment.class, ROUTE + "#fragment").constructor = arg -> new Fragment();
        Activity caller = Robolectric.buildActivity(Activity.class).setup().get();
        ViewTarget[] closed = new ViewTarget[1];

        // With ?id=7 appended, the request still resolves to the registered bindings.
        UriRequest.fromString(ROUTE + "?id=7").start(caller, target -> closed[0] = target);

        // Robolectric records started intents on the caller instead of launching them.
        Intent started = shadowOf(caller).getNextStartedActivity();
        assertEquals(Activity.class.getName(), started.getComponent().getClassName());
        assertNotNull("the session closed", closed[0]);
        // The callback receives a target that holds no fragment, since an activity was started.
        assertNull("an activity route hands back no fragment", closed[0].getFragment());
    }
}
