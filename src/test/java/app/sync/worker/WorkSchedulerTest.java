package app.sync.worker;

import static org.junit.Assert.assertEquals;

import androidx.work.Configuration;
import androidx.work.WorkInfo;
import androidx.work.WorkManager;
import app.navigation.launch.PermissionHelper;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Background work: the session timeout queues the sync work through WorkScheduler, and clearing the cache cancels it. */
@RunWith(RobolectricTestRunner.class)
public class WorkSchedulerTest {

    private static WorkInfo.State syncState() throws Exception {
        List<WorkInfo> infos = WorkManager.getInstance(RuntimeEnvironment.getApplication())
                .getWorkInfosForUniqueWork(SyncWorker.Companion.getWorkTag()).get();
        return infos.isEmpty() ? null : infos.get(infos.size() - 1).getState();
    }

    @Test
    public void timeoutQueuesTheSyncWorkAndClearingCancelsIt() throws Exception {
        if (!WorkManager.isInitialized()) {
            WorkManager.initialize(RuntimeEnvironment.getApplication(), new Configuration.Builder().build());
        }
        // an earlier test's sync run may still be going, and an unfinished one is not queued again
        WorkManager.getInstance(RuntimeEnvironment.getApplication()).cancelUniqueWork(SyncWorker.Companion.getWorkTag()).getResult().get();
        PermissionHelper.INSTANCE.updateTimeout(); // no session profile: 120 s, so it stays queued
        for (int i = 0; i < 50 && syncState() != WorkInfo.State.ENQUEUED; i++) {
            Thread.sleep(100); // WorkScheduler enqueues on the io scheduler once the lookup of queued work answers; the cancelled run stands until then
        }
        assertEquals(WorkInfo.State.ENQUEUED, syncState());

        PermissionHelper.INSTANCE.clearCache();
        assertEquals(WorkInfo.State.CANCELLED, syncState());
    }
}
