/*
 * Tests the event reporter in two ways. The first builds a config with one rule under decoded
 * keys, reports an event before init, then waits for it in ActionCache's static actionMap, which
 * it reads by reflection. The second builds its own ReportManager through the private constructor,
 * away from the shared instance, and reads its private pendingEvents list to see where report puts
 * the page and the scene. TestDevice gives init a fixed identity and the mock server's upload URL.
 */
package com.kwad.sdk.report;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.chi.lp.StringDecoder;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.mockwebserver.MockWebServer;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import runtime.strings.codec.text.cipher.StringCipher;

@RunWith(RobolectricTestRunner.class)
public class ReportManagerTest {
    /**
     * The mock server only supplies a reachable URL; no response is enqueued and no request is
     * checked.
     */
    private final MockWebServer server = new MockWebServer();

    @After
    public void tearDown() throws Exception {
        // Shutting down after each test frees the port that start bound.
        server.shutdown();
    }

    /** A matching rule queues the event for upload (the upload itself uses a hidden HTTP method name, so it fails here). */
    @Test
    public void reportedEventIsQueuedUnderAMatchingRule() throws Exception {
        server.start();
        // The rule holds the number 1.0, the integer 2 and two empty objects under decoded keys;
        // the test asserts nothing about them directly.
        JSONObject rule = new JSONObject()
                .put(StringDecoder.decode(new byte[]{}, 188), 1.0)
                .put(StringDecoder.decode(new byte[]{}, 98), 2)
                .put(StringCipher.decode(new byte[]{}, 97), new JSONObject())
                .put(StringCipher.decode(new byte[]{}, 158), new JSONObject());
        JSONObject config = new JSONObject()
                .put(StringDecoder.decode(new byte[]{}, 154), 1)
                .put(StringCipher.decode(new byte[]{}, 49), new JSONArray().put(rule));

        // report runs before init, so the queued action shows that an event reported early is kept
        // and handled once init arrives.
        ReportManager.getInstance().report("splash", "page_open", "tap_install");
        ReportManager.getInstance().init(config.toString(), new TestDevice(server.url("/report").toString()), new ReportCallback() { });

        Field queue = ActionCache.class.getDeclaredField("actionMap");
        queue.setAccessible(true);
        // actionMap is static, so get(null) reads it without an instance; the same map is then
        // polled while it fills after init returns.
        Map<?, ?> actions = (Map<?, ?>) queue.get(null);
        long deadline = System.currentTimeMillis() + 10000;
        // Polls every 50 ms for at most 10000 ms; if the map stays empty, the size check below
        // fails with 0.
        while (actions.isEmpty() && System.currentTimeMillis() < deadline) {
            Thread.sleep(50);
        }
        assertEquals(1, actions.size());
        String queued = actions.values().iterator().next().toString();
        // The queued value's text doubles as the assertion message, so a failure shows what was
        // stored.
        assertTrue(queued, queued.contains("tap_install") && queued.contains("page_open"));
    }

    /** The event carries the page and the scene that report was handed, each in its own field. */
    @Test
    public void reportKeepsThePageAndTheSceneApart() throws Exception {
        // The private constructor, reached by reflection, gives a manager separate from the one
        // getInstance shares.
        Constructor<ReportManager> constructor = ReportManager.class.getDeclaredConstructor();
        constructor.setAccessible(true);
        ReportManager manager = constructor.newInstance();

        manager.report("reader", "splash", "tap_install");

        Field pending = ReportManager.class.getDeclaredField("pendingEvents");
        pending.setAccessible(true);
        // The list is read with an unchecked cast; its first element is the event the report call
        // above added.
        ReportEvent event = ((List<ReportEvent>) pending.get(manager)).get(0);
        assertEquals("reader", event.page);
        assertEquals("splash", event.scene);
    }

    /**
     * Fixed device identity for init; getUploadUrl returns the URL passed in, here the mock
     * server's.
     */
    private static final class TestDevice implements DeviceInfoProvider {
        private final String uploadUrl;

        TestDevice(String uploadUrl) {
            this.uploadUrl = uploadUrl;
        }

        public String getAppId() { return "app-1"; }
        public String getSdkVersion() { return "1.0"; }
        public String getAndroidId() { return "aid"; }
        public String getDeviceId() { return "did"; }
        public String getImei() { return ""; }
        public String getOaid() { return ""; }
        public Map<String, String> getRequestHeader() { return new HashMap<>(); }
        public JSONObject getBaseBody() {
            // JSONObject.put declares a checked JSONException, so any failure is rethrown as an
            // AssertionError to fail the test.
            try {
                return new JSONObject().put("appId", getAppId());
            } catch (Exception e) {
                throw new AssertionError(e);
            }
        }
        public JSONObject getDeviceJson() { return new JSONObject(); }
        public String getUploadUrl() { return uploadUrl; }
        public boolean isPlainBody() { return true; }
    }
}
