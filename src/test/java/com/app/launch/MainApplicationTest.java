package com.app.launch;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Application;
import android.content.Context;

import androidx.work.WorkManager;

import java.util.Map;
import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowContextImpl;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.util.ReflectionHelpers;

import ad.overlay.AdOverlayManager;
import ads.sdk.core.SdkManager;
import agent.manager.PluginService;
import analytics.events.AnalyticsServiceImpl;
import app.ad.service.AdServiceImpl;
import app.ads.cpu.repository.CacheRepository;
import app.ads.manager.AdSdkManager;
import app.ads.sdk.core.module.AdManagerHolder;
import app.analytics.LifecycleServiceImpl;
import app.common.function.Resource;
import app.core.config.remote.RemoteConfig;
import app.device.info.LifecycleModuleImpl;
import app.errors.ErrorHub;
import app.image.widget.ReaderConfig;
import app.image.widget.lifecycle.NewsChannel;
import app.keyboard.AppContext;
import app.lifecycle.StartupApplication;
import app.ui.bridge.BridgeServiceImpl;
import com.chi.lp.StringDecoder;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Deferred;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.GlobalScope;
import okhttp3.HttpUrl;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import testing.ApiBaseUrl;
import testing.SdkProcess;

/** The Application's start joins the ad SDK's start-up, the remote switches and the feed's app info. */
@RunWith(RobolectricTestRunner.class)
public class MainApplicationTest {

    @Test
    public void manifestApplicationStartsAndItsDelegateRunsItsSteps() {
        Application app = RuntimeEnvironment.getApplication();

        assertTrue(app instanceof MainApplication);
        StartupApplication delegate = (StartupApplication) ((MainApplication) app).getAppComponent();
        // attachBaseContext -> initialize: onDelayedInit set the error callback; ModuleManager handed the
        // application to its initializers.
        assertNotNull(ErrorHub.INSTANCE.getCallback());
        assertSame(app, AppContext.INSTANCE.getApplication());
        // onCreate -> runStartupTasks kept the host application and started WorkManager.
        assertSame(app, delegate.getOverrideApplication());
        assertNotNull(WorkManager.getInstance(app));
        // attachBaseContext -> SdkBootstrap: the service maps' modules are plugged in, the network adapters registered
        assertTrue(AdManagerHolder.adService instanceof AdServiceImpl);
        assertTrue(AdManagerHolder.activityModule instanceof PluginService);
        assertTrue(AdManagerHolder.analyticsListener instanceof AnalyticsServiceImpl);
        assertTrue(AdManagerHolder.lifecycleCallbacks instanceof LifecycleServiceImpl);
        assertTrue(AdManagerHolder.appLifecycleModule instanceof LifecycleModuleImpl);
        assertTrue(AdManagerHolder.navigator instanceof BridgeServiceImpl);
        Map<String, ?> adapters = ReflectionHelpers.getField(AdOverlayManager.getInstance(), "adapters");
        assertEquals(3, adapters.size());
    }

    @Test
    public void theMainProcessStepStartsTheSdkTheRemoteSwitchesAndTheFeedsAppInfo() throws Exception {
        MainApplication app = (MainApplication) RuntimeEnvironment.getApplication();
        SdkProcess.restart(app);
        // nothing but this start may hand the news reader its channel
        ReflectionHelpers.setStaticField(SdkManager.class, "initializer", null);
        ReaderConfig.get().getResultLiveData().setValue(null);
        // the step's foreground check asks for the activity manager under a hidden name: the token is handed it
        ShadowContextImpl base = Shadow.extract(app.getBaseContext());
        base.setSystemService(StringDecoder.decode(new byte[]{}, 106), app.getSystemService(Context.ACTIVITY_SERVICE));
        // a stored SDK config, as the SDK keeps it; its keys are hidden strings, so their tokens
        String pageSize = "\"" + StringDecoder.decode(new byte[]{}, 253) + "\"";
        AdSdkManager.getManager().getConfig().edit().putString("ad_config", "{" + pageSize + ":12}").commit();
        MockWebServer server = new MockWebServer();
        server.enqueue(new MockResponse().setBody("{\"errno\":0,\"data\":[]}"));
        server.start();
        ApiBaseUrl.set(app, server.url("/feed/").toString());
        try {
            app.getAppComponent().logStep(app.getPackageName(), false);

            ActivityController<Activity> activity = Robolectric.buildActivity(Activity.class).setup();
            assertSame(activity.get(), AdSdkManager.getManager().getTopActivity());
            // the news reader's set-up, handed over at the first activity, after the SDK started, has run
            Resource<NewsChannel> result = ReaderConfig.get().getResultLiveData().getValue();
            assertTrue(result.isSuccess());
            assertNotNull(result.getData());
            activity.pause().stop().destroy(); // AppActivityManager's stack is static: it leaves it

            ShadowLooper.idleMainLooper(7, TimeUnit.SECONDS);
            assertEquals(12, RemoteConfig.getPageSize());

            AppContext.INSTANCE.init(app);
            Deferred<?> call = BuildersKt.async(GlobalScope.INSTANCE, Dispatchers.getIO(), CoroutineStart.DEFAULT,
                    (scope, cont) -> new CacheRepository().loadItems(1, cont));
            HttpUrl request = server.takeRequest(5, TimeUnit.SECONDS).getRequestUrl();
            assertEquals("com.jcx.SharpMag", request.queryParameter("appid"));
            assertEquals("1", request.queryParameter("appVer"));
            for (int i = 0; i < 500 && !call.isCompleted(); i++) {
                Thread.sleep(10);
            }
        } finally {
            ApiBaseUrl.forget();
            server.shutdown();
        }
    }
}
