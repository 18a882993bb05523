/*
 * Stores a full-screen display record in shared preferences dated one day back with a count of 1.
 * It then checks that an ad with full-screen info is still allowed today, because the record's day
 * no longer matches the current one.
 */
package com.kwad.components.ad.fullscreen.record;

import static org.junit.Assert.assertTrue;

import android.content.Context;

import com.kwad.sdk.core.response.base.JsonResponseItem;
import com.kwad.sdk.core.response.model.AdInfo;
import com.kwad.sdk.core.response.model.AdMatrixInfo;
import com.kwad.sdk.core.response.model.AdTemplate;

import java.text.SimpleDateFormat;
import java.util.Collections;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
public class DisplayRecordStoreTest {
    @Test
    public void yesterdaysReachedLimitAllowsAShowToday() {
        // The day format is hidden; the stand-in's token formats every date alike.
        ReflectionHelpers.setStaticField(DisplayRecord.class, "dateFormat", new SimpleDateFormat("yyyyMMdd"));
        Context context = RuntimeEnvironment.getApplication();
        // 86,400,000 ms is 24 hours, so with a yyyyMMdd format the stored time falls on the
        // previous calendar day.
        long yesterday = System.currentTimeMillis() - 86_400_000L;
        // commit writes synchronously, so the record is already stored when isFullscreenAllowed
        // reads it.
        context.getSharedPreferences("#232", 0).edit()
                .putString("#238", "{\"#150\":" + yesterday + ",\"#181\":1}").commit();
        AdInfo adInfo = new AdInfo();
        adInfo.adMatrixInfo = new AdMatrixInfo();
        adInfo.adMatrixInfo.adDataV2 = new AdMatrixInfo.AdDataV2();
        // The ad carries an empty FullScreenInfo, so the stored record, not any setting on the ad,
        // decides the result.
        adInfo.adMatrixInfo.adDataV2.fullScreenInfo = new AdMatrixInfo.FullScreenInfo();
        AdTemplate adTemplate = new AdTemplate();
        adTemplate.adInfoList = Collections.<JsonResponseItem>singletonList(adInfo);

        assertTrue(DisplayRecordStore.isFullscreenAllowed(context, adTemplate));
    }
}
