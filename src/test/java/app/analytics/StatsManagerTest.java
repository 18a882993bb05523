package app.analytics;

import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/** The stats manager fans an event's parameters out to the callbacks added for it, and its start tells the message listeners. */
@RunWith(RobolectricTestRunner.class)
public class StatsManagerTest {

    @Test
    public void eventReachesItsCallbacksAndInitTellsListeners() {
        StatsManager stats = StatsManager.getInstance();
        List<String> seen = new ArrayList<>();
        stats.addCallback("report", (key, value) -> seen.add(key + "=" + value));
        stats.registerEventCallback(message -> seen.add("message:" + message));

        HashMap<String, String> params = new HashMap<>();
        params.put("id", "7");
        stats.event("report", params);
        stats.event("other", params);
        stats.init();

        assertEquals(List.of("id=7", "message:"), seen);
    }
}
