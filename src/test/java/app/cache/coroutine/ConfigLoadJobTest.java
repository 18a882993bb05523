/*
 * Runs configLoadJob as a coroutine on the main dispatcher and checks how it fills an AppConfig
 * from the remote-config payload that the ad SDK manager keeps in its preferences. The load helper
 * idles the Robolectric main looper until the Deferred completes. The Before step initializes that
 * manager, so its preferences exist before either test writes or reads them. With no stored jump
 * value, the config gets a default jump mode and an empty tiny URL. With a stored payload, both
 * fields come from it.
 */
package app.cache.coroutine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import androidx.lifecycle.MutableLiveData;

import ads.sdk.core.EventReporter;
import app.ads.manager.AdSdkManager;
import app.config.AppConfig;
import app.net.api.response.ApiResponse;
import app.text.security.cipher.strings.StringCipher;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Deferred;
import kotlinx.coroutines.Dispatchers;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Remote config load: configLoadJob fills the AppConfig and answers it through the LiveData. */
@RunWith(RobolectricTestRunner.class)
public class ConfigLoadJobTest {

    /**
     * Started with async on a main-dispatcher scope, so the coroutine only advances when the
     * Robolectric main looper is idled.
     */
    private static ApiResponse<AppConfig> load(AppConfig config) {
        MutableLiveData<ApiResponse<AppConfig>> data = new MutableLiveData<>();
        Deferred<ApiResponse<AppConfig>> load = BuildersKt.<ApiResponse<AppConfig>>async(
                CoroutineScopeKt.CoroutineScope(Dispatchers.getMain()), EmptyCoroutineContext.INSTANCE,
                CoroutineStart.DEFAULT, (scope, continuation) -> ConfigLoadJobKt.configLoadJob(config, data, continuation));
        // At most 20 idle passes; if the job is still unfinished after them, getCompleted throws
        // instead of the test hanging.
        for (int i = 0; i < 20 && !load.isCompleted(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
        }

        return load.getCompleted();
    }

    @Before
    public void readThisTestsApp() { // the payload is kept in the app's preferences
        AdSdkManager.getManager().applicationOnCreate(RuntimeEnvironment.getApplication());
    }

    @Test
    public void aLoadWithoutAJumpValueTakesTheDefaultJumpModeAndAnswersTheConfig() {
        AppConfig config = new AppConfig();
        // Event count taken before the load, so the check below needs only growth and not an exact
        // number.
        int reported = EventReporter.INSTANCE.getEvents().size();

        ApiResponse<AppConfig> response = load(config);
        assertTrue(response.isSuccess());
        assertSame(config, response.getData());
        assertEquals(StringCipher.decode(new byte[0], 161), config.getJumpMode());
        assertEquals("", config.getTinyUrl());
        assertTrue(EventReporter.INSTANCE.getEvents().size() > reported); // other queued work may report too
    }

    @Test
    public void theRemoteConfigPayloadTheAdSdkManagerKeepsFillsTheConfig() {
        String json = "{\"" + StringCipher.decode(new byte[0], 100) + "\":\"0\",\"urls\":{\""
                + StringCipher.decode(new byte[0], 236) + "\":\"http://localhost/tiny\"}}"; // keys are hidden; tokens here
        AdSdkManager.getManager().getConfig().edit().putString("ad_config", json).commit();
        AppConfig config = new AppConfig();

        assertTrue(load(config).isSuccess());
        assertEquals(StringCipher.decode(new byte[0], 118), config.getJumpMode());
        assertEquals("http://localhost/tiny", config.getTinyUrl());
    }
}
