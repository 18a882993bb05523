/*
 * Checks the ad cache in two ways. The first turns one answer of three ads into cache records,
 * sorts them with the highest ecpm first and checks their ids and expiry. The second runs the
 * cache load strategy for a slot with nothing cached and waits, through a latch, for a network
 * result.
 */
package com.kwad.components.core.cache;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.kwad.components.core.request.RequestHandler;
import com.kwad.components.core.request.model.AdRequest;
import com.kwad.components.core.request.model.ImpInfo;
import com.kwad.sdk.core.response.base.JsonResponseItem;
import com.kwad.sdk.core.response.model.AdInfo;
import com.kwad.sdk.core.response.model.AdResultData;
import com.kwad.sdk.core.response.model.AdTemplate;
import com.kwad.sdk.internal.api.SceneImpl;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AdCacheTest {
    /**
     * Builds a one-ad template. The record's template id is this creativeId as a string.
     */
    private static AdTemplate template(long posId, long creativeId, int ecpm) {
        AdInfo adInfo = new AdInfo();
        adInfo.adBaseInfo = new AdInfo.AdBaseInfo();
        adInfo.adBaseInfo.creativeId = creativeId;
        adInfo.adBaseInfo.ecpm = ecpm;
        AdTemplate template = new AdTemplate();
        template.posId = posId;
        template.adInfoList = new ArrayList<JsonResponseItem>(Collections.singletonList(adInfo));
        return template;
    }

    private static SceneImpl scene(long posId) {
        SceneImpl scene = new SceneImpl();
        scene.posId = posId;
        scene.adNum = 1;
        return scene;
    }

    @Test
    public void cacheRecordsKeepEachAdOfTheAnswerBestPaidFirstUntilExpiry() {
        // Three ads on slot 7 with ecpm 5, 9 and 9, for creatives 1, 2 and 3.
        AdResultData answer = new AdResultData(null, scene(7), Arrays.asList(template(7, 1, 5), template(7, 2, 9), template(7, 3, 9)));
        // Taken in seconds because expiry is compared in seconds.
        long now = System.currentTimeMillis() / 1000;

        List<AdCacheRecord> records = AdCacheRecord.createRecords(CacheConfig.getForPosId(7), answer);
        // Sorting uses the records' own ordering. Ecpm 9 comes before 5, and the tie between
        // creatives 2 and 3 ends with 2 first, giving ids 2, 3, 1.
        Collections.sort(records);

        assertEquals(3, records.size());
        assertEquals("2", records.get(0).getTemplateId());
        assertEquals("3", records.get(1).getTemplateId());
        assertEquals("1", records.get(2).getTemplateId());
        assertEquals("7", records.get(0).getPosId());
        // Expiry must be at least 1800 seconds past the time taken before the records were built.
        assertTrue(records.get(0).getExpireSeconds() >= now + 1800);
    }

    @Test
    public void aSlotWithNothingCachedIsLoadedFromTheNetwork() throws Exception {
        final CountDownLatch done = new CountDownLatch(1);
        final AdResultData[] got = new AdResultData[1];
        // Starts true, so a result that never reports its source fails the check below.
        final boolean[] fromCache = {true};
        AdRequest request = new AdRequest(new ImpInfo(scene(8)), new RequestHandler() {
            public void onStrategySelected() {
            }

            public void onResult(AdResultData data, boolean cached) {
                got[0] = data;
                fromCache[0] = cached;
                done.countDown();
            }

            public void onError(int code, String msg) {
                // Also releases the latch on error, so a failed load fails the assertions rather
                // than waiting out the timeout.
                done.countDown();
            }
        });

        new CacheLoadStrategy().loadAd(request);

        // The result can arrive asynchronously, so the test waits up to 5 seconds for either
        // callback.
        assertTrue(done.await(5, TimeUnit.SECONDS));
        assertFalse(fromCache[0]);
        assertEquals(8, got[0].getAdTemplateList().get(0).posId);
    }
}
