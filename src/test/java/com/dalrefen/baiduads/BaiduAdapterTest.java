/*
 * Runs the registered adapter through the overlay manager on a Robolectric activity. Each test
 * builds ad items by type, loads and opens them, clicks the drawn views and checks the recorded
 * listener events in order. setUp prepares storage and the context holder before the adapter is
 * looked up. Every item is added to the manager with its own recorder before use, so the event
 * list holds only what the test triggers.
 */
package com.dalrefen.baiduads;

import testing.AdEventRecorder;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.widget.FrameLayout;

import com.chi.lp.StringDecoder;
import com.tencent.mmkv.MMKV;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import ad.overlay.AdBridge;
import ad.overlay.AdItem;
import ad.overlay.AdOverlayManager;
import ad.overlay.AdSourceBase;
import ad.overlay.EventRecord;
import app.ad.sdk.overlay.AdContextHolder;
import app.ad.view.AdClickTypes;
import app.ad.view.AdViewBinder;

/**
 * The Baidu adapter as the ad host registers it dispatches by the item's type (hidden strings, so the tokens of
 * the load and open branches): splash, rewarded video and feed load and show through its loaders, the one-step
 * splash reports to its placement, an unknown type fails.
 */
@RunWith(RobolectricTestRunner.class)
public class BaiduAdapterTest {
    /**
     * Every item's recorder writes to this one list, so it holds the interleaved order of events
     * across all items in a test.
     */
    private final List<String> events = new ArrayList<>();
    private AdSourceBase adapter;

    @Before
    public void setUp() {
        // Storage is initialized and the holder receives the application and then a set-up
        // activity before the adapter is fetched; view lookups later go through the manager's
        // activity.
        MMKV.initialize(RuntimeEnvironment.getApplication());
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        AdContextHolder.getInstance().applicationOnCreate(RuntimeEnvironment.getApplication());
        AdContextHolder.getInstance().activityOnCreate(activity);
        // The adapter is fetched from the manager by name, so the tests use the registered
        // instance; the new BaiduAdapter only supplies that name.
        adapter = AdOverlayManager.getInstance().getAdapter(new BaiduAdapter().getName());
    }

    private AdItem item(String type) {
        // Key and slot are derived from the type: type #248 gives slot #248_slot, which is the
        // text clickAdShowing searches for.
        AdItem item = new AdItem(type, type + "_key", type + "_slot", adapter.getName());
        AdOverlayManager.getInstance().addAdItem(item);
        AdBridge.getBridge().setEventListenerById(item, new AdEventRecorder(events));
        return item;
    }

    private static void idle() {
        // One second of main-looper time lets posted loads and callbacks run; every step that
        // needs results calls this.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }

    private void loadThenOpen(AdItem item, String openType) {
        adapter.loadAD(item);
        idle();
        // The type is switched to the open type before displayAd, because the adapter dispatches
        // by type and loading and opening use different types.
        item.setType(openType);
        AdOverlayManager.getInstance().displayAd(item);
        idle();
    }

    /** The plain ad the Baidu stand-in draws shows its slot id; a click on it clicks through. */
    private void clickAdShowing(String slot) {
        ArrayList<View> found = new ArrayList<>();
        AdOverlayManager.getInstance().getActivity().getWindow().getDecorView()
                .findViewsWithText(found, slot, View.FIND_VIEWS_WITH_TEXT);
        // Exactly one view must carry the slot text, so a missing ad or a leftover duplicate fails
        // here.
        assertEquals(1, found.size());
        found.get(0).performClick();
        idle();
    }

    @Test
    public void loadIsDispatchedByType() {
        AdItem reward = item(StringDecoder.decode(new byte[]{}, 91));
        AdItem unknown = item("unknown");
        adapter.loadAD(reward);
        adapter.loadAD(unknown);
        idle();
        // The reward item ends ready while the unknown type reports error, and the error is
        // recorded before the reward's loaded event.
        assertEquals(AdItem.STATE_READY, reward.getState());
        assertEquals("[error, loaded]", events.toString());
    }

    @Test
    public void splashLoadedAheadIsShownInTheHostAndClosedByAClick() {
        // The item loads with #248 and opens with #217; the click on the shown splash ends in the
        // closed state.
        AdItem item = item("#248");
        loadThenOpen(item, "#217");
        clickAdShowing("#248_slot");
        assertEquals(AdItem.STATE_CLOSED, item.getState());
        assertEquals("[loaded, shown, clicked, closed]", events.toString());
    }

    @Test
    public void splashesLoadingTogetherAreEachReady() {
        // Two items of the same type loaded back to back must each become ready, with one loaded
        // event each.
        AdItem first = item("#248"), second = item("#248");
        adapter.loadAD(first);
        adapter.loadAD(second);
        idle();
        assertEquals(AdItem.STATE_READY, first.getState());
        assertEquals(AdItem.STATE_READY, second.getState());
        assertEquals("[loaded, loaded]", events.toString());
    }

    @Test
    public void oneStepSplashAtLaunchReportsToItsPlacement() {
        AdItem item = item("#251");
        // openSplash starts from the code id with no prior loadAD, yet its events still reach the
        // item's recorder.
        adapter.openSplash(item.getCodeId(), "app_id", "secret", "splash");
        idle();
        clickAdShowing(item.getCodeId());
        assertEquals("[loaded, shown, clicked, closed]", events.toString());
    }

    @Test
    public void rewardedVideoRewardsTheItemAndTheNextLoadsOnceItClosed() {
        AdItem item = item("#91");
        loadThenOpen(item, "#153");
        assertTrue(item.isRewarded());
        assertEquals(AdItem.STATE_CLOSED, item.getState());
        // No clicked event appears: the video grants the reward and closes without any click.
        assertEquals("[loaded, shown, closed]", events.toString());
        AdItem next = item("#91");
        adapter.loadAD(next); // waits in the loader's queue only while an ad is showing
        idle();
        assertEquals(AdItem.STATE_READY, next.getState());
    }

    @Test
    public void feedAdIsBoundToItsContentAndItsViewsClickThrough() {
        AdItem item = item("#127");
        adapter.loadAD(item);
        idle();
        // The click types for the loaded feed item do the binding; registerView gets the
        // container, with the button as its clickable view.
        AdClickTypes content = AdOverlayManager.getInstance().getClickTypes(item);
        Activity activity = AdOverlayManager.getInstance().getActivity();
        FrameLayout container = new FrameLayout(activity);
        View button = new View(activity);
        container.addView(button);
        activity.setContentView(container); // the network posts its events on the bound view
        content.registerView(new AdViewBinder.Builder(container).build(), Collections.singletonList(button), null);
        button.performClick();
        idle();
        // No closed event follows: the feed ad stays up after the click.
        assertEquals("[loaded, shown, clicked]", events.toString());
    }
}
