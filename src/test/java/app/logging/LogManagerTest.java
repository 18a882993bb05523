/*
 * Checks that LogManager.printLog hands a long message unchanged to a printer set with setPrinter,
 * while its Android log output, captured by Robolectric's ShadowLog, is split into two entries.
 * The message is 7000 letters cycling from a to z, so each entry's content can be matched against
 * a substring.
 */
package app.logging;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.util.ArrayList;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class LogManagerTest {

    @Test
    public void longMessageGoesWholeToThePrinterAndInChunksToLogcat() {
        List<String> printed = new ArrayList<>();
        LogManager manager = LogManager.getInstance();
        manager.setPrinter((level, tag, msg, tr) -> printed.add(msg));
        StringBuilder message = new StringBuilder();
        for (int i = 0; i < 7000; i++) {
            message.append((char) ('a' + i % 26));
        }

        manager.printLog(LogPrinter.ERROR, "scan", message.toString(), null);

        assertEquals(List.of(message.toString()), printed);
        // Reads only the entries logged under the prefixed tag that AndroidLogPrinterTag builds.
        List<ShadowLog.LogItem> items = ShadowLog.getLogsForTag(new AndroidLogPrinterTag().value());
        assertEquals(2, items.size());
        // each chunk may carry the caller's place in front of it
        assertTrue(items.get(0).msg.endsWith(message.substring(0, 3000)));
        // The second entry holds everything from index 3000 to 6999, which is 4000 characters, so
        // 7000 characters give exactly two entries.
        assertTrue(items.get(1).msg.endsWith(message.substring(3000)));
    }

    /** The tag AndroidLogPrinter writes under: its prefix before the caller's tag. */
    private static final class AndroidLogPrinterTag {
        String value() {
            // The prefix comes from StringDecoder with the arguments shown and is joined to
            // "scan", the tag passed to printLog.
            return com.chi.lp.StringDecoder.decodeBytes(new byte[]{}, 185) + "scan";
        }
    }
}
