package app.device.check;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import app.assets.archive.MmkvStore;
import com.chi.lp.ByteStrings;
import com.tencent.mmkv.MMKV;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Device risk checks: a clean device passes, and a stored risky verdict wins over a fresh check. */
@RunWith(RobolectricTestRunner.class)
public class DeviceRiskCheckerTest {
    @Test
    public void aCleanDevicePassesAndAStoredRiskyVerdictWins() {
        Application app = RuntimeEnvironment.getApplication();
        MMKV.initialize(app);

        assertEquals(AdEngine.Status.safe, AdEngine.detect(app));
        assertFalse(DeviceRiskChecker.isEnvironmentUnsafe(app));

        MmkvStore.putInt2(ByteStrings.decode(new byte[0], 22), AdEngine.Status.message.getCode());
        assertTrue(DeviceRiskChecker.isEnvironmentUnsafe(app));
    }
}
