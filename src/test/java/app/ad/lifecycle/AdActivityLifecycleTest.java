/*
 * Checks that a background-then-foreground cycle, with an ad-hosting activity started, makes the
 * placement API's canShow be asked for one request only. A Recorder is installed as AdHelper's
 * value and captures the key of each request passed to canShow. tearDown restores a plain
 * AnalyticsTracker and re-enables the shared AdActivityLifecycle singleton, because both are
 * process-wide state that later tests see. The test clears what earlier tests left behind,
 * registers a fresh lifecycle on the application and only then starts the activity, so that this
 * instance sees the start.
 */
package app.ad.lifecycle;

import static org.junit.Assert.assertEquals;

import android.content.Context;

import androidx.fragment.app.FragmentActivity;

import com.qq.e.base.IBase;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import analytics.tracking.AdHelper;
import analytics.tracking.AnalyticsTracker;
import app.ads.core.listener.AdCallback;
import app.ads.core.listener.AdEventListener;
import app.ads.core.types.AbstractOverlayView;
import app.ads.core.types.TaggedValue;
import app.cache.session.lifecycle.SessionRequest;
import app.common.function.Consumer2;
import app.common.function.Resource;
import app.lifecycle3.AppLifecycleManager;
import app.sdk.base.ads.core.AdManager;

/** Coming back to the foreground over an ad-hosting activity asks the placement API for the hot-splash ad. */
@RunWith(RobolectricTestRunner.class)
public class AdActivityLifecycleTest {

    /**
     * The IBase interface on top of FragmentActivity marks this as the ad-hosting kind of
     * activity; the class needs no members of its own.
     */
    public static class HostActivity extends FragmentActivity implements IBase {
    }

    /**
     * Keys of every request passed to Recorder.canShow, in call order; the assertion compares its
     * toString, so any extra or duplicate request shows up as another element.
     */
    private final List<String> asked = new ArrayList<>();

    @After
    public void tearDown() {
        // AdHelper's value is static, so without putting a plain tracker back the Recorder would
        // keep catching requests in later tests.
        AdHelper.getInstance().setValue(new AnalyticsTracker());
        AdActivityLifecycle.Companion.getInstance().setEnabled(true);
    }

    @Test
    public void returnToForegroundRequestsTheHotSplash() {
        AdHelper.getInstance().setValue(new Recorder());
        AdActivityLifecycle.Companion.getInstance().setEnabled(false); // the app's own, if an earlier test's start registered it, stays out
        // and the activity tracker an earlier start registered asks for its own ad over the activities earlier tests left started
        ((Collection<?>) ReflectionHelpers.getField(AppLifecycleManager.getInstance(), "startedActivities")).clear();
        // An inner-class instance bound to the manager singleton; calling its callbacks directly
        // drives the background/foreground switch without waiting for a process lifecycle event.
        AppLifecycleManager.ForegroundObserver process = AppLifecycleManager.getInstance().new ForegroundObserver();
        // Registered before the activity is built, so that the activity's start is tracked by this
        // instance.
        new AdActivityLifecycle().registerLifecycle(RuntimeEnvironment.getApplication());
        Robolectric.buildActivity(HostActivity.class).setup();

        // The background call comes first, so the foreground that follows is a return to the
        // foreground rather than a first start.
        process.onAppBackground();
        process.onAppForeground();

        // One element, the single request made on return; the disabled singleton and the cleared
        // activity set keep other sources from adding more.
        assertEquals("[#150]", asked.toString());
    }

    private class Recorder implements AdManager {
        public boolean canShow(SessionRequest request, Consumer2<TaggedValue<SessionRequest>> onResult) {
            asked.add(request.getKey());
            // Returning false without ever calling onResult records the request while no ad is
            // shown.
            return false;
        }
        public int getPlacementState(String placement) { return 0; }
        public void initialize() { }
        public void showPlacement(String placement) { }
        public void reset() { }
        public void pause() { }
        public void resume() { }
        public boolean hasPlacement(String placement) { return false; }
        public void release() { }
        public AdCallback requestAd(SessionRequest request, AdEventListener context, Consumer2<TaggedValue<SessionRequest>> callback) { return null; }
        public Resource<AbstractOverlayView> createBanner(Context context, String placement) { return null; }
    }
}
