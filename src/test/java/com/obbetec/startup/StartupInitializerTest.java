/*
 * Checks that initWithContext points the reporter proxy at an EventReporter only when its last
 * argument is true: a call with false leaves the proxy holding something else, and a second call
 * with true on the same module replaces it.
 */
package com.obbetec.startup;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.image.tracking.ReporterProxy;
import app.report.event.reporter.EventReporter;

@RunWith(RobolectricTestRunner.class)
public class StartupInitializerTest {

    @Test
    public void reporterProxyHandsOnToTheEventReporterOnlyOnceThePolicyIsAccepted() {
        Application app = RuntimeEnvironment.getApplication();
        StartupInitializer module = new StartupInitializer();

        module.initWithContext(app, app, false);
        // instanceof is false for null as well, so this passes whether the proxy is empty or holds
        // another reporter.
        assertFalse(ReporterProxy.getInstance().getValue() instanceof EventReporter);

        module.initWithContext(app, app, true);
        assertTrue(ReporterProxy.getInstance().getValue() instanceof EventReporter);
    }
}
