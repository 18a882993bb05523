/*
 * Checks that a TaggedLogger made by LogManager.createNamedSink writes to Android's log only while
 * the manager is enabled. Each entry's tag must carry the manager's prefix, and its message the
 * caller's tag, text and exception. sinkLogs counts only entries whose tag ends with Sink. The
 * manager is a shared instance, so the test sets its enabled flag each time.
 */
package app.image.logging;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.util.Log;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class TaggedLoggerTest {

    /** The sink's lines: work an earlier test left running may log beside them. */
    private static List<ShadowLog.LogItem> sinkLogs() {
        List<ShadowLog.LogItem> lines = new ArrayList<>();
        for (ShadowLog.LogItem item : ShadowLog.getLogs()) {
            if (item.tag != null && item.tag.endsWith("Sink")) lines.add(item);
        }
        return lines;
    }

    @Test
    public void namedSinkWritesThroughLogManagerToTheAndroidLogOnlyWhileEnabled() {
        LogManager manager = LogManager.getInstance();
        TaggedLogger logger = manager.createNamedSink("Sink");

        manager.setEnabled(false);
        // Cleared after disabling, so only entries from the logger calls below can appear.
        ShadowLog.clear();
        logger.logInfo("Tag", "hidden", null);
        assertTrue(sinkLogs().isEmpty());

        manager.setEnabled(true);
        logger.logWarn("Tag", "shown", new IllegalStateException("boom"));

        List<ShadowLog.LogItem> logs = sinkLogs();
        assertEquals(1, logs.size());
        ShadowLog.LogItem item = logs.get(0);
        assertEquals(Log.WARN, item.type);
        assertTrue(item.tag, item.tag.startsWith(manager.getPrefix()) && item.tag.endsWith("Sink"));
        // The message starts with the caller's tag and text joined by a comma, and the exception's
        // message boom follows.
        assertTrue(item.msg, item.msg.startsWith("Tag,shown") && item.msg.contains("boom"));
    }
}
