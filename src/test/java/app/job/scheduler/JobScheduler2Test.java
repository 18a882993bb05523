/*
 * Checks JobScheduler2's unique work for ClockTickerWorker and WidgetUpdateWorker. checkAndUpdate
 * enqueues nothing in the test app, restartJobs enqueues both, and cancelAll cancels both. stateOf
 * drains the main looper, then reads the newest WorkInfo for the unique work named after a worker
 * class, or null when there is none.
 */
package app.job.scheduler;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;

import androidx.work.Configuration;
import androidx.work.WorkInfo;
import androidx.work.WorkManager;

import java.util.List;

import app.keyboard.AppContext;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Background work: the widget jobs are scheduled only with widgets on the home screen, and cancelled together. */
@RunWith(RobolectricTestRunner.class)
public class JobScheduler2Test {

    private static WorkInfo.State stateOf(Class<?> task) throws Exception {
        shadowOf(Looper.getMainLooper()).idle();
        List<WorkInfo> infos = WorkManager.getInstance(RuntimeEnvironment.getApplication())
                .getWorkInfosForUniqueWork(task.getName()).get();
        // The last WorkInfo in the list is taken as the newest for that name; an empty list means
        // the work was never enqueued.
        return infos.isEmpty() ? null : infos.get(infos.size() - 1).getState();
    }

    @Test
    public void schedulesTheClockAndWidgetJobsAndCancelsThem() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        AppContext.INSTANCE.init(app);
        // WorkManager can be initialized only once per process, so an earlier test may already
        // have done it.
        if (!WorkManager.isInitialized()) {
            WorkManager.initialize(app, new Configuration.Builder().build());
        }
        JobScheduler2.instance.checkAndUpdate();
        assertEquals(null, stateOf(ClockTickerWorker.class));

        JobScheduler2.instance.restartJobs();
        assertEquals(WorkInfo.State.ENQUEUED, stateOf(ClockTickerWorker.class));
        assertEquals(WorkInfo.State.ENQUEUED, stateOf(WidgetUpdateWorker.class));
        // Passing 0, the ticker's delay must fall between one second and one minute.
        long delay = new ClockTickerWorker().getDelayMillis(0);
        assertTrue(delay >= 1000 && delay <= 60000);

        JobScheduler2.instance.cancelAll();
        assertEquals(WorkInfo.State.CANCELLED, stateOf(ClockTickerWorker.class));
        assertEquals(WorkInfo.State.CANCELLED, stateOf(WidgetUpdateWorker.class));
    }
}
