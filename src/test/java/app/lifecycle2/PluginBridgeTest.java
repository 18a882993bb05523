/*
 * Checks that PluginBridge.createBanner turns a placement name into a successful Resource holding
 * a LifecycleSession once two things are in place: an ad loaded for that placement through
 * AdManager and AdOverlayManager, and an entry table published on the navigation AdManager's
 * adState. The test sets up the ad context, registers the placement, loads an ad and lets the main
 * looper run before it publishes the table and asks for banners. A name that is not in the table
 * gives a non-success Resource, and the After hook clears adState.
 */
package app.lifecycle2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import androidx.fragment.app.FragmentActivity;
import ad.overlay.AdItem;
import ad.overlay.AdManager;
import testing.Placements;
import ad.overlay.AdOverlayManager;
import app.ad.sdk.overlay.AdContextHolder;
import app.ads.core.types.AbstractOverlayView;
import app.cache.session.lifecycle.EntryTable;
import app.cache.session.lifecycle.MediaDescriptor;
import app.common.function.Resource;
import app.lifecycle.queue.LifecycleSession;
import com.ads.headline.HeadlineAdapter;
import com.tencent.mmkv.MMKV;
import java.time.Duration;
import java.util.List;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The plug-in's banner: a placement of the synced entry table becomes a lifecycle session over the provider's ready ad. */
@RunWith(RobolectricTestRunner.class)
public class PluginBridgeTest {

    @After
    public void tearDown() {
        // Resets adState to null so the entry table published by the test does not stay behind for
        // other code that reads it.
        app.navigation.core.data.state.AdManager.instance.adState.setValue(null);
    }

    @Test
    public void bannerOfASyncedPlacementHoldsItsReadyAd() {
        // MMKV is set up first so that its stores are ready before any later step uses them.
        MMKV.initialize(RuntimeEnvironment.getApplication());
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        // The holder gets the application before the activity, the same order the app's own
        // callbacks would give them.
        AdContextHolder.getInstance().applicationOnCreate(RuntimeEnvironment.getApplication());
        AdContextHolder.getInstance().activityOnCreate(activity);
        // Registers the placement "feed" with a headline adapter's name as its provider; "#15" and
        // "feed_slot" are passed through as given.
        Placements.add("feed", "#15", "feed_slot", new HeadlineAdapter().getName());
        // loadAD returns an id, and AdOverlayManager resolves that id to the AdItem whose type is
        // later compared with the session's view state.
        AdItem ready = AdOverlayManager.getInstance().getAdItemById(AdManager.getInstance().loadAD("feed"));
        // Three seconds of main-looper time let queued load work run before the table is
        // published.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        // what a config sync publishes: the entry table
        app.navigation.core.data.state.AdManager.instance.adState.setValue(
                Resource.success(new EntryTable(List.of(new MediaDescriptor("feed", "0", "home")))));

        // createBanner looks up "feed" in the published table, and the descriptor's third value,
        // "home", is expected as the session's location.
        Resource<AbstractOverlayView> banner = new PluginBridge().createBanner(activity, "feed");

        assertTrue(banner.isSuccess());
        LifecycleSession session = (LifecycleSession) banner.getData();
        assertEquals("home", session.adInfo.getLocation());
        assertEquals(ready.getAdType(), session.viewState.getType());
        // A placement missing from the table gives a failed Resource rather than a session.
        assertEquals(false, new PluginBridge().createBanner(activity, "other").isSuccess());
    }
}
