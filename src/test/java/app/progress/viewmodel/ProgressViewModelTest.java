/*
 * Drives ProgressViewModel.runTasksForFragment to completion from Java by blocking on the suspend
 * call, and records every progress value it posts. The first test passes a fragment attached to an
 * activity, with launch extras set through IntentRouter, then checks the recorded values and the
 * activity the application was asked to start. The second test hands over a fragment that was
 * never added to an activity.
 */
package app.progress.viewmodel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import app.launch.intent.routing.IntentRouter;
import com.tencent.mmkv.MMKV;
import java.util.ArrayList;
import java.util.List;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;

/**
 * The loading screen's tasks: the progress climbs to 100 %, then the home screen opens with the launch extras.
 * Without a network the splash gate doesn't wait, so the tasks run through on this thread.
 */
@RunWith(RobolectricTestRunner.class)
public class ProgressViewModelTest {

    /**
     * runBlocking supplies the continuation the suspend function needs and holds the test thread
     * until the tasks end, returning their Boolean.
     */
    private static boolean run(ProgressViewModel model, Fragment fragment) throws InterruptedException {
        return BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE,
                (scope, continuation) -> model.runTasksForFragment(fragment, continuation));
    }

    @Test
    public void progressReachesHundredThenHomeOpensWithLaunchExtras() throws Exception {
        MMKV.initialize(org.robolectric.RuntimeEnvironment.getApplication());
        Shadows.shadowOf((android.net.ConnectivityManager) org.robolectric.RuntimeEnvironment.getApplication()
                .getSystemService(android.content.Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        Fragment fragment = new Fragment();
        // Added without a view under a tag, so it is attached to the activity when the tasks run.
        activity.getSupportFragmentManager().beginTransaction().add(fragment, "loading").commitNow();
        // The extras are given before the tasks run, and the assertions below expect them on the
        // home intent.
        IntentRouter.route(activity, new Intent().putExtra("launchType", "widget_launch"));

        ProgressViewModel model = new ProgressViewModel();
        List<Float> seen = new ArrayList<>();
        // observeForever needs no lifecycle owner, so every value set on the LiveData during the
        // run is recorded.
        model.getProgressLiveData().observeForever(seen::add);

        assertTrue(run(model, fragment));

        for (int i = 1; i < seen.size(); i++) {
            assertTrue("progress never goes back", seen.get(i) >= seen.get(i - 1));
        }
        // More than two values, so at least one step lay between the first value and the final
        // 100.
        assertTrue(seen.size() > 2);
        assertEquals(100f, seen.get(seen.size() - 1), 0.01f);
        Intent started = Shadows.shadowOf(activity.getApplication()).getNextStartedActivity();
        assertEquals(ProgressViewModel.HOME_ACTIVITY, started.getComponent().getClassName());
        assertEquals("widget_launch", started.getStringExtra("launchType"));
    }

    @Test
    public void detachedFragmentStopsTheStart() throws Exception {
        // The activity exists, but the fragment below is never added to it, so it stays detached.
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        ProgressViewModel model = new ProgressViewModel();

        assertFalse(run(model, new Fragment()));
        assertNull(Shadows.shadowOf(activity.getApplication()).getNextStartedActivity());
    }
}
