package com.app.launch;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import androidx.work.WorkManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.errors.ErrorHub;
import app.lifecycle.StartupApplication;

@RunWith(RobolectricTestRunner.class)
public class MainApplicationTest {

    @Test
    public void manifestApplicationStartsAndItsDelegateRunsItsSteps() {
        Application app = RuntimeEnvironment.getApplication();

        assertTrue(app instanceof MainApplication);
        StartupApplication delegate = (StartupApplication) ((MainApplication) app).getAppComponent();
        // attachBaseContext -> initialize -> onDelayedInit set the error callback.
        assertNotNull(ErrorHub.INSTANCE.getCallback());
        // onCreate -> runStartupTasks kept the host application and started WorkManager.
        assertSame(app, delegate.getOverrideApplication());
        assertNotNull(WorkManager.getInstance(app));
    }
}
