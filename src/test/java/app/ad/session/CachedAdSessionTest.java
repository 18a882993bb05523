/*
 * Drives CachedAdSession through the main looper with Robolectric and records each event its
 * listener receives as a "type:message" string. The first test uses a placement that has no
 * provider and a 500 ms timeout. Idling the looper delivers the immediate events, and advancing
 * the clock by 500 ms then releases the delayed one. The second test preloads an ad for a
 * placement registered with the headline adapter and lets it load for three seconds of looper
 * time. It then checks that a new session takes that same AdItem as its model.
 */
package app.ad.session;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import ad.overlay.AdItem;
import ad.overlay.AdManager;
import testing.Placements;
import ad.overlay.AdOverlayManager;
import android.app.Activity;
import app.ad.sdk.overlay.AdContextHolder;
import com.ads.headline.HeadlineAdapter;
import com.tencent.mmkv.MMKV;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import app.cache.session.lifecycle.MediaDescriptor;
import app.cache.session.lifecycle.SessionRequest;

/** A cached session queues through the ad loader: it takes the provider's ready ad, or with none its load fails over the bridge, then it times out. */
@RunWith(RobolectricTestRunner.class)
public class CachedAdSessionTest {

    @Test
    public void sessionWithoutAReadyAdHearsTheFailedLoadThenTimesOut() {
        List<String> events = new ArrayList<>();
        // The 500L is the span the later idleFor advances the clock by, which lets the delayed
        // SEND_ERROR event fire.
        SessionRequest request = new SessionRequest("nowhere", null, null, 500L, 0);
        CachedAdSession session = new CachedAdSession(request, new MediaDescriptor("nowhere", "1", "slot"),
                (type, message) -> events.add(type + ":" + message));

        session.load();
        shadowOf(Looper.getMainLooper()).idle();
        // A copy taken now, so the assertions can show which events had arrived before the clock
        // moved.
        List<String> beforeTimeout = new ArrayList<>(events);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));

        // Before the 500 ms pass, only TIMEOUT and CLOSE, both with empty messages, have arrived;
        // the error is still queued behind them.
        assertEquals("[TIMEOUT:, CLOSE:]", beforeTimeout.toString());
        assertEquals("[TIMEOUT:, CLOSE:, SEND_ERROR:#44]", events.toString());
    }

    @Test
    public void sessionTakesTheReadyAdOfItsProvider() {
        // MMKV throws if used before initialize, so it is set up before the ad context and manager
        // calls.
        MMKV.initialize(RuntimeEnvironment.getApplication());
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        AdContextHolder.getInstance().applicationOnCreate(RuntimeEnvironment.getApplication());
        AdContextHolder.getInstance().activityOnCreate(activity);
        // Registers placement "feed" under the headline adapter's name, so that loadAD has a
        // provider to ask.
        Placements.add("feed", "#15", "feed_slot", new HeadlineAdapter().getName());
        AdItem ready = AdOverlayManager.getInstance().getAdItemById(AdManager.getInstance().loadAD("feed"));
        // Three seconds of looper time let the preloaded ad finish loading before the session asks
        // for it.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        List<String> events = new ArrayList<>();
        CachedAdSession session = new CachedAdSession(new SessionRequest("feed", null, null, 0L, 0),
                new MediaDescriptor("feed", "3", "slot"), (type, message) -> events.add(type + ":" + message));

        session.load();

        // The session takes the already loaded item itself rather than starting a new load.
        assertEquals(ready, session.getSession().getModel());
        assertEquals(true, session.getSession().isVisible());
        // With a ready ad, SHOWN comes before LOADED and no TIMEOUT appears.
        assertEquals("[SHOWN:, LOADED:]", events.toString());
    }
}
