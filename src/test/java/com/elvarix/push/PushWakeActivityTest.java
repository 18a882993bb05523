/*
 * Registers a listener on AppSdk.INSTANCE that records event names, then starts PushWakeActivity
 * and calls WakeLogReceiver.onWake. It expects exactly two names, in order: the push manager's log
 * tag and then its SDK name.
 */
package com.elvarix.push;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import app.push.bridge.PushManager;
import app.push.scenario.api.AppSdk;
import app.push.scenario.api.ScenarioListener;
import com.ad.kuaishou.WakeLogReceiver;
import java.util.ArrayList;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** A push wake: the wake page and the wake receiver hand the wake on to the scenario listeners. */
@RunWith(RobolectricTestRunner.class)
public class PushWakeActivityTest {

    @Test
    public void wakePageAndReceiverReportTheWakeAndThePageCloses() {
        List<String> seen = new ArrayList<>();
        ScenarioListener listener = (name, data) -> seen.add(name);
        AppSdk.INSTANCE.addListener(listener);
        // The listener is removed in finally so it does not stay on the shared singleton when a
        // start or assertion fails.
        try {
            PushWakeActivity page = Robolectric.buildActivity(PushWakeActivity.class).setup().get();
            // The page is expected to finish itself during setup.
            assertTrue(page.isFinishing());
            new WakeLogReceiver().onWake(7);
        } finally {
            AppSdk.INSTANCE.removeListener(listener);
        }
        assertEquals(List.of(PushManager.INSTANCE.getLogTag(), PushManager.INSTANCE.getSdkName()), seen);
    }
}
