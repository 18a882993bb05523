/*
 * Allows only the video type, queues four slots, and runs the ad type task through a task worker
 * built with the task's class name as input. It then idles the main looper to deliver what the
 * task posted. A slot whose verdict returns true is one no longer wanted. The checks cover which
 * slots the queue accepts, which one ranks highest, and the type posted to the messages live data.
 */
package analytics.tracking;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;
import androidx.lifecycle.LiveData;

import androidx.work.Data;
import androidx.work.WorkerParameters;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.UUID;

import app.ads.task.AdTypeTask;
import app.cache.session.lifecycle.MediaDescriptor;
import app.cache.session.lifecycle.Slot;
import app.core.timing.TaskWorker;

/** Ready ads of the allowed types are queued; the queue's task posts the type of the best-placed one still wanted. */
@RunWith(RobolectricTestRunner.class)
public class TaskManagerTest {

    /**
     * Builds a slot on a media unit of the given type; among wanted slots, a higher position ranks
     * higher, as the checks below show.
     */
    private static Slot slot(int index, String type, int position) {
        Slot slot = new Slot(index, new MediaDescriptor("unit", type, "place"));
        slot.setPosition(position);
        return slot;
    }

    @Test
    public void queuesAllowedTypesAndItsTaskPostsTheBestPlacedOne() {
        Application context = RuntimeEnvironment.getApplication();
        TaskManager tasks = TaskManager.getInstance();
        tasks.setAllowedTypes(new ArrayList<>(List.of("video")));
        // a post from an earlier test's work, its delivery dropped with that test's main looper, would hold back the next
        ReflectionHelpers.setField(tasks.getMessages(), "mPendingData", ReflectionHelpers.getStaticField(LiveData.class, "NOT_SET"));
        Slot high = slot(2, "video", 5);
        Slot spent = slot(3, "video", 9);
        // A verdict of true marks this slot as no longer wanted, so despite position 9 it must not
        // win.
        spent.setVerdict(() -> true);

        // Banner is not an allowed type, so enqueue refuses it and returns false.
        assertFalse(tasks.enqueue(slot(0, "banner", 1)));
        assertTrue(tasks.enqueue(slot(1, "video", 1)));
        tasks.enqueue(high);
        tasks.enqueue(spent);
        // The worker finds its task by the class name stored under KEY_TASK.
        Data input = new Data.Builder().putString(TaskWorker.KEY_TASK, AdTypeTask.class.getName()).build();
        // Runnable::run as the executor runs work inline on the test thread, and doWork is called
        // directly rather than through WorkManager.
        new TaskWorker(context, new WorkerParameters(UUID.randomUUID(), input, Collections.emptyList(),
                new WorkerParameters.RuntimeExtras(), 0, 0, Runnable::run, null, null, null, null)).doWork();
        shadowOf(Looper.getMainLooper()).idle();

        // Among wanted slots, position 5 beats position 1, and the spent slot at 9 is skipped.
        assertSame(high, tasks.findHighestPriority());
        assertEquals("video", tasks.getMessages().getValue());
    }
}
