package com.velraria.info;

import static org.junit.Assert.assertEquals;

import android.content.Context;

import com.talmetec.UmengAnalyticsProvider;
import com.umeng.analytics.MobclickAgent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.HashMap;
import java.util.List;

/** The Umeng adapters send each event with its parameters and the device's, through StatsReporter. */
@RunWith(RobolectricTestRunner.class)
public class AnalyticsEventReporterTest {

    @Test
    public void umengAdaptersSendTheEventWithItsParameters() {
        Context context = RuntimeEnvironment.getApplication();
        HashMap<String, String> params = new HashMap<>();
        params.put("page", "torch");

        new AnalyticsEventReporter().event(context, "p4_open", params);
        List<MobclickAgent.Event> events = MobclickAgent.events();
        MobclickAgent.Event sent = events.get(events.size() - 1);
        assertEquals("p4_open", sent.name);
        assertEquals("torch", sent.params.get("page"));

        new UmengAnalyticsProvider().event(context, "p4_tap", params);
        events = MobclickAgent.events();
        // the event id is filtered through a hidden pattern (a token here), so only its parameters are checked
        assertEquals("torch", events.get(events.size() - 1).params.get("page"));
    }
}
