/*
 * Checks that clearAll resets the stored state of each configured entry. The test registers an
 * entry with id 7 and writes 1234 under a key made of two decoded parts followed by that id, then
 * expects clearAll to leave the value at 0.
 */
package com.kwad.sdk.monitor;

import static org.junit.Assert.assertEquals;

import com.kwad.sdk.param.ConfigEntry;
import com.kwad.sdk.utils.Prefs;

import java.util.Collections;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.text.codec.core.impl.StringCodec;

@RunWith(RobolectricTestRunner.class)
public class TriggerManagerTest {
    @Test
    public void clearAllClearsTheStateKeptUnderEachEntrysId() {
        ConfigEntry entry = new ConfigEntry();
        entry.id = 7;
        FuncConfig config = new FuncConfig();
        config.configs = Collections.singletonList(entry);
        TriggerManager.getInstance().updateConfigs(config);
        String file = StringCodec.decode(new byte[]{}, 30);
        // The key ends in the entry's id, 7, so it is cleared only if clearAll visits that entry.
        String key = StringCodec.decode(new byte[]{}, 188) + StringCodec.decode(new byte[]{}, 74) + 7;
        Prefs.putLong(file, key, 1234L);

        TriggerManager.getInstance().clearAll();

        // The default of -1 tells a missing key apart from one set to 0; the test expects 0, so
        // clearAll writes zero and does not remove the key.
        assertEquals(0L, Prefs.getLong(file, key, -1L));
    }
}
