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

import agent.manager.PluginService;
import analytics.events.AnalyticsServiceImpl;
import app.ad.service.AdServiceImpl;
import app.ads.sdk.core.module.AdManagerHolder;
import app.ads.sdk.core.module.SdkCore;
import app.download.listener.LaunchModule;

/** The module fan-out: the service maps' modules are plugged into the holder, and follow the SDK start and the activities. */
@RunWith(RobolectricTestRunner.class)
public class SdkBootstrapTest {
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

    /** The holder is static: the modules plugged here are taken out again, as the other tests start without them. */
    @After
    public void unplug() {
        AdManagerHolder.adService = null;
        AdManagerHolder.activityModule = null;
        AdManagerHolder.analyticsListener = null;
        AdManagerHolder.info = null;
        AdManagerHolder.launchModule = null;
    }

    @Test
    public void serviceMapModulesFollowTheSdkStartAndTheActivities() {
        Application app = RuntimeEnvironment.getApplication();
        MMKV.initialize(app);
        // attachContext asks the activity manager under a hidden name (a token, so none answers): its plug-in step runs here
        SdkCore.SdkInitializer.init(app);
        assertTrue(AdManagerHolder.adService instanceof AdServiceImpl);
        assertTrue(AdManagerHolder.activityModule instanceof PluginService);
        assertTrue(AdManagerHolder.analyticsListener instanceof AnalyticsServiceImpl);

        AdManagerHolder.launchModule = recorder;
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        SdkBootstrap.resumeActivity(activity);
        assertTrue(calls.isEmpty());

        SdkBootstrap.initSdk(app, new AdReport(false, false));
        SdkBootstrap.dispatchActivityPause(activity);
        assertEquals(Arrays.asList("init", "create", "resume", "pause"), calls);
        assertSame(activity, AdSdkManager.getManager().getTopActivity());
    }
}
