/*
 * Finds the startup module among those the module manager loaded and checks how its foreground
 * hook affects media eligibility. Shared state from earlier tests is cleared first: the registry's
 * filter and the SDK manager's started flag. Called with false, the hook must leave the test
 * source eligible. Called with true, the source must become ineligible.
 */
package com.zallazo.widget;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;

import ads.sdk.core.SdkManager;
import app.cache.session.lifecycle.MediaDescriptor;
import app.core.init.ModuleInitializer;
import app.core.init.ModuleManager;
import core.feature.startup.media.source.registry.MediaRegistry;

@RunWith(RobolectricTestRunner.class)
public class StartupInitializerTest {

    @Test
    public void loadedByTheModuleManagerItFiltersMediaSourcesOnceInTheForegroundProcess() {
        Application app = RuntimeEnvironment.getApplication();
        ModuleInitializer module = null;
        // The whole list is scanned and the last StartupInitializer found is kept; the check below
        // fails if there is none.
        for (ModuleInitializer m : ModuleManager.getInstance().getModules()) {
            if (m instanceof StartupInitializer) module = m;
        }
        assertNotNull(module);
        MediaDescriptor source = new MediaDescriptor("kuaishou", "splash", "home");
        ReflectionHelpers.setField(MediaRegistry.getInstance(), "filter", null); // an earlier test's foreground may have set it
        ReflectionHelpers.setStaticField(SdkManager.class, "initialized", false); // and may have started the ad SDK

        // With the flag false no filter is put in place, so the source stays eligible.
        module.onAppForeground(app, false);
        assertTrue(MediaRegistry.getInstance().isEligible(source));

        // With the flag true the module sets the filter, and the source is rejected from then on.
        module.onAppForeground(app, true);
        assertFalse(MediaRegistry.getInstance().isEligible(source)); // the ad SDK is not initialized
    }
}
