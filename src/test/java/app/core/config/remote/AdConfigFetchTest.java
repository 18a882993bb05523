/*
 * Stores an ad config in the ad SDK manager's preferences and checks that
 * RemoteConfig.scheduleConfigFetch applies it only after a delay. After six seconds of idled main
 * looper the page size is still 0. At seven seconds it is 20, and the enabled flag, the minimum
 * version from the nested payload and the stored count have been read too.
 */
package app.core.config.remote;

import static org.junit.Assert.assertEquals;

import org.robolectric.RuntimeEnvironment;

import com.chi.lp.StringDecoder;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

import app.ads.manager.AdSdkManager;
import app.config.weighted.StoredCount;

@RunWith(RobolectricTestRunner.class)
public class AdConfigFetchTest {

    // The config's keys are hidden strings; their tokens are what the readers look up.
    private static String key(int magic) {
        return "\"" + StringDecoder.decode(new byte[]{}, magic) + "\"";
    }

    @Test
    public void theStoredAdConfigIsReadSevenSecondsAfterTheFetchIsScheduled() {
        AdSdkManager.getManager().applicationOnCreate(RuntimeEnvironment.getApplication());
        String payload = "{" + key(158) + ":5}";
        // One field holds a nested JSON object as a string; quote escapes it, so the outer JSON
        // stays valid.
        String json = "{" + key(253) + ":20," + key(134) + ":1," + key(214) + ":3,"
                + key(190) + ":" + org.json.JSONObject.quote(payload) + "}";
        AdSdkManager.getManager().getConfig().edit().putString("ad_config", json).commit();

        // Reset first, so the 0 seen at six seconds shows the fetch has not yet run rather than a
        // leftover value.
        RemoteConfig.setPageSize(0); // the app's start may have read another config before
        RemoteConfig.scheduleConfigFetch();
        ShadowLooper.idleMainLooper(6, TimeUnit.SECONDS);
        assertEquals(0, RemoteConfig.getPageSize());
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        assertEquals(20, RemoteConfig.getPageSize());
        assertEquals(true, RemoteConfig.isEnabled());
        assertEquals(5, RemoteConfig.getMinVersion());
        assertEquals(3, StoredCount.loadStoredCount());
    }
}
