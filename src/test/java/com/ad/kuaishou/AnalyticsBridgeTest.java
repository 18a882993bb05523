/*
 * Installs a recording callback on the shared wrapper, sends two events through the bridge, and
 * checks each name with its parameter map, in the order they were sent.
 */
package com.ad.kuaishou;

import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

import app.analytics.AdCallbackWrapper;

/** The in-house analytics bridge sends each event at once with its value under the event's name. */
@RunWith(RobolectricTestRunner.class)
public class AnalyticsBridgeTest {

    @Test
    public void eventIsSentWithItsValue() {
        List<String> sent = new ArrayList<>();
        AdCallbackWrapper.getTitleText().setCallback((name, params) -> sent.add(name + "=" + params));
        try {
            new AnalyticsBridge().event(RuntimeEnvironment.getApplication(), "tap_torch", "on");
            new AnalyticsBridge().event(RuntimeEnvironment.getApplication(), "open_light");
        } finally {
            AdCallbackWrapper.getTitleText().setCallback(null);
        }
        // An event sent without a value arrives with an empty map.
        assertEquals("[tap_torch={tap_torch=on}, open_light={}]", sent.toString());
    }
}
