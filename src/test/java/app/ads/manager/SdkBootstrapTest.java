/*
 * Records, in order, which LaunchModule callbacks the SDK bootstrap passes to a module placed in
 * the static AdManagerHolder.launchModule. The SDK process is restarted first, so a start made by
 * an earlier test does not count. A resume before initSdk never reaches the module. After initSdk
 * the module gets init, then create and resume for the already running activity, then pause once
 * dispatchActivityPause runs. The SDK manager's top activity is the one that was started.
 */
package app.ads.manager;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;

import com.tencent.mmkv.MMKV;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.ads.sdk.core.module.AdManagerHolder;
import app.download.listener.LaunchModule;
import testing.SdkProcess;

/** The module fan-out: the service maps' modules follow the SDK start and the activities. */
@RunWith(RobolectricTestRunner.class)
public class SdkBootstrapTest {
    /**
     * Callback names in call order; the assertion compares the whole sequence, so a repeat or a
     * reordering fails it.
     */
    private final List<String> calls = new ArrayList<>();

    private final LaunchModule recorder = new LaunchModule() {
        public void attachApplication(Application application) { calls.add("app"); }
        public void attachBaseContext(Application application, Context base) { calls.add("base"); }
        public void init(Context context) { calls.add("init"); }
        public void onCreate(Activity activity) { calls.add("create"); }
        public void onResume(Activity activity) { calls.add("resume"); }
        public void onPause(Activity activity) { calls.add("pause"); }
        public void onActivityResult(Activity activity, int requestCode, int resultCode, Intent data) { calls.add("result"); }
        public void destroy() { calls.add("destroy"); }
    };

    /** The holder is static: the recording module set here is taken out again (no service map registers one). */
    @After
    public void unplug() {
        AdManagerHolder.launchModule = null;
    }

    @Test
    public void serviceMapModulesFollowTheSdkStartAndTheActivities() {
        Application app = RuntimeEnvironment.getApplication();
        MMKV.initialize(app);
        // Resets process-wide SDK state so that the start below counts as a first one.
        SdkProcess.restart(app);
        AdManagerHolder.launchModule = recorder;
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        SdkBootstrap.resumeActivity(activity);
        // Before initSdk, the resume is not passed on.
        assertTrue(calls.isEmpty());

        SdkBootstrap.initSdk(app, new AdReport(false, false));
        SdkBootstrap.dispatchActivityPause(activity);
        // create and resume arrive for the activity that was already open at init, and pause comes
        // after them.
        assertEquals(Arrays.asList("init", "create", "resume", "pause"), calls);
        assertSame(activity, AdSdkManager.getManager().getTopActivity());
    }
}
