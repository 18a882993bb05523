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

import app.cache.session.lifecycle.MediaDescriptor;
import app.cache.session.lifecycle.SessionRequest;

/** A cached session queues through the ad loader: with nothing ready its load fails over the bridge, then it times out. */
@RunWith(RobolectricTestRunner.class)
public class CachedAdSessionTest {

    @Test
    public void sessionWithoutAReadyAdHearsTheFailedLoadThenTimesOut() {
        List<String> events = new ArrayList<>();
        SessionRequest request = new SessionRequest("nowhere", null, null, 500L, 0);
        CachedAdSession session = new CachedAdSession(request, new MediaDescriptor("nowhere", "1", "slot"),
                (type, message) -> events.add(type + ":" + message));

        session.load();
        shadowOf(Looper.getMainLooper()).idle();
        List<String> beforeTimeout = new ArrayList<>(events);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));

        assertEquals("[TIMEOUT:, CLOSE:]", beforeTimeout.toString());
        assertEquals("[TIMEOUT:, CLOSE:, SEND_ERROR:#44]", events.toString());
    }
}
