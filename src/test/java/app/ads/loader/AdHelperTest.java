/*
 * Feeds two cached sessions, for a placement with no provider, into one AdHelper queue and idles
 * the main looper after each add. Each session records its own events as "type:message". Both
 * lists ending with TIMEOUT and CLOSE show that the second session was loaded after the first
 * one's load failed, instead of waiting behind it.
 */
package app.ads.loader;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import app.ad.session.CachedAdSession;
import app.cache.session.lifecycle.MediaDescriptor;
import app.cache.session.lifecycle.SessionRequest;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** A provider's ad queue loads one session at a time over the bridge and takes the next once a load ends. */
@RunWith(RobolectricTestRunner.class)
public class AdHelperTest {

    @Test
    public void nextSessionLoadsAfterTheLoadBeforeItFailed() {
        AdHelper helper = new AdHelper("nowhere");
        List<String> first = new ArrayList<>();
        List<String> second = new ArrayList<>();

        helper.addAd(session(first));
        // Idling before the second add lets the first load finish, so the queue is free when the
        // next session arrives.
        shadowOf(Looper.getMainLooper()).idle();
        helper.addAd(session(second));
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals("[TIMEOUT:, CLOSE:]", first.toString());
        assertEquals("[TIMEOUT:, CLOSE:]", second.toString());
    }

    private static CachedAdSession session(List<String> events) {
        // Every session gets the same request; only the event list differs, so the two outcomes
        // can be told apart.
        return new CachedAdSession(new SessionRequest("nowhere", null, null, 0L, 0),
                new MediaDescriptor("nowhere", "1", "slot"), (type, message) -> events.add(type + ":" + message));
    }
}
