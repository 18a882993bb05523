package app.core.timing;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import androidx.work.Data;
import androidx.work.ListenableWorker;
import androidx.work.WorkerParameters;

import app.base.AppHolder;
import app.device.info3.AdError2;
import app.device.info3.TrialManager;
import app.di.context.AppDelegate;

import com.google.gson.Gson;

import java.util.Collections;
import java.util.UUID;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class TaskWorkerTest {
    @Test
    public void runsTheNamedTaskAndTheTrialRecheckLeavesTheTrialExpired() {
        Application context = RuntimeEnvironment.getApplication();
        AppHolder.INSTANCE.setDelegate(new AppDelegate() {
            @Override
            public Application getApplication() {
                return context;
            }

            @Override
            public Gson getGson() {
                return new Gson();
            }
        });
        // The trial's re-check task, as TrialManager schedules it through TaskWorker.
        Data input = new Data.Builder().putString(TaskWorker.KEY_TASK, AdError2.class.getName()).build();
        WorkerParameters params = new WorkerParameters(UUID.randomUUID(), input, Collections.emptyList(),
                new WorkerParameters.RuntimeExtras(), 0, 0, Runnable::run, null, null, null, null);

        ListenableWorker.Result result = new TaskWorker(context, params).doWork();

        assertEquals(ListenableWorker.Result.success(), result);
        assertTrue(TrialManager.INSTANCE.isExpired());

        Data missing = new Data.Builder().build();
        WorkerParameters none = new WorkerParameters(UUID.randomUUID(), missing, Collections.emptyList(),
                new WorkerParameters.RuntimeExtras(), 0, 0, Runnable::run, null, null, null, null);
        assertEquals(ListenableWorker.Result.failure(), new TaskWorker(context, none).doWork());
    }
}
