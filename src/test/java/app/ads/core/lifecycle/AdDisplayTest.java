/*
 * Checks AdDisplay, a singleton that shows a panel registered under an id over an activity's
 * content. A display call takes a resolved id, a secondary id, a finder over the activity's
 * content view, a number (0 here) and a boolean result callback. observeAndDisplay ties the same
 * call to a Lifecycle. The second test pauses and resumes the activity to show that the panel
 * comes up once and that a later resume does not repeat it.
 */
package app.ads.core.lifecycle;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import androidx.fragment.app.FragmentActivity;

/** The panel on resume: AdDisplay finds the panel registered in the module registry and shows it over the activity. */
@RunWith(RobolectricTestRunner.class)
public class AdDisplayTest {

    @Test
    public void displayShowsTheRegisteredPanel() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        FrameLayout container = new FrameLayout(activity);
        activity.setContentView(container);
        // A one-element array, so that the lambda can write the outcome back.
        boolean[] shown = {false};

        AdDisplay.INSTANCE.display(AdDisplay.INSTANCE.getResolvedId(), AdDisplay.INSTANCE.getSecondaryId(),
                new ViewActivityFinder(container), 0, success -> shown[0] = success);

        assertTrue(shown[0]);
        ViewGroup content = activity.findViewById(android.R.id.content);
        // The panel is appended last under android.R.id.content, so the last child is the new one.
        TextView panel = (TextView) content.getChildAt(content.getChildCount() - 1);
        assertEquals("panel", AdDisplay.INSTANCE.getResolvedId());
        assertEquals("panel", panel.getText().toString());
    }

    @Test
    public void observeAndDisplayShowsThePanelOnceNotOnEveryResume() {
        ActivityController<FragmentActivity> controller = Robolectric.buildActivity(FragmentActivity.class).setup();
        FrameLayout container = new FrameLayout(controller.get());
        controller.get().setContentView(container);
        int[] shown = {0};

        AdDisplay.INSTANCE.observeAndDisplay(controller.get().getLifecycle(), AdDisplay.INSTANCE.getResolvedId(),
                AdDisplay.INSTANCE.getSecondaryId(), new ViewActivityFinder(container), 0, success -> shown[0]++);
        // A second resume after the one from setup(); the count staying at 1 shows the display
        // does not run again.
        controller.pause().resume();

        assertEquals(1, shown[0]);
    }
}
