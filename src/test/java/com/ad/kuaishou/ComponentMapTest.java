/*
 * Creates the component map by class name through reflection, then checks that the SparseArray it
 * keeps for the AdService type holds the ad service implementation under key 0.
 */
package com.ad.kuaishou;

import static org.junit.Assert.assertTrue;

import android.util.SparseArray;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.ad.service.AdServiceImpl;
import app.core.service.common.registry.AdOpenCallback;
import app.download.listener.AdService;

@RunWith(RobolectricTestRunner.class)
public class ComponentMapTest {

    @Test
    public void mapLoadedByNameRegistersTheAdServiceImplementation() throws Exception {
        AdOpenCallback map = (AdOpenCallback) Class.forName("com.ad.kuaishou.ComponentMap").getDeclaredConstructor().newInstance();

        SparseArray<Object> services = map.getMap().get(AdService.class);

        assertTrue(services.get(0) instanceof AdServiceImpl);
    }
}
