/*
 * Drives the SDK's express interstitial loader and full-screen video manager through AdItems under
 * Robolectric. Each item's listener is an AdEventRecorder writing into the shared events list, so
 * a test can check the event order as one string next to the item's state. A test loads, idles the
 * main looper so callbacks posted by the load run, shows, then checks that the loader's cache no
 * longer holds the ad. The bidding tests swap the cached ad for a subclass that records win and
 * loss notices.
 */
package ad.bidding;

import testing.AdEventRecorder;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;

import com.baidu.mobads.sdk.api.ExpressInterstitialAd;
import com.tencent.mmkv.MMKV;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

import ad.overlay.AdBridge;
import ad.overlay.AdItem;
import ad.overlay.AdOverlayManager;
import ad.overlay.EventRecord;
import app.ads.manager.AdSdkManager;

/** Baidu's interstitial and full-screen video: a load makes the item ready, a show plays it through to its close. */
@RunWith(RobolectricTestRunner.class)
public class BaiduFullScreenJobsTest {
    /**
     * JUnit makes a new test instance per test, so each test starts with an empty list; comparing
     * its toString checks both the names and their order.
     */
    private final List<String> events = new ArrayList<>();

    @Before
    public void setUp() {
        // Before each test MMKV is initialised, the manager gets the application, and a set-up
        // activity becomes its current one.
        MMKV.initialize(RuntimeEnvironment.getApplication());
        AdSdkManager.getManager().applicationOnCreate(RuntimeEnvironment.getApplication());
        AdSdkManager.getManager().setCurrentActivity(Robolectric.buildActivity(Activity.class).setup().get());
    }

    private AdItem item(String type) {
        // The type doubles as key and slot prefix, so item("video") has key video_key and slot
        // video_slot; registering the recorder here routes every event of the item into events.
        AdItem item = new AdItem(type, type + "_key", type + "_slot", "baidu");
        AdBridge.getBridge().setEventListenerById(item, new AdEventRecorder(events));
        return item;
    }

    @Test
    public void interstitialIsReadyOnceCachedAndClosesAfterItsShow() {
        ExpressInterstitialLoader loader = new ExpressInterstitialLoader();
        AdItem item = item("interstitial");
        loader.loadAd(item);
        // Idling runs whatever the load posted to the main looper, and the READY check right after
        // relies on it.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(AdItem.STATE_READY, item.getState());
        loader.showAd(item, AdOverlayManager.getInstance());
        assertEquals(AdItem.STATE_CLOSED, item.getState());
        assertEquals(0, loader.expressAds.size());
        assertEquals("[loaded, shown, closed]", events.toString());
    }

    @Test
    public void fullScreenVideoPlaysThroughAndIsDropped() {
        FullScreenAdManager manager = new FullScreenAdManager();
        AdItem item = item("video");
        manager.loadAd(item);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(AdItem.STATE_READY, item.getState());
        manager.showAd(item);
        assertEquals(AdItem.STATE_CLOSED, item.getState());
        assertEquals(0, manager.ads.size());
        assertEquals("[loaded, shown, closed]", events.toString());
    }

    /** Nothing in the program marks an item as bidding: the test does, and the ads hear the win at show and the loss. */
    @Test
    public void biddingItemsTellTheirAdsOfTheWinAndTheLoss() {
        ExpressInterstitialLoader loader = new ExpressInterstitialLoader();
        List<String> notices = new ArrayList<>();
        AdItem won = item("won"), lost = item("lost");
        for (AdItem each : new AdItem[] {won, lost}) {
            ReflectionHelpers.setField(each, "bidding", true);
            loader.loadAd(each);
            shadowOf(Looper.getMainLooper()).idle();
            // Replacing the cached ad after the load lets the test see the bidding calls: the
            // subclass records biddingSuccess as win and biddingFail as loss.
            loader.expressAds.put(each.getKey(), new ExpressInterstitialAd(RuntimeEnvironment.getApplication(), each.getPlacementId()) {
                public void biddingSuccess(LinkedHashMap<String, Object> params, BiddingListener listener) { notices.add("win"); }
                public void biddingFail(LinkedHashMap<String, Object> params, BiddingListener listener) { notices.add("loss"); }
            });
        }
        loader.showAd(won, AdOverlayManager.getInstance());
        lost.notifyLoss();
        // The win comes from the show and the loss from notifyLoss, and afterwards neither ad is
        // left in the cache.
        assertEquals("[win, loss]", notices.toString());
        assertEquals(0, loader.expressAds.size());
    }

    @Test
    public void biddingAdLostBeforeItWasPricedIsToldOfTheLossAndDropped() {
        ExpressInterstitialLoader loader = new ExpressInterstitialLoader();
        List<String> notices = new ArrayList<>();
        AdItem lost = item("lost");
        ReflectionHelpers.setField(lost, "bidding", true);
        loader.loadAd(lost);
        shadowOf(Looper.getMainLooper()).idle();
        loader.expressAds.put(lost.getKey(), new ExpressInterstitialAd(RuntimeEnvironment.getApplication(), lost.getPlacementId()) {
            // Here the replacement also answers an empty eCPM level; notifyLoss must still reach
            // biddingFail and drop the ad from the cache.
            public String getECPMLevel() { return ""; }
            public void biddingFail(LinkedHashMap<String, Object> params, BiddingListener listener) { notices.add("loss"); }
        });
        lost.notifyLoss();
        assertEquals("[loss]", notices.toString());
        assertEquals(0, loader.expressAds.size());
    }
}
