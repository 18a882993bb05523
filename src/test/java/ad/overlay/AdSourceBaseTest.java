/*
 * Exercises the delayed-load path of the adapter base with a minimal anonymous source and a state
 * handler whose onHide records each item it receives. The main looper is advanced in steps, so the
 * test can see the load held back before the wait ends, delivered once after it ends, and not
 * repeated later.
 */
package ad.overlay;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.chi.lp.ByteStrings;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import app.state.handler.EmptyStateHandler;

/** The base of the ad network adapters: a load set to wait some seconds reaches the type's agent once they have passed. */
@RunWith(RobolectricTestRunner.class)
public class AdSourceBaseTest {

    @Test
    public void loadSetToWaitReachesItsAgentOnceTheWaitIsOver() {
        List<AdItem> loaded = new ArrayList<>();
        AdSourceBase source = new AdSourceBase() {
            @Override
            public String getName() {
                return "source";
            }

            @Override
            public void checkAD(AdItem adItem) {
            }
        };
        // Replacing baseMsgAgent routes the delayed load into onHide, which records the item; the
        // other two callbacks are left empty because this test only counts loads.
        source.baseMsgAgent = new EmptyStateHandler() {
            @Override
            public void onHide(AdItem info) {
                loaded.add(info);
            }

            @Override
            public void onRelease(AdItem info) {
            }

            @Override
            public void onDetach(AdItem info) {
            }
        };
        // With a wait of 3 seconds, 2 seconds of looper time is too early and 4 seconds is past
        // it.
        source.setDelayLoadAdTime(3);
        // The item is built with the source's own name as its last argument.
        AdItem item = new AdItem(ByteStrings.decode(new byte[]{}, 232), "key", "pos", source.getName());

        source.loadAD(item);
        // Advancing the main looper's clock runs any posted delay that is due; after 2 of the 3
        // seconds nothing has arrived.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertEquals(0, loaded.size());
        // After 4 seconds in total, the delayed load has run exactly once.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertEquals(1, loaded.size());
        // A further 10 seconds shows the load is posted once and not repeated.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10));
        assertEquals(1, loaded.size());
    }
}
