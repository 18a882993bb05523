/*
 * Checks that a LoadingFragment added to a Robolectric activity shows its view model's progress in
 * two places: as the ending of its percent text and as the progress bar value. It also checks that
 * the fragment embeds the child fragment resolved through the module registry. A Before step
 * registers a Binding for the child route that points at a local ChildFragment, and an After step
 * removes it so the shared registry map keeps no leftover entry. The test idles the main looper
 * for 200 ms and expects the progress to sit strictly between 0 and 100.
 */
package app.binding.mapper3;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import app.core2.module.Binding;
import app.core2.module.ModuleRegistry;
import com.chi.lp.StringDecoder;
import java.time.Duration;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The loading screen: its percent text and progress bar follow the view model's progress. */
@RunWith(RobolectricTestRunner.class)
public class LoadingFragmentTest {

    /** The hidden route of the screen's child; no route of the app answers it, so the test registers its own. */
    private static final String CHILD_ROUTE = StringDecoder.decode(new byte[]{}, 71);

    /**
     * Empty fragment used only as the registered target, so the final assertion can recognise the
     * routed child by its type.
     */
    public static class ChildFragment extends Fragment {
    }

    @Before
    public void registerChild() {
        Binding binding = Binding.of(2);
        binding.uri = CHILD_ROUTE;
        binding.targetClass = ChildFragment.class;
        // The constructor lambda ignores its argument and builds a fresh child each time the route
        // is resolved.
        binding.constructor = arg -> new ChildFragment();
        ModuleRegistry.getModules().put(CHILD_ROUTE, binding);
    }

    @After
    public void unregisterChild() {
        ModuleRegistry.getModules().remove(CHILD_ROUTE);
    }

    @Test
    public void percentTextAndBarFollowTheProgress() {
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        LoadingFragment fragment = new LoadingFragment();
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));

        // The value both views must mirror; the int cast truncates, so 37.8 would expect text
        // ending in "37%" and a bar at 37.
        float progress = fragment.getViewModel().getProgressLiveData().getValue();
        assertTrue(progress > 0f && progress < 100f);
        assertTrue(fragment.getBinding().percentText.getText().toString().endsWith((int) progress + "%"));
        assertEquals((int) progress, fragment.getBinding().progressBar.getProgress());
        assertTrue(fragment.getChildFragmentManager().findFragmentById(com.jcx.SharpMag.R.id.b2u) instanceof ChildFragment);
    }
}
