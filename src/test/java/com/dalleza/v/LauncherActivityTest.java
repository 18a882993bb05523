package com.dalleza.v;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import androidx.fragment.app.Fragment;
import app.binding.mapper3.LoadingFragment;
import app.launch.intent.routing.IntentRouter;
import app.core2.module.Binding;
import app.core2.module.ModuleRegistry;
import com.chi.lp.StringDecoder;
import java.time.Duration;
import org.junit.After;
import app.activitytracker.AppActivityManager;
import com.tencent.mmkv.MMKV;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/** The start: the launcher shows the loading screen, whose tasks open the home screen, and then closes. */
@RunWith(RobolectricTestRunner.class)
public class LauncherActivityTest {

    /** The hidden route of the loading screen's child (a splash page); no route of the app answers it. */
    private static final String CHILD_ROUTE = StringDecoder.decode(new byte[]{}, 71);

    public static class ChildFragment extends Fragment {
    }

    private static Intent launcherIntent() {
        return new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setClassName(RuntimeEnvironment.getApplication(), LauncherActivity.class.getName());
    }

    /**
     * Under Robolectric the process name and the activity-manager service name are hidden-string tokens, so
     * AppStartup skips its main-process step and AppActivityManager.init can't run: the launcher's first line then
     * finds no application. The tests that go past that stop hand the application over as init's first line does.
     */
    private static void mainProcessStart() throws Exception {
        MMKV.initialize(RuntimeEnvironment.getApplication());
        handOverApplication(RuntimeEnvironment.getApplication());
    }

    private static void handOverApplication(android.app.Application application) throws Exception {
        java.lang.reflect.Field field = AppActivityManager.class.getDeclaredField("application");
        field.setAccessible(true);
        field.set(null, application);
    }

    @Test
    public void withoutTheMainProcessStepTheLauncherStopsAtItsFirstLine() throws Exception {
        handOverApplication(null);
        try {
            Robolectric.buildActivity(LauncherActivity.class, launcherIntent()).setup();
            fail("the launcher started without the main-process step");
        } catch (kotlin.UninitializedPropertyAccessException expected) {
            // AppActivityManager.application is set only by AppActivityManager.init
        }
    }

    private static void registerChildRoute() {
        Binding binding = Binding.of(2);
        binding.uri = CHILD_ROUTE;
        binding.targetClass = ChildFragment.class;
        binding.constructor = arg -> new ChildFragment();
        ModuleRegistry.getModules().put(CHILD_ROUTE, binding);
    }

    @After
    public void unregisterChild() {
        ModuleRegistry.getModules().remove(CHILD_ROUTE);
    }

    @Test
    public void withoutTheChildRouteTheLoadingScreenStopsAtItsChild() throws Exception {
        mainProcessStart();
        ActivityController<LauncherActivity> controller = Robolectric.buildActivity(LauncherActivity.class, launcherIntent());
        try {
            controller.setup();
            shadowOf(Looper.getMainLooper()).idle();
            fail("the loading screen's child route resolved");
        } catch (NullPointerException expected) {
            assertTrue(android.util.Log.getStackTraceString(expected).contains("LoadingFragment.onViewCreated"));
            // FragmentUtils.createFragment answers null for the hidden route, and the screen asserts it with !!
        }
        assertTrue(controller.get().getSupportFragmentManager().getFragments().get(0) instanceof LoadingFragment);
    }

    @Test
    public void launcherShowsTheLoadingScreenThenOpensHome() throws Exception {
        mainProcessStart();
        registerChildRoute();

        LauncherActivity activity = Robolectric.buildActivity(LauncherActivity.class, launcherIntent()).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(activity.getSupportFragmentManager().findFragmentById(android.R.id.content) instanceof LoadingFragment);

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5)); // the splash gate waits 3 s for a session

        Intent started = shadowOf(activity.getApplication()).getNextStartedActivity();
        assertNotNull(started);
        assertEquals("com.home.screen.MainActivity", started.getComponent().getClassName());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void aNewIntentsExtrasAreKeptForTheScreenOpenedNext() throws Exception {
        mainProcessStart();
        registerChildRoute();
        ActivityController<LauncherActivity> controller = Robolectric.buildActivity(LauncherActivity.class, launcherIntent()).setup();

        controller.newIntent(launcherIntent().putExtra("from", "widget"));

        assertEquals("widget", IntentRouter.applyTo(new Intent()).getStringExtra("from"));
    }
}
