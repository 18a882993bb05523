/*
 * Checks DisplayRecord.shouldShow against its show count and last show time, with the first
 * argument fixed at 1 and 3 as the cap on shows.
 */
package com.kwad.components.core.showlimit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class DisplayRecordTest {
    @Test
    public void aDayAllowsAtMostMaxCountShows() {
        DisplayRecord record = new DisplayRecord();
        record.lastShowTime = System.currentTimeMillis() - 2 * 60 * 60 * 1000L;
        record.showCount = 2;

        // Count 2 is below 3, so the show is allowed and counted, raising the count to 3.
        assertTrue(record.shouldShow(1, 3));
        assertEquals(3, record.showCount);

        // The last show is now four hours back, yet with the count at 3 the call is refused and
        // the count stays at 3.
        record.lastShowTime -= 2 * 60 * 60 * 1000L;
        assertFalse(record.shouldShow(1, 3));
        assertEquals(3, record.showCount);
    }
}
