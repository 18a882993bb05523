/*
 * Checks that onAppForeground, called with the application and true, leaves AppCore's context and
 * AppHolder's application set to that same instance and AppHolder marked initialized.
 */
package com.n.m;

import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.core.AppHolder;
import app.core2.AppCore;

@RunWith(RobolectricTestRunner.class)
public class AppInitializerTest {

    @Test
    public void foregroundOfTheMainProcessStartsTheCoreAndTheAppHolder() {
        Application app = RuntimeEnvironment.getApplication();

        new AppInitializer().onAppForeground(app, true);

        // assertSame checks identity, so a wrapped or different context would fail here.
        assertSame(app, AppCore.getContext());
        assertTrue(AppHolder.INSTANCE.isInitialized());
        assertSame(app, AppHolder.INSTANCE.getApplication());
    }
}
