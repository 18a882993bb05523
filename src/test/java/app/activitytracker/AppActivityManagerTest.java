/*
 * Registers the manager's lifecycle logger directly on the test application and drives activity
 * controllers through their lifecycles, checking the top activity after each step. The first test
 * also covers the name and identity checks, and the integrity check once forcing is turned off.
 * The second interleaves two activities, so the first is resumed again while the second is stopped
 * and destroyed. Each test stops its activities before ending, since the manager is a shared
 * singleton.
 */
package app.activitytracker;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Application;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/** The start's activity tracker: the top activity follows the activities the app shows. */
@RunWith(RobolectricTestRunner.class)
public class AppActivityManagerTest {

    @Test
    public void topActivityFollowsTheScreensShown() {
        Application app = RuntimeEnvironment.getApplication();
        AppActivityManager manager = AppActivityManager.INSTANCE;
        // init registers this logger, then asks for a system service by a hidden name, which is not found here
        app.registerActivityLifecycleCallbacks(new AppActivityManager.ActivityLifecycleLogger());
        // Before any activity is shown, the manager holds none.
        assertNull(manager.getTopActivity());

        ActivityController<Activity> first = Robolectric.buildActivity(Activity.class).setup();
        ActivityController<Activity> second = Robolectric.buildActivity(Activity.class).setup();
        // The second activity, set up last, is on top.
        assertSame(second.get(), manager.getTopActivity());
        // isTopActivity returns true for the first activity as well, even while the second is on
        // top.
        assertTrue(manager.isTopActivity(first.get()));
        // The name check matches by class name, here the plain Activity class both controllers
        // use.
        assertTrue(manager.isTopActivityNameIn("android.app.Activity"));

        // Stopping the top activity makes the one below it top again.
        second.pause().stop();
        assertSame(first.get(), manager.getTopActivity());
        first.pause().stop();
        // With both activities stopped, no activity is top.
        assertNull(manager.getTopActivity());
        HashVerifier.INSTANCE.setForced(false); // the app's main-process step, run by an earlier test, forces it
        assertFalse("no signing digest ships, so only the forced mode passes", manager.isIntegrityOk());
    }

    @Test
    public void topActivityIsTheOneShownAgainWhenTheScreenOverItCloses() {
        RuntimeEnvironment.getApplication().registerActivityLifecycleCallbacks(new AppActivityManager.ActivityLifecycleLogger());
        ActivityController<Activity> first = Robolectric.buildActivity(Activity.class).setup().pause();
        ActivityController<Activity> second = Robolectric.buildActivity(Activity.class).setup();
        // The first is stopped while the second is only paused, so both have left the foreground.
        first.stop();
        second.pause();
        // Restarting and resuming the first while the second is paused must make the first top
        // again before the second is destroyed.
        first.restart().resume();
        second.stop().destroy();
        // Destroying the activity over it leaves the restarted one on top.
        assertSame(first.get(), AppActivityManager.INSTANCE.getTopActivity());
        // Stopped at the end, so the first activity does not stay on top of the shared manager.
        first.pause().stop();
    }
}
