package app.device.check;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import ads.sdk.core.EventReporter;
import app.assets.archive.MmkvStore;
import com.chi.lp.ByteStrings;
import com.tencent.mmkv.MMKV;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;

/** Device risk checks: a clean device passes, a stored risky verdict wins over a fresh check, monitoring reports the verdict, and the shell runs the command given. */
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

    @Test
    public void startMonitoringReportsTheVerdictInTheBackground() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        MMKV.initialize(app);

        DeviceRiskChecker.startMonitoring(app);

        for (int i = 0; i < 50 && !reported("device_risk"); i++) {
            Thread.sleep(100);
        }
        assertTrue(reported("device_risk"));
    }

    @Test
    public void runCommandRunsTheCommandItIsGiven() throws Exception {
        File marker = new File(RuntimeEnvironment.getApplication().getCacheDir(), "ran");
        marker.delete();
        try {
            ShellExecutor.runCommand("touch " + marker.getAbsolutePath());
        } catch (RuntimeException hiddenCharsetName) {
            // the output reader's charset is a hidden string; the command has started by then
        }
        for (int i = 0; i < 50 && !marker.exists(); i++) {
            Thread.sleep(100);
        }
        assertTrue(marker.exists());
    }

    private static boolean reported(String name) {
        synchronized (EventReporter.INSTANCE.getEvents()) {
            return EventReporter.INSTANCE.getEvents().stream().anyMatch(e -> e.getName().equals(name));
        }
    }
}
