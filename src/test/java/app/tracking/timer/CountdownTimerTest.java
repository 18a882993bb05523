/*
 * Runs CountdownTimer on a virtual clock. The computation scheduler is swapped for a TestScheduler
 * that the test advances by hand. The io scheduler becomes trampoline, which runs work at once on
 * the calling thread. Each advance is followed by a main-looper idle so that ticks reach the
 * callbacks. The second test destroys the timer's activity partway through the count.
 */
package app.tracking.timer;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import androidx.fragment.app.FragmentActivity;
import io.reactivex.rxjava3.plugins.RxJavaPlugins;
import io.reactivex.rxjava3.schedulers.Schedulers;
import io.reactivex.rxjava3.schedulers.TestScheduler;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.TimeUnit;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/** The home screen's countdown: it ticks from the duration down to 0, finishes at 0, and stops with its screen. */
@RunWith(RobolectricTestRunner.class)
public class CountdownTimerTest {
    private final TestScheduler clock = new TestScheduler();

    @Before
    public void setUp() {
        // The hook must be in place before start runs, so the timer's scheduling picks up the test
        // clock instead of a real thread pool.
        RxJavaPlugins.setComputationSchedulerHandler(s -> clock);
        RxJavaPlugins.setIoSchedulerHandler(s -> Schedulers.trampoline());
    }

    @After
    public void tearDown() {
        // reset clears both hooks, so later tests get the real schedulers back.
        RxJavaPlugins.reset();
    }

    private void advance(long seconds) {
        clock.advanceTimeBy(seconds, TimeUnit.SECONDS);
        // Moving the clock fires due emissions, and idling the main looper then runs anything they
        // posted to the main thread.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void ticksDownToZeroThenFinishes() {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        List<Long> ticks = new ArrayList<>();
        List<Long> finished = new ArrayList<>();

        new CountdownTimer(activity).start(3L, TimeUnit.SECONDS, ticks::add, finished::add);
        // Ten seconds is well past the end. A 3-second count ticks 3, 2, 1 and 0, which is four
        // values for seconds 0 to 3, finishes once with 0, and emits nothing after that.
        advance(10);

        assertEquals(Arrays.asList(3L, 2L, 1L, 0L), ticks);
        assertEquals(Arrays.asList(0L), finished);
    }

    @Test
    public void stopsWhenItsScreenIsDestroyed() {
        ActivityController<FragmentActivity> screen = Robolectric.buildActivity(FragmentActivity.class).setup();
        List<Long> ticks = new ArrayList<>();
        List<Long> finished = new ArrayList<>();

        new CountdownTimer(screen.get()).start(5L, TimeUnit.SECONDS, ticks::add, finished::add);
        advance(1);
        screen.pause().stop().destroy();
        // After destroy, ten more seconds add nothing: 5 and 4 from the first second stay the only
        // ticks, and finish never runs.
        advance(10);

        assertEquals(Arrays.asList(5L, 4L), ticks);
        assertEquals(0, finished.size());
    }
}
