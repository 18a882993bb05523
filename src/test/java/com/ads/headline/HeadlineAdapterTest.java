/*
 * Each test registers AdItems with the overlay manager, attaches a recorder that collects event
 * names, and drives the Pangle adapter. Some tests call loadAD or openSplash on it directly;
 * others go through the host's displayAd, AdBridge.playAd or an AdManager placement. Robolectric's
 * main looper is advanced by hand after each step, and the tests that fetch an ad image poll until
 * the local HTTP server's response has been handled. Two shadows replace getMediaExtraInfo on the
 * SDK's express and feed ad classes for the bidding cases, and reflection reaches private fields
 * the tests need to set or read.
 */
package com.ads.headline;

import testing.AdEventRecorder;
import testing.Placements;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.util.Base64;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.jcx.SharpMag.R;
import com.tencent.mmkv.MMKV;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.util.ReflectionHelpers;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okio.Buffer;

import ad.banner.NativeAdController;
import ad.banner.NativeAdManager;
import ad.overlay.AdBridge;
import ad.overlay.AdItem;
import ad.overlay.AdManager;
import ad.overlay.AdOverlayManager;
import ad.overlay.AdSourceBase;
import ad.overlay.EventRecord;
import app.ad.sdk.overlay.AdContextHolder;
import app.ad.view.AdClickTypes;
import app.ad.view.AdContainerView;
import app.ad.view.NativeAdData;
import app.ad.view.AdViewBinder;
import app.ads.manager.AdSdkManager;
import app.support.report.CrashReporter;

/**
 * The Pangle adapter as the ad host registers it: each ad type loads through its loader into the AdItem and is
 * shown on the adapter's open; the item's events reach its placement's listener. Ad types are hidden strings, so
 * an item carries the token of the load branch, then of the open branch.
 */
@RunWith(RobolectricTestRunner.class)
public class HeadlineAdapterTest {
    /**
     * Event names in the order the recorder hears them; every item in a test records into this one
     * list, and JUnit's new instance per test starts it empty.
     */
    private final List<String> events = new ArrayList<>();
    /**
     * Taken from the overlay manager in setUp, so it is the registered instance, not a new one.
     */
    private AdSourceBase adapter;

    @Before
    public void setUp() {
        MMKV.initialize(RuntimeEnvironment.getApplication());
        // the first activity of a sandbox starts the app's background work, which fails on the key-value store's hidden
        // schema (see the README): the crash reporter's handler would end the test process
        ReflectionHelpers.setStaticField(CrashReporter.class, "installed", true);
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        AdContextHolder.getInstance().applicationOnCreate(RuntimeEnvironment.getApplication());
        AdContextHolder.getInstance().activityOnCreate(activity);
        adapter = AdOverlayManager.getInstance().getAdapter(new HeadlineAdapter().getName());
    }

    /**
     * Key and slot derive from the type: type '#95' gives key '#95_key' and slot '#95_slot', and
     * the slot comes back later as a feed ad's title.
     */
    private AdItem item(String type) {
        AdItem item = new AdItem(type, type + "_key", type + "_slot", adapter.getName());
        AdOverlayManager.getInstance().addAdItem(item);
        listen(item);
        return item;
    }

    private void listen(AdItem item) {
        AdBridge.getBridge().setEventListenerById(item, new AdEventRecorder(events));
    }

    /**
     * Advancing the clock three seconds also runs tasks posted with a delay, which a plain idle
     * would leave waiting.
     */
    private static void idle() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
    }

    /** Loads the item through the adapter (its placement hears only that it loaded), then opens it through the host, as a placement does. */
    private void loadThenOpen(AdItem item, String openType) {
        adapter.loadAD(item);
        idle();
        // Only 'loaded' so far, because the open through the host has not happened yet.
        assertEquals("[loaded]", events.toString());
        item.setType(openType);
        AdOverlayManager.getInstance().displayAd(item);
        idle();
    }

    @Test
    public void expressAdIsRenderedIntoItsContent() {
        AdItem item = item("#72");
        item.putExtra("#203", "0");
        adapter.loadAD(item);
        idle();
        assertNotNull(AdOverlayManager.getInstance().getClickTypes(item).getMediaView());
        // Here the load alone, with no open through the host, yields a media view and both
        // 'loaded' and 'shown'.
        assertEquals("[loaded, shown]", events.toString());
    }

    @Test
    public void splashLoadedAheadIsShownInTheHostAndClosedByAClick() {
        AdItem item = item("#143");
        loadThenOpen(item, "#89");
        Activity activity = AdOverlayManager.getInstance().getActivity();
        ViewGroup container = activity.findViewById(R.id.w6p);
        assertEquals(1, container.getChildCount());
        container.getChildAt(0).performClick();
        idle();
        assertEquals(AdItem.STATE_CLOSED, item.getState());
        // After the click the container is removed from the activity, not merely emptied.
        assertNull(activity.findViewById(R.id.w6p));
        assertEquals("[loaded, shown, clicked, closed]", events.toString());
    }

    @Test
    public void oneStepSplashAtLaunchReportsToItsPlacement() {
        AdItem item = item("#251");
        // openSplash loads and shows in one call, so no loadAD precedes it.
        adapter.openSplash(item.getCodeId(), "app_id", "self", "#251");
        idle();
        ViewGroup container = AdOverlayManager.getInstance().getActivity().findViewById(R.id.w6p);
        container.getChildAt(container.getChildCount() - 1).performClick();
        idle();
        // The events end at the click; no close is expected on this path.
        assertEquals("[loaded, shown, clicked]", events.toString());
    }

    /** Serves the plain ad's image: a PNG past 80 KB, which the image loader decodes itself. */
    private static MockWebServer serveAdImage() {
        MockWebServer server = new MockWebServer();
        // The PNG is followed by 100 × 1024 = 102,400 zero bytes, which carries the body past 80
        // KB.
        server.enqueue(new MockResponse().setBody(new Buffer().write(Base64.decode(
                "iVBORw0KGgoAAAANSUhEUgAAAAIAAAACCAIAAAD91JpzAAAAEUlEQVR4nGP4z8AARAxg8j8AG/ID/fPnS7EAAAAASUVORK5CYII=", 0)).write(new byte[100 * 1024])));
        // The SDK's static image URL points at this server before any ad is made; each server has
        // one queued response, so each test makes its own.
        TTAdSdk.imageUrl = server.url("/splash.png").toString();
        return server;
    }

    @Test
    public void nativeSplashAtLaunchShowsTheAdImageFetchedFromTheServerAndClosesAtItsEnd() throws Exception {
        MockWebServer server = serveAdImage();
        item("native");
        NativeAdController controller = NativeAdController.getInstance();
        controller.callback = null; // the item of a native ad an earlier test showed
        adapter.openSplash("native_slot", "app_id", "self", "native");
        // Polls up to 50 times at 100 ms, about five seconds, draining the main looper each round
        // so work posted to it during the image fetch runs.
        for (int i = 0; i < 50 && controller.smallImage.getDrawable() == null; i++) {
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idle();
        }
        // Shut down before the assertions, so a failing one does not leave the server running.
        server.shutdown();
        assertNotNull(controller.smallImage.getDrawable());
        assertTrue(controller.loaded);
        // A click on the countdown ends the ad: loaded turns false and 'closed' is recorded.
        controller.countDownView.performClick();
        assertFalse(controller.loaded);
        assertEquals("[loaded, shown, closed]", events.toString());
    }

    @Test
    public void nativeAdWhoseImageLoadedIsShownUntilItsEnd() throws Exception {
        MockWebServer server = serveAdImage();
        AdItem item = item("#253");
        adapter.loadAD(item);
        // Waits on the item's ready state rather than a drawable, since this ad is only loaded
        // here and shown later.
        for (int i = 0; i < 50 && item.getState() != AdItem.STATE_READY; i++) {
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idle();
        }
        server.shutdown();
        assertEquals("[loaded]", events.toString());
        item.setType("#186");
        AdOverlayManager.getInstance().displayAd(item);
        idle();
        NativeAdController.getInstance().countDownView.performClick();
        assertEquals("[loaded, shown, closed]", events.toString());
    }

    @Test
    public void oneStepSplashThatFailsToLoadTellsItsPlacement() {
        // Makes the SDK's next load fail with this code and message, so the one-step splash
        // reports only 'error'.
        TTAdSdk.failNextLoad(40001, "no fill");
        AdItem item = item("#251");
        adapter.openSplash(item.getCodeId(), "app_id", "self", "#251");
        idle();
        assertEquals("[error]", events.toString());
    }

    @Test
    public void adPlayedThroughTheBridgeOpensThroughItsNetwork() {
        AdItem item = item("#39");
        adapter.loadAD(item);
        idle();
        item.setType("#38");
        AdBridge.getBridge().playAd("page#143reward", item, AdOverlayManager.getInstance(), new AdEventRecorder(events));
        idle();
        // The rewarded open through the bridge sets the item's reward flag as well as recording
        // its events.
        assertTrue(item.isRewarded());
        assertEquals("[loaded, shown, closed]", events.toString());
    }

    @Test
    public void rewardedVideoRewardsTheItem() {
        AdItem item = item("#39");
        loadThenOpen(item, "#38");
        assertTrue(item.isRewarded());
        assertEquals(AdItem.STATE_CLOSED, item.getState());
    }

    @Test
    public void fullScreenVideoIsShownAndClosed() {
        AdItem item = item("#232");
        loadThenOpen(item, "#252");
        assertEquals("[loaded, shown, closed]", events.toString());
    }

    @Test
    public void bannerIsShownInTheHostAndClickedThrough() {
        AdItem item = item("#95");
        loadThenOpen(item, "#226");
        View banner = AdOverlayManager.getInstance().getActivity().findViewById(R.id.m8);
        banner.performClick();
        // No close follows the click-through, so the events stop at 'clicked'.
        assertEquals("[loaded, shown, clicked]", events.toString());
    }

    /** The stand-in's express ad carries no price; this one carries it under each token the banner reads it by. */
    @Implements(className = "com.bytedance.sdk.openadsdk.StubAds$Express", isInAndroidSdk = false)
    public static class PricedExpressAd {
        @Implementation
        protected Map<String, Object> getMediaExtraInfo() {
            Map<String, Object> extra = new HashMap<>();
            extra.put("#226", 100);
            extra.put("#32", 100);
            extra.put("#98", 100);
            // A new map on each call, with the same price of 100 under all three tokens.
            return extra;
        }
    }

    /** A feed ad that came without its extra-info map. */
    @Implements(className = "com.bytedance.sdk.openadsdk.StubAds$Feed", isInAndroidSdk = false)
    public static class FeedAdWithoutExtraInfo {
        @Implementation
        protected Map<String, Object> getMediaExtraInfo() {
            // null, not an empty map, is the case the feed test relies on.
            return null;
        }
    }

    /** Nothing in the program marks an item as bidding or answers its bid: the test does. */
    @Test
    @Config(shadows = PricedExpressAd.class)
    public void biddingBannerThatWonItsBidIsShownInTheHost() {
        AdItem item = item("#95");
        // Reflection writes the private bidding field by name; renaming that field breaks this
        // test.
        ReflectionHelpers.setField(item, "bidding", true);
        adapter.loadAD(item);
        idle();
        // onWin answers the bid after the load has run; only then is the type switched and the
        // banner opened.
        item.onWin();
        item.setType("#226");
        AdOverlayManager.getInstance().displayAd(item);
        idle();
        assertNotNull(AdOverlayManager.getInstance().getActivity().findViewById(R.id.m8));
        assertEquals("[loaded, shown]", events.toString());
    }

    /** A plain feed ad and a self-drawn one are delivered; a bidding one, with no price to bid, fails its load. */
    @Test
    @Config(shadows = FeedAdWithoutExtraInfo.class)
    public void feedAdsWithoutExtraInfoAreDeliveredOrFailTheirLoad() throws Exception {
        MockWebServer server = serveAdImage();
        // bidding has the same type, key and slot as feed; only its bidding field sets it apart.
        AdItem feed = item("#15"), nativeFeed = item("#253"), bidding = item("#15");
        ReflectionHelpers.setField(bidding, "bidding", true);
        adapter.loadAD(feed);
        adapter.loadAD(nativeFeed);
        adapter.loadAD(bidding);
        // Polls only the self-drawn item, whose image comes from the server; the other two are
        // expected to have settled by then.
        for (int i = 0; i < 50 && nativeFeed.getState() != AdItem.STATE_READY; i++) {
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idle();
        }
        server.shutdown();
        assertEquals("#15_slot", AdOverlayManager.getInstance().getClickTypes(feed).getTitle());
        assertEquals(AdItem.STATE_READY, nativeFeed.getState());
        // With no extra-info map there is no price to bid, so the bidding load ends in error.
        assertEquals(AdItem.STATE_ERROR, bidding.getState());
    }

    /**
     * Depth-first search that checks a view before its children and returns the first
     * AdContainerView found, or null.
     */
    private static AdContainerView findContainerView(View view) {
        if (view instanceof AdContainerView) {
            return (AdContainerView) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                AdContainerView found = findContainerView(((ViewGroup) view).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** Nothing in the program caches an express ad for this open: the test puts one in the adapter's native manager. */
    @Test
    public void cachedExpressAdIsShownInTheHostAtItsWidth() {
        AdItem item = item("#162");
        // The private field is read by name; renaming mHeadlineNative breaks this test.
        NativeAdManager manager = ReflectionHelpers.getField(adapter, "mHeadlineNative");
        // Keyed by the item's id, the key under which displayAd is expected to find the cached ad.
        manager.expressViews.put(item.getId(), new NativeAdData(RuntimeEnvironment.getApplication(), item));
        AdOverlayManager.getInstance().displayAd(item);
        idle();
        AdContainerView shown = findContainerView(AdOverlayManager.getInstance().getActivity().getWindow().getDecorView());
        assertNotNull(shown);
        // A positive width shows the view was laid out in the window, not just added.
        assertTrue(shown.getWidth() > 0);
    }

    @Test
    public void placementLoadsAFeedAdThroughTheRegisteredAdapterAndItsViewsClickThrough() {
        Placements.add("feed", "#15", "feed_slot", adapter.getName());
        // loadAD returns the id of the item it made, which the host then resolves to the AdItem.
        AdItem item = AdOverlayManager.getInstance().getAdItemById(AdManager.getInstance().loadAD("feed"));
        // Attached before idle, so the callbacks still waiting on the main looper reach this
        // listener.
        listen(item);
        idle();
        assertTrue(adapter instanceof HeadlineAdapter);
        assertTrue(AdManager.getInstance().isADReady("feed"));
        AdClickTypes content = AdOverlayManager.getInstance().getClickTypes(item);
        assertEquals("feed_slot", content.getTitle());
        FrameLayout container = new FrameLayout(RuntimeEnvironment.getApplication());
        View button = new View(RuntimeEnvironment.getApplication());
        // Registering the button as a clickable view lets its plain performClick report a click
        // through the ad.
        content.registerView(new AdViewBinder.Builder(container).build(), Collections.singletonList(button), null);
        button.performClick();
        assertEquals("[loaded, shown, clicked]", events.toString());
    }

    @Test
    public void loadThatFailsTellsTheListener() {
        TTAdSdk.failNextLoad(40001, "no fill");
        AdItem item = item("#15");
        adapter.loadAD(item);
        idle();
        assertEquals(AdItem.STATE_ERROR, item.getState());
        // The failure code 40001 comes back as the record's category string.
        assertEquals("40001", item.getRecord().getCategory());
    }
}
