/*
 * Writes a flag through the default store after init, then reads it back through the shared
 * instance and through a new MmkvStorage, both of which the assertions expect to see the same
 * value.
 */
package app.prefs.store;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import org.robolectric.RuntimeEnvironment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MmkvPreferencesTest {

    @Test
    public void flagStoredThroughDefaultStoreIsReadBackAfterInit() {
        Application app = RuntimeEnvironment.getApplication();
        MmkvPreferences.init(app);

        Preferences store = MmkvPreferences.Companion.getDefaultStore();
        // Read before the write, so the true values below can only come from putBoolean.
        assertFalse(store.getBoolean("flag", false));
        store.putBoolean("flag", true);

        assertTrue(MmkvPreferences.getSharedInstance().getBoolean("flag", false));
        assertTrue(new MmkvStorage().getBoolean("flag", false));
    }
}
