package ad.overlay;

import static org.junit.Assert.assertEquals;

import com.chi.lp.StringDecoder;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowSystemClock;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * The anti-abuse counters: of the last 16 ad events, six callbacks that replace a record send one session report;
 * callbacks that have left the window no longer count. The tenth click is logged once.
 */
@RunWith(RobolectricTestRunner.class)
public class EventTrackerTest {
    private final List<String> logged = new ArrayList<>();

    private final EventTracker tracker = new EventTracker() {
        @Override
        public void logEvent(String eventName) {
            logged.add(eventName);
        }
    };

    /** One callback a second, slower than the rapid-event rule. */
    private void callbacks(int count) {
        for (int i = 0; i < count; i++) {
            ShadowSystemClock.advanceBy(Duration.ofSeconds(1));
            tracker.onEvent("show");
        }
    }

    @Test
    public void sixCallbacksInTheLastSixteenEventsSendOneSessionReport() {
        callbacks(5);
        for (int i = 0; i < 16; i++) {
            tracker.recordEvent("show");
        }
        callbacks(5);
        assertEquals(0, logged.size());
        callbacks(1);
        assertEquals(1, logged.size());
    }

    @Test
    public void theTenthClickIsLoggedOnceAndNotAgainOnLaterEvents() {
        String click = StringDecoder.decode(new byte[]{}, 144);
        String tenthClick = StringDecoder.decode(new byte[]{}, 155);
        for (int i = 0; i < 10; i++) {
            ShadowSystemClock.advanceBy(Duration.ofSeconds(1));
            tracker.onEvent(click);
        }
        assertEquals(1, Collections.frequency(logged, tenthClick));
        callbacks(3);
        assertEquals(1, Collections.frequency(logged, tenthClick));
    }
}
