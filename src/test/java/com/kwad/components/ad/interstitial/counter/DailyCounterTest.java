/*
 * Saves counter JSON dated one day back with counts 3 and 2, then checks that both daily counts
 * read as zero because the saved day no longer matches today.
 */
package com.kwad.components.ad.interstitial.counter;

import static org.junit.Assert.assertEquals;

import com.kwad.sdk.utils.Prefs;

import java.text.SimpleDateFormat;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
public class DailyCounterTest {
    @Test
    public void yesterdaysCountsReadAsZeroToday() {
        // The day format is hidden; the stand-in's token formats every date alike.
        ReflectionHelpers.setStaticField(DailyCounter.class, "dateFormat", new SimpleDateFormat("yyyyMMdd"));
        // 86,400,000 ms is one day, so the saved time falls on yesterday under a yyyyMMdd format.
        long yesterday = System.currentTimeMillis() - 86_400_000L;
        Prefs.saveDailyCounterJson(RuntimeEnvironment.getApplication(),
                "{\"#215\":" + yesterday + ",\"#201\":3,\"#197\":2}");

        // The stored 3 and 2 are expected to be ignored, not carried over, once the day has
        // changed.
        assertEquals(0, DailyCounter.getDailyShowCount());
        assertEquals(0, DailyCounter.getDailyCloseCount());
    }
}
