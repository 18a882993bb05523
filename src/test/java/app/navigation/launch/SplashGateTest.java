/*
 * Checks SplashGate's timeout path in a Robolectric activity: with no session to wait for, start
 * calls back once with true after three seconds of main-looper time and stores a last-run time in
 * SettingsStore. MMKV is initialized before each test so that stores are available.
 */
package app.navigation.launch;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import androidx.fragment.app.FragmentActivity;
import app.settings2.SettingsStore;
import com.tencent.mmkv.MMKV;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The splash gate the loading screen waits at: the session, or its time running out, lets the start go on. */
@RunWith(RobolectricTestRunner.class)
public class SplashGateTest {

    private final List<Boolean> answers = new ArrayList<>();

    @Before
    public void stores() {
        MMKV.initialize(RuntimeEnvironment.getApplication());
    }

    @Test
    public void withANetworkAndNoSessionTheGateOpensAfterThreeSeconds() {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        SplashGate.Companion.getInstance().start(activity, answers::add);

        // 2900 ms is just under the deadline, so no answer may have arrived yet; 200 ms more
        // brings the total to 3100 ms, past three seconds, when exactly one true is expected.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2900));
        assertTrue(answers.isEmpty());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        assertEquals(Collections.singletonList(true), answers);
        // A positive value shows that the gate stored the time of this run.
        assertTrue(SettingsStore.Companion.getInstance().readLastRunTime() > 0);
    }
}
