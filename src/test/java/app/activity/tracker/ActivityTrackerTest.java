/*
 * Registers the lifecycle manager's callbacks, starts one switchable activity, and calls the
 * tracker's foreground observer directly with false and then true. The checks show that a
 * background change tracks nothing, while a foreground change picks up the started switchable
 * activity. Right after that run the tracker is not ready to show, so a wait is needed before the
 * next run.
 */
package app.activity.tracker;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import android.app.Activity;

import app.lifecycle3.AppLifecycleManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Coming to the foreground runs the guard on the started switchable activity, then waits before the next run. */
@RunWith(RobolectricTestRunner.class)
public class ActivityTrackerTest {

    /**
     * A minimal activity meeting the Switchable contract: enabled by default and at level 0.
     */
    public static class HostActivity extends Activity implements Switchable {
        private boolean enabled = true;

        @Override
        public boolean isEnabled() { return enabled; }

        @Override
        public void setEnabled(boolean enabled) { this.enabled = enabled; }

        @Override
        public int getLevel() { return 0; }
    }

    @Test
    public void foregroundRunsTheGuardOnTheSwitchableActivity() {
        // Callbacks are registered before the activity is built, so its create and start are seen.
        AppLifecycleManager.getInstance().registerLifecycleCallbacks(RuntimeEnvironment.getApplication());
        HostActivity activity = Robolectric.buildActivity(HostActivity.class).create().start().get();
        ActivityTracker tracker = ActivityTracker.Companion.getInstance();
        // An inner-class instance bound to the singleton tracker, so its changes act on that
        // tracker.
        ActivityTracker.ForegroundObserver observer = tracker.new ForegroundObserver();

        observer.onChanged(false);
        assertNull(tracker.getTrackedActivity());
        observer.onChanged(true);
        assertSame(activity, tracker.getTrackedActivity());
        // Right after a run the tracker reports not ready, which is the wait before its next run.
        assertFalse(tracker.isReadyToShow());
    }
}
