package ads.sdk.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;

import androidx.work.WorkManager;

import com.google.gson.Gson;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.lang.reflect.Field;

import app.base.AppHolder;
import app.device.identity.DefaultIdentityProvider;
import app.di.context.AppDelegate;

/**
 * The SDK start-up: prepared, then run from its pending step, it runs its steps once and without network.
 * The first-launch time is kept in the key-value store, whose hidden schema does not run, so the start-up
 * goes on without it.
 */
@Config(application = Application.class)
@RunWith(RobolectricTestRunner.class)
public class SdkManagerTest {

    static void holdApplication() {
        AppHolder.INSTANCE.setDelegate(new AppDelegate() {
            @Override
            public Application getApplication() {
                return RuntimeEnvironment.getApplication();
            }

            @Override
            public Gson getGson() {
                return new Gson();
            }
        });
    }

    @Test
    public void startUpRunsItsStepsOnce() throws Exception {
        holdApplication();
        // The start-up runs once a process; an earlier test in this sandbox may have run it.
        Field initialized = SdkManager.class.getDeclaredField("initialized");
        initialized.setAccessible(true);
        initialized.setBoolean(null, false);
        Application app = RuntimeEnvironment.getApplication();
        DefaultIdentityProvider info = new DefaultIdentityProvider();

        SdkManager.prepareSdk(app, info, "store");
        assertFalse(SdkManager.INSTANCE.isInitialized());
        SdkManager.runPendingInit();
        shadowOf(Looper.getMainLooper()).idle();

        assertTrue(SdkManager.INSTANCE.isInitialized());
        assertEquals(Boolean.TRUE, SdkManager.INSTANCE.getInitFinishedLiveData().getValue());
        assertEquals("store", SdkManager.INSTANCE.getPrefs());
        assertEquals(app.getPackageName(), SdkManager.INSTANCE.getPackageName());
        assertTrue(WorkManager.isInitialized());

        // A second start-up, with another channel, changes nothing.
        SdkManager.initializeSdk(app, info, "other");
        SdkManager.runPendingInit();
        assertEquals("store", SdkManager.INSTANCE.getPrefs());
    }
}
