/*
 * Round-trips each of SettingsStore's nine typed settings through MMKV. Every setting is written
 * before any is read, and the long settings each get a distinct value, so a getter or setter bound
 * to another long setting's key would read back the wrong number.
 */
package app.settings2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.tencent.mmkv.MMKV;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class SettingsStoreTest {

    @Test
    public void eachSettingWrittenIsReadBackUnderItsOwnKey() {
        // MMKV is initialised with the test application before the store is first reached, as the
        // app's start does.
        MMKV.initialize(RuntimeEnvironment.getApplication());
        SettingsStore store = SettingsStore.Companion.getInstance();

        // The long values 7, 3, 1000, 2 and 5000 differ from each other. For example, if
        // writeUserCounter shared maxCounter's key, readMaxCounter would answer 3 instead of 7.
        store.writeMaxCounter(7L);
        store.writeUserCounter(3L);
        store.writeLastAdShowTime(1000L);
        store.writeNotifyCounter(2L);
        store.writeThresholdFirstTriggerTs(5000L);
        store.writeHasConversion(true);
        store.writeIsMoreAd(true);
        store.writeFiexdCount(true);
        store.writeAdReadySinceFirstPage(true);

        assertEquals(7L, store.readMaxCounter());
        assertEquals(3L, store.readUserCounter());
        assertEquals(1000L, store.readLastAdShowTime());
        assertEquals(2L, store.readNotifyCounter());
        assertEquals(5000L, store.readThresholdFirstTriggerTs());
        assertTrue(store.readHasConversion());
        assertTrue(store.readIsMoreAd());
        assertTrue(store.readFiexdCount());
        assertTrue(store.readAdReadySinceFirstPage());
    }
}
