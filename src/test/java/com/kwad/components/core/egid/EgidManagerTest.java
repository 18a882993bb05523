/*
 * Checks which device id EgidManager hands out. It returns the fingerprint id saved in Prefs until
 * an egid with a future timestamp is set, and keeps that egid across a fresh instance initialised
 * from the same context. It falls back to the fingerprint id once the timestamp lies in the past.
 */
package com.kwad.components.core.egid;

import static org.junit.Assert.assertEquals;

import android.content.Context;

import com.kwad.sdk.utils.Prefs;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class EgidManagerTest {
    @Test
    public void theFingerprintIdIsUsedUntilAFreshEgidIsSetThenTheEgidUntilItExpires() {
        Context context = RuntimeEnvironment.getApplication();
        Prefs.saveDfpId(context, "dfp-1"); // kept from an earlier fingerprint answer
        EgidManager manager = new EgidManager();
        manager.init(context);
        assertEquals("dfp-1", manager.getDeviceIdForUse());

        manager.setEgid("egid-1");
        // 3,600,000 ms is one hour ahead, so the egid counts as fresh.
        manager.setEgidTimestamp(System.currentTimeMillis() + 3_600_000L);
        assertEquals("egid-1", manager.getDeviceIdForUse());

        // A new instance still returns the egid, so setEgid stored it beyond the first object.
        EgidManager restarted = new EgidManager();
        restarted.init(context);
        assertEquals("egid-1", restarted.getDeviceIdForUse());
        // One second in the past makes the egid stale, so the saved fingerprint id is used again.
        restarted.setEgidTimestamp(System.currentTimeMillis() - 1_000L);
        assertEquals("dfp-1", restarted.getDeviceIdForUse());
    }
}
