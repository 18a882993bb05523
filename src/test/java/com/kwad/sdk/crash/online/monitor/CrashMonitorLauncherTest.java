package com.kwad.sdk.crash.online.monitor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.kwad.sdk.crash.online.monitor.config.CrashMonitorConfig;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class CrashMonitorLauncherTest {
    /** A missing or broken server config gives the default: capture off, five reports at most. */
    @Test
    public void missingOrBrokenConfigFallsBackToTheDefault() {
        for (String config : new String[]{"", "{not json"}) {
            CrashMonitorConfig read = CrashMonitorLauncher.parseConfig(config);
            assertTrue(read.monitorConfig.hasNoFlags());
            assertEquals(5, read.monitorConfig.maxReports);
        }
    }
}
