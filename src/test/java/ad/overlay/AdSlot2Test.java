/*
 * Loads a slot created for a placement name with no configuration and records each listener
 * callback it receives as a short tag, so the test can check both which callbacks fire and in what
 * order.
 */
package ad.overlay;

import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

/** A slot whose placement is not configured fails its load: its listener hears the error, then the end. */
@RunWith(RobolectricTestRunner.class)
public class AdSlot2Test {

    @Test
    public void unknownPlacementFailsTheLoad() {
        // Each callback appends one tag, and the list's toString shows them in arrival order, such
        // as "[error:#138, finished:false]".
        List<String> calls = new ArrayList<>();
        AdSlot2 slot = AdSlot2.create("nowhere");
        slot.setListener(new AdSlot2.AdSlotListener() {
            public void onLoaded() { calls.add("loaded"); }
            public void onReady() { calls.add("ready"); }
            public void onFinished(boolean result) { calls.add("finished:" + result); }
            public void onError(EventRecord info) { calls.add("error:" + info.getCategory()); }
            public void onEvent(EventRecord info) { calls.add("event"); }
            public void onClose() { calls.add("close"); }
            public void onCancel() { calls.add("cancel"); }
            public void onShow() { calls.add("show"); }
            public void onOpen() { calls.add("open"); }
        });

        // No success callback is expected, so loaded, ready, show, open and the rest must stay
        // absent.
        slot.load();

        // A load result of -1 marks the failed load.
        assertEquals(-1, slot.getLoadResult());
        assertEquals("[error:#138, finished:false]", calls.toString());
    }
}
