/*
 * Runs the SDK initializer against the test application and checks that the holder's lifecycle
 * slot holds the lifecycle service. It then builds the registry class by name through its
 * no-argument constructor and checks the first entry registered under ResultListener.
 */
package com.zalvitix;

import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.ads.sdk.core.module.AdManagerHolder;
import app.ads.sdk.core.module.SdkCore;
import app.analytics.LifecycleServiceImpl;
import app.core.service.common.registry.AdOpenCallback;
import app.download.listener.ResultListener;
import app.solar.service.SolarAttributionServiceImpl;

/** The service maps loaded by name: the lifecycle module is plugged into the holder, the attribution service registered. */
@RunWith(RobolectricTestRunner.class)
public class ComponentRegistryTest {

    @Test
    public void lifecycleModuleIsPluggedAndAttributionServiceRegistered() throws Exception {
        SdkCore.SdkInitializer.init(RuntimeEnvironment.getApplication());
        // The check only passes if init has filled this static slot with that implementation.
        assertTrue(AdManagerHolder.lifecycleCallbacks instanceof LifecycleServiceImpl);

        // Class.forName throws if the class is absent, and the cast fails if it does not implement
        // AdOpenCallback; either failure ends the test.
        AdOpenCallback extensions = (AdOpenCallback) Class.forName("com.galritix.extension.ComponentRegistry")
                .getDeclaredConstructor().newInstance();
        // The first service listed under the ResultListener key must be the attribution
        // implementation.
        assertTrue(extensions.getMap().get(ResultListener.class).get(0) instanceof SolarAttributionServiceImpl);
    }
}
