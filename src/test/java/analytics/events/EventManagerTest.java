/*
 * Starts the key-value store, the SDK core and the analytics holder on the test application, then
 * sends ad events through event2. The test thread polls the analytics manager's key-event count,
 * because events travel through a background queue thread. Each test first sleeps so that thread
 * is already waiting, then waits up to about two seconds for the count. The second test plugs in
 * an adapter that queues a new event while the first is being sent, to prove the new event is
 * delivered without another event arriving to wake the thread.
 */
package analytics.events;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.content.Context;

import com.tencent.mmkv.MMKV;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;
import java.util.HashMap;
import java.util.List;

import app.analytics.AnalyticsManager;
import app.ads.sdk.core.module.AdManagerHolder;
import app.ads.sdk.core.module.SdkCore;
import com.galritix.analytics.AnalyticsAdapter;

/** The analytics module the service map plugs in: an ad event with parameters goes through the queue thread to the key-event count. */
@RunWith(RobolectricTestRunner.class)
public class EventManagerTest {

    @Test
    public void queuedEventReachesTheKeyEventCount() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        MMKV.initialize(app);
        // The SDK core is set up before the holder's init.
        SdkCore.SdkInitializer.init(app);
        AdManagerHolder.info.init(app);
        // Without this pause, the first event could be queued before the thread starts waiting.
        Thread.sleep(200); // the queue thread is waiting
        HashMap<String, String> params = new HashMap<>();
        params.put("slot", "feed");
        AdManagerHolder.info.event2(app, "#249ad_show", params);
        // Polls every 20 ms for at most 100 rounds, about 2 seconds, and stops as soon as the
        // count is nonzero.
        for (int i = 0; i < 100 && AnalyticsManager.getInstance().getKeyEventCount("#249ad_show") == 0; i++) {
            Thread.sleep(20);
        }
        assertEquals(1, AnalyticsManager.getInstance().getKeyEventCount("#249ad_show"));
    }

    @Test
    public void eventQueuedWhileTheQueueThreadSendsIsSentWithoutWaitingForAnother() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        MMKV.initialize(app);
        SdkCore.SdkInitializer.init(app);
        AdManagerHolder.info.init(app);
        Thread.sleep(200); // the queue thread is waiting
        // a plug-in that queues a second event while the thread sends the first
        AnalyticsSdk queueing = new AnalyticsAdapter() {
            @Override
            public void event(Context context, String eventId, HashMap<String, String> params) {
                if (eventId.equals("#249ad_click")) {
                    AdManagerHolder.info.event2(context, "#249ad_close", new HashMap<>());
                }
            }
        };
        // The plugin list is private, so reflection adds the adapter directly to the singleton's
        // list.
        Field field = EventManager.class.getDeclaredField("plugins");
        field.setAccessible(true);
        @SuppressWarnings("unchecked")
        List<AnalyticsSdk> plugins = (List<AnalyticsSdk>) field.get(EventManager.getInstance());
        plugins.add(queueing);
        try {
            // No event follows the click, so the close can only arrive if the thread checks its
            // queue again after sending.
            AdManagerHolder.info.event2(app, "#249ad_click", new HashMap<>());
            for (int i = 0; i < 100 && AnalyticsManager.getInstance().getKeyEventCount("#249ad_close") == 0; i++) {
                Thread.sleep(20);
            }
            assertEquals(1, AnalyticsManager.getInstance().getKeyEventCount("#249ad_close"));
        } finally {
            // Removed in finally, so the singleton's list does not keep this adapter for later
            // tests.
            plugins.remove(queueing);
        }
    }
}
