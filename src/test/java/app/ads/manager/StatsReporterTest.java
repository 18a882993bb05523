/*
 * Fires a stats request and waits for the POST's log entry under its tag. It then checks that one
 * entry was logged and that its message starts with the endpoint and the value.
 */
package app.ads.manager;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

/** A stats request posts to the stats endpoint with the value appended. */
@RunWith(RobolectricTestRunner.class)
public class StatsReporterTest {

    @Test
    public void requestPostsToTheEndpointWithTheValue() throws Exception {
        StatsReporter.requestWithCallback("stats", null);

        List<ShadowLog.LogItem> posts = ShadowLog.getLogsForTag("#230");
        // The request runs off the test thread, so the log is polled up to 50 times, 100 ms apart
        // (five seconds in all), before the assertion runs.
        for (int i = 0; i < 50 && posts.isEmpty(); i++) {
            Thread.sleep(100);
            posts = ShadowLog.getLogsForTag("#230");
        }
        assertEquals(1, posts.size());
        assertTrue(posts.get(0).msg, posts.get(0).msg.startsWith("#172#131stats#153"));
    }
}
