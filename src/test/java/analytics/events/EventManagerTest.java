package analytics.events;

import static org.junit.Assert.assertEquals;

import android.app.Application;

import com.tencent.mmkv.MMKV;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.HashMap;

import app.analytics.AnalyticsManager;
import app.ads.sdk.core.module.AdManagerHolder;
import app.ads.sdk.core.module.SdkCore;

/** The analytics module the service map plugs in: an ad event with parameters goes through the queue thread to the key-event count. */
@RunWith(RobolectricTestRunner.class)
public class EventManagerTest {

    @Test
    public void queuedEventReachesTheKeyEventCount() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        MMKV.initialize(app);
        SdkCore.SdkInitializer.init(app);
        AdManagerHolder.info.init(app);
        Thread.sleep(200); // the queue thread is waiting
        HashMap<String, String> params = new HashMap<>();
        params.put("slot", "feed");
        AdManagerHolder.info.event2(app, "#249ad_show", params);
        for (int i = 0; i < 100 && AnalyticsManager.getInstance().getKeyEventCount("#249ad_show") == 0; i++) {
            Thread.sleep(20);
        }
        assertEquals(1, AnalyticsManager.getInstance().getKeyEventCount("#249ad_show"));
    }
}
