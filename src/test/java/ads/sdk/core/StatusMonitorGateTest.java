package ads.sdk.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import androidx.lifecycle.LiveData;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.lang.reflect.Field;

import kotlin.jvm.functions.Function0;

import app.device.info3.TrialManager;
import app.refresh.scheduler.RefreshManager;

/** StatusMonitor's gate: with the trial expired (no timer service) and refreshing off, its state starts blocked. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class StatusMonitorGateTest {

    @Test
    @SuppressWarnings("unchecked")
    public void expiredTrialWithRefreshOffIsBlocked() throws Exception {
        SdkManagerTest.holdApplication();
        RefreshManager.INSTANCE.setEnabled(false);
        assertTrue(TrialManager.INSTANCE.isExpired());

        // The factory StatusMonitor builds its state with, run afresh: the state starts from its ready check.
        Class<?> factory = Class.forName("app.vpn.status.StatusMonitor$LiveDataFactory");
        Field instance = factory.getDeclaredField("INSTANCE");
        instance.setAccessible(true);
        Function0<LiveData<Boolean>> build = (Function0<LiveData<Boolean>>) instance.get(null);
        assertEquals(Boolean.FALSE, build.invoke().getValue());
    }
}
