/*
 * Registers ActivityTracker on the application, starts an activity that implements FragmentMarker,
 * and checks that one button click leaves exactly one event. That event is view_click, and its
 * page param is the activity's simple class name.
 */
package app.tracking.hooks;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Bundle;
import android.os.Looper;
import android.widget.Button;
import androidx.fragment.app.FragmentActivity;
import ads.sdk.core.EventReporter;
import app.ui.dialog.FragmentMarker;
import java.util.ArrayList;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The view hooks: once registered, a click on a tracked activity's button is recorded with the analytics sink. */
@RunWith(RobolectricTestRunner.class)
public class ActivityTrackerTest {

    /**
     * Implements FragmentMarker as the tracked activity. The button gets an empty listener so that
     * performClick has a listener to run.
     */
    public static class TrackedActivity extends FragmentActivity implements FragmentMarker {
        Button button;

        @Override
        protected void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            button = new Button(this);
            button.setOnClickListener(v -> { });
            setContentView(button);
        }
    }

    @Test
    public void aClickOnATrackedActivityIsRecorded() {
        // Registration on the application comes before the activity is built, so the tracker is in
        // place for the activity's whole start.
        ActivityTracker.INSTANCE.register(RuntimeEnvironment.getApplication());
        TrackedActivity activity = Robolectric.buildActivity(TrackedActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        // Drops any events recorded while the activity started, so only the click's events remain.
        EventReporter.INSTANCE.getEvents().clear();

        activity.button.performClick();

        List<String> names = new ArrayList<>();
        // Each event is flattened to its name and page, for example "view_click TrackedActivity",
        // so one list comparison checks the count, the order and the content together.
        for (EventReporter.Event e : EventReporter.INSTANCE.getEvents().toArray(new EventReporter.Event[0])) names.add(e.getName() + " " + e.getParams().get("page"));
        assertEquals(List.of("view_click TrackedActivity"), names);
    }
}
