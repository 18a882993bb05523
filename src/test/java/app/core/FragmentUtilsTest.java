/*
 * Registers a Binding for one route in the shared ModuleRegistry. It checks that createFragment
 * builds the registered fragment with an arguments bundle, and that it answers null once the route
 * is absent. The After step removes the route after each test, so the null case holds whichever
 * order the tests run in.
 */
package app.core;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import androidx.fragment.app.Fragment;
import app.core2.module.Binding;
import app.core2.module.ModuleRegistry;
import com.chi.lp.StringDecoder;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Routed fragments: a route key resolves through the router (UriRequest → IntentChooser → Navigator) to its fragment. */
@RunWith(RobolectricTestRunner.class)
public class FragmentUtilsTest {

    /** The route the loading screen asks for its child fragment. */
    private static final String ROUTE = StringDecoder.decode(new byte[]{}, 71);

    public static class RoutedFragment extends Fragment {
    }

    @After
    public void unregister() {
        ModuleRegistry.getModules().remove(ROUTE);
    }

    @Test
    public void registeredFragmentRouteResolvesWithTheRequestArguments() {
        // A route, a target class and a constructor building a new fragment each time: the same
        // registration shape the loading screen's test uses.
        Binding binding = Binding.of(2);
        binding.uri = ROUTE;
        binding.targetClass = RoutedFragment.class;
        binding.constructor = arg -> new RoutedFragment();
        ModuleRegistry.getModules().put(ROUTE, binding);
        Context context = RuntimeEnvironment.getApplication();

        Fragment fragment = FragmentUtils.INSTANCE.createFragment(context, ROUTE);

        assertTrue(fragment instanceof RoutedFragment);
        assertNotNull(fragment.getArguments());
    }

    @Test
    public void unregisteredRouteAnswersNull() {
        assertNull(FragmentUtils.INSTANCE.createFragment(RuntimeEnvironment.getApplication(), ROUTE));
    }
}
