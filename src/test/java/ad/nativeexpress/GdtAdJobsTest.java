/*
 * Runs the SDK's loaders and managers under Robolectric. Each test builds an AdItem whose listener
 * records event names into events, loads or shows through one loader, and idles the main looper so
 * posted callbacks run. It then checks the item's state, the event order and what the activity's
 * view tree holds. setUp initialises MMKV and gives the ad manager the application and a set-up
 * activity. Failure and download cases are forced with LiteAbstractAD.failNextLoad and a
 * reflection proxy.
 */
package ad.nativeexpress;

import testing.AdEventRecorder;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import com.qq.e.ads.LiteAbstractAD;
import com.qq.e.ads.nativ.NativeExpressADView;
import com.qq.e.ads.nativ.NativeUnifiedADData;
import com.qq.e.comm.util.AdError;
import com.tencent.mmkv.MMKV;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.List;

import ad.overlay.AdBridge;
import ad.overlay.AdItem;
import ad.overlay.AdOverlayManager;
import ad.overlay.EventRecord;
import app.ad.view.AdClickTypes;
import app.ad.view.NativeAdData;
import app.ads.manager.AdSdkManager;

/** The GDT loaders: each loads one ad into its AdItem and shows it; the item's events reach its placement's listener. */
@RunWith(RobolectricTestRunner.class)
public class GdtAdJobsTest {
    private final List<String> events = new ArrayList<>();

    @Before
    public void setUp() {
        MMKV.initialize(RuntimeEnvironment.getApplication());
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        AdSdkManager.getManager().applicationOnCreate(RuntimeEnvironment.getApplication());
        AdSdkManager.getManager().setCurrentActivity(activity);
    }

    private AdItem item(String type) {
        // Gives each item key type_key and slot type_slot and hooks the recorder up, so every
        // event the item sends lands in events; two calls with one type give two items with equal
        // keys.
        AdItem item = new AdItem(type, type + "_key", type + "_slot", "gdt");
        AdBridge.getBridge().setEventListenerById(item, new AdEventRecorder(events));
        return item;
    }

    /**
     * Runs every task queued on the main looper; tests idle after each load or show whose outcome
     * they check next.
     */
    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void rewardedVideoRewardsTheItem() {
        RewardVideoManager manager = new RewardVideoManager();
        AdItem item = item("reward");
        manager.enqueueAd(item);
        idle();
        assertEquals(AdItem.STATE_READY, item.getState());
        manager.showAdInContext(item, AdOverlayManager.getInstance());
        idle();
        assertTrue(item.isRewarded());
        assertEquals(AdItem.STATE_CLOSED, item.getState());
        assertEquals("[loaded, shown, closed]", events.toString());
    }

    @Test
    public void bannerIsShownInTheHostAndClickedThrough() {
        BannerAdManager manager = new BannerAdManager();
        AdItem item = item("banner");
        manager.showBanner(item, AdOverlayManager.getInstance());
        idle();
        // One child under the looked-up view means the show added exactly one banner there;
        // clicking it must send clicked after shown.
        ViewGroup banner = AdOverlayManager.getInstance().getActivity().findViewById(com.jcx.SharpMag.R.id.m8);
        assertEquals(1, banner.getChildCount());
        banner.getChildAt(0).performClick();
        assertEquals("[shown, clicked]", events.toString());
        manager.destroyBanner(item);
        // destroyBanner detaches the looked-up view itself from its parent.
        assertNull(banner.getParent());
    }

    @Test
    public void closingOneOfTwoBannersLeavesTheOtherShown() {
        BannerAdManager manager = new BannerAdManager();
        AdItem first = item("banner");
        AdItem second = item("banner");
        manager.showBanner(first, AdOverlayManager.getInstance());
        manager.showBanner(second, AdOverlayManager.getInstance());
        idle();
        // Both banners sit as siblings in the parent of the looked-up view; the children are
        // captured before the close so each can be checked afterwards.
        ViewGroup layer = (ViewGroup) AdOverlayManager.getInstance().getActivity().findViewById(com.jcx.SharpMag.R.id.m8).getParent();
        assertEquals(2, layer.getChildCount());
        View firstBanner = layer.getChildAt(0);
        View secondBanner = layer.getChildAt(1);
        manager.destroyBanner(first);
        assertNull(firstBanner.getParent());
        // Only the first banner is detached although both items share the key banner_key, so
        // destroyBanner tells them apart by something other than the key.
        assertSame(layer, secondBanner.getParent());
    }

    @Test
    public void appStillDownloadingReportsItsProgressAndNoInstall() {
        List<String> calls = new ArrayList<>();
        NativeAdData data = new NativeAdData(RuntimeEnvironment.getApplication(), item("native"));
        data.setDownloadListener(new AdClickTypes.DownloadListener2() {
            @Override
            public void onDownloadProgress(int progress) {
                calls.add("progress " + progress);
            }

            @Override
            public void onInstallFinish() {
                calls.add("installed");
            }
        });
        // The proxy answers 4 for getAppStatus, 40 for getProgress and null for every other
        // method; with these, onDownloadProgress must fire once with 40 and onInstallFinish never.
        NativeUnifiedADData downloading = (NativeUnifiedADData) Proxy.newProxyInstance(getClass().getClassLoader(),
                new Class<?>[]{NativeUnifiedADData.class},
                (proxy, method, args) -> method.getName().equals("getAppStatus") ? 4 : method.getName().equals("getProgress") ? 40 : null);
        // The static entry takes a fresh helper, the SDK data and the NativeAdData whose listener
        // receives the calls.
        NativeAdHelper.dispatchAppStatusFor(new NativeAdHelper(), downloading, data);
        assertEquals("[progress 40]", calls.toString());
    }

    @Test
    public void splashLoadedAheadIsShownInTheBridgeAndClosed() {
        SplashAdManager manager = SplashAdManager.getInstance();
        AdItem item = item("splash");
        // preloadAd loads ahead of the show; showCachedAd then shows the ready item, and the
        // container view exists only until closeAd removes it.
        manager.preloadAd(item);
        idle();
        assertEquals(AdItem.STATE_READY, item.getState());
        manager.showCachedAd(item, AdOverlayManager.getInstance());
        idle();
        Activity activity = AdOverlayManager.getInstance().getActivity();
        assertNotNull(activity.findViewById(app.ui.res.R.id.adb_container));
        manager.closeAd(item);
        assertNull(activity.findViewById(app.ui.res.R.id.adb_container));
        assertEquals("[loaded, shown, closed]", events.toString());
    }

    @Test
    public void expressFeedAdIsRenderedIntoItsContentAndClosedByItsControl() {
        AdItem item = item("feed");
        new NativeExpressLoader().loadAd(item);
        idle();
        // The item's content comes back from the overlay manager; its media view being the SDK's
        // express view shows the ad was rendered into it.
        AdClickTypes content = AdOverlayManager.getInstance().getClickTypes(item);
        assertTrue(content.getMediaView() instanceof NativeExpressADView);
        // Dispatching the CLOSE action on that media view drives the ad's close control, and it
        // must yield closed after loaded and shown.
        content.dispatchClick(AdClickTypes.RegisterViewClickListener.Action.CLOSE, content.getMediaView());
        assertEquals("[loaded, shown, closed]", events.toString());
    }

    @Test
    public void interstitialThatFailsToLoadTellsItsListener() {
        // The next load fails with code 5004; the item must go to ERROR, keep the code as its
        // record's category string and send only error.
        LiteAbstractAD.failNextLoad(new AdError(5004, "no fill"));
        InterstitialManager manager = new InterstitialManager();
        AdItem item = item("interstitial");
        manager.loadAd(item);
        idle();
        assertEquals(AdItem.STATE_ERROR, item.getState());
        assertEquals("5004", item.getRecord().getCategory());
        assertEquals("[error]", events.toString());
    }

    @Test
    public void interstitialRenderedIsReadyThenShownUntilItsClose() {
        InterstitialManager manager = new InterstitialManager();
        AdItem item = item("interstitial");
        manager.loadAd(item);
        idle();
        assertEquals(AdItem.STATE_READY, item.getState());
        manager.showAd(item, AdOverlayManager.getInstance());
        // Show and close run back to back without idling, so shown and closed are recorded
        // synchronously.
        manager.closeAd(item);
        assertEquals("[loaded, shown, closed]", events.toString());
    }

    @Test
    public void fullScreenInterstitialIsShownUntilItsClose() {
        InterstitialAdManager manager = new InterstitialAdManager();
        AdItem item = item("fullscreen");
        manager.requestAd(item);
        idle();
        com.qq.e.ads.interstitial2.UnifiedInterstitialAD ad =
                (com.qq.e.ads.interstitial2.UnifiedInterstitialAD) InterstitialAdManager.getAds(manager).get(item.getId());
        manager.showAdInContext(item, AdOverlayManager.getInstance());
        idle();
        ad.close(); // the user closes it
        assertEquals(AdItem.STATE_CLOSED, item.getState());
        assertEquals("[loaded, shown, closed]", events.toString());
        // Closing destroys the ad, which clears its loaded field, and the manager no longer holds
        // it.
        assertEquals(false, ReflectionHelpers.getField(ad, "loaded")); // destroyed
        assertNull(InterstitialAdManager.getAds(manager).get(item.getId()));
    }

    @Test
    public void selfDrawnNativeAdWithoutAnImageIsFailed() {
        AdItem item = item("native");
        // With no image the self-drawn ad still reports loaded first, and the item ends in ERROR.
        new NativeAdHelper().loadAd(item);
        idle();
        assertEquals(AdItem.STATE_ERROR, item.getState());
        assertEquals("loaded", events.get(0));
    }
}
