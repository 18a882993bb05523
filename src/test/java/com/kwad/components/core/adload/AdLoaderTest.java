/*
 * Checks that a feed request asks for a single ad on a copy of the caller's scene. The callback
 * receives a request count of 1 and a loaded ad whose template carries the scene's posId, a SINGLE
 * load type and the copy's own settings. The caller's scene is left unchanged.
 */
package com.kwad.components.core.adload;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import com.kwad.components.core.loader.LoadedAd;
import com.kwad.sdk.internal.api.SceneImpl;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AdLoaderTest {
    @Test
    public void aFeedRequestAsksOneAdOnACopyOfTheSceneAndHandsBackItsTemplate() {
        SceneImpl scene = new SceneImpl();
        scene.posId = 41;
        // Asks for 5 ads, so the request reaching 1 shows that the count was overridden.
        scene.adNum = 5;
        // Starts at -1 so the check can tell a reported count from an untouched one.
        final int[] count = {-1};
        final List<?>[] loaded = new List<?>[1];

        AdLoader.requestFeedAds(scene, new AdLoader.LoadCallback() {
            @Override
            public void onAdsLoaded(List<LoadedAd> models) {
                loaded[0] = models;
            }

            @Override
            public void onError(int errorCode, String errorMsg) {
            }

            @Override
            public void onRequestResult(int adCount) {
                count[0] = adCount;
            }
        });

        assertEquals(1, count[0]);
        assertNotNull(loaded[0]);
        LoadedAd ad = (LoadedAd) loaded[0].get(0);
        assertEquals(41, ad.getAdTemplate().posId);
        assertEquals(LoadType.SINGLE, ad.getLoadType());
        assertEquals(17, ad.getAdTemplate().mAdScene.adStyle);
        // The copy asks for 1 ad while the caller's scene keeps its 5, so the request never writes
        // to the scene it was given.
        assertEquals(1, ad.getAdTemplate().mAdScene.adNum);
        assertEquals(5, scene.adNum);
    }
}
