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
import app.keyboard.AppContext;
import app.lifecycle.StartupApplication;

@RunWith(RobolectricTestRunner.class)
public class MainApplicationTest {

    @Test
    public void manifestApplicationStartsAndItsDelegateRunsItsSteps() {
        Application app = RuntimeEnvironment.getApplication();

        assertTrue(app instanceof MainApplication);
        StartupApplication delegate = (StartupApplication) ((MainApplication) app).getAppComponent();
        // attachBaseContext -> initialize: onDelayedInit set the error callback; ModuleManager handed the
        // application to its initializers.
        assertNotNull(ErrorHub.INSTANCE.getCallback());
        assertSame(app, AppContext.INSTANCE.getApplication());
        // onCreate -> runStartupTasks kept the host application and started WorkManager.
        assertSame(app, delegate.getOverrideApplication());
        assertNotNull(WorkManager.getInstance(app));
    }
}
