/*
 * Checks the attribution adapter under Robolectric. First it opens MMKV, swaps in a report hook
 * that records values, and sets a listener that raises a flag. Then it starts the adapter and runs
 * the stats manager's own init, after which the adapter must be started and the flag set. Two
 * identical events then go through the stats manager. The SDK manager's last event must carry the
 * pair's value, and the recorded values must be exactly the two shown, in order.
 */
package com.talmetec;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.reyun.solar.engine.SolarEngineManager;
import com.reyun.solar.engine.infos.SEEventModel;
import com.tencent.mmkv.MMKV;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;

import app.analytics.StatsManager;
import app.core.sdk.common.ad.ReportCenter;

/**
 * The attribution adapter starts its SDK on the stats manager's empty message, tells the listener that attribution
 * has ended, then sends each event it hears to the SDK and reports it once.
 */
@RunWith(RobolectricTestRunner.class)
public class SolarAttributionSdkTest {

    @Test
    public void startsOnTheEmptyMessageThenTracksAndReportsEachEventOnce() {
        // Opened before the adapter and stats manager are touched, so both find MMKV ready.
        MMKV.initialize(RuntimeEnvironment.getApplication());
        List<String> reported = new ArrayList<>();
        // Each report adds the value its params hold under "#139", so the list keeps what was
        // reported and in which order.
        ReportCenter.reporter = (context, id, params) -> reported.add(params.get("#139"));
        // A one-element array lets the lambda set the flag, since a local that a lambda captures
        // must be effectively final.
        boolean[] finished = {false};
        SolarAttributionSdk.setSolarAttributionResultListener(() -> finished[0] = true);

        SolarAttributionSdk sdk = new SolarAttributionSdk();
        sdk.init(RuntimeEnvironment.getApplication());
        // Runs after the adapter's init, so the adapter is already set up when the stats manager
        // starts; the two checks below depend on this order.
        StatsManager.getInstance().init();
        assertTrue(sdk.isSolarInitSuccess);
        assertTrue(finished[0]);

        // The pair is copied into a mutable HashMap because singletonMap is immutable.
        HashMap<String, String> pair = new HashMap<>(Collections.singletonMap("#77", "open_torch"));
        StatsManager.getInstance().event("#59", pair);
        StatsManager.getInstance().event("#59", pair);
        List<SEEventModel> tracked = SolarEngineManager.getInstance().events();
        assertEquals("open_torch", tracked.get(tracked.size() - 1).eventName);
        // Two identical events were sent, yet only these two values may appear, so the repeat must
        // add no report.
        assertEquals("[#54, open_torch]", reported.toString());
    }
}
