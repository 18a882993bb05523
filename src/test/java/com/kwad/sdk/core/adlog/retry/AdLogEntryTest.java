package com.kwad.sdk.core.adlog.retry;

import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AdLogEntryTest {
    /** The queue's log lines print an entry queued without a log builder (report takes a null one). */
    @Test
    public void entryWithoutBuilderPrints() {
        assertTrue(AdLogEntry.create().setTag("tag").toString().contains("tag"));
    }
}
