package ad.nativeexpress;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.ViewGroup;

import com.qq.e.ads.LiteAbstractAD;
import com.qq.e.comm.util.AdError;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

import ad.overlay.AdBridge;
import ad.overlay.AdItem;
import ad.overlay.AdOverlayManager;
import ad.overlay.EventRecord;
import app.ads.manager.AdSdkManager;

/** The GDT loaders: each loads one ad into its AdItem and shows it; the item's events reach its placement's listener. */
@RunWith(RobolectricTestRunner.class)
public class GdtAdJobsTest {
    private final List<String> events = new ArrayList<>();

    @Before
    public void setUp() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        AdSdkManager.getManager().applicationOnCreate(RuntimeEnvironment.getApplication());
        AdSdkManager.getManager().setCurrentActivity(activity);
    }

    private AdItem item(String type) {
        AdItem item = new AdItem(type, type + "_key", type + "_slot", "gdt");
        AdBridge.getBridge().setEventListenerById(item, new AdBridge.AdEventListener() {
            public void onAdError(AdItem adItem, EventRecord error) { events.add("error"); }
            public void onAdFailed(EventRecord error) { events.add("failed"); }
            public void onAdShown(AdItem adItem) { events.add("shown"); }
            public void onAdDismissed(AdItem adItem) { events.add("closed"); }
            public void onAdClicked(AdItem adItem) { events.add("clicked"); }
            public void onAdLoaded(AdItem adItem) { events.add("loaded"); }
        });
        return item;
    }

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
        ViewGroup banner = AdOverlayManager.getInstance().getActivity().findViewById(com.jcx.SharpMag.R.id.m8);
        assertEquals(1, banner.getChildCount());
        banner.getChildAt(0).performClick();
        assertEquals("[shown, clicked]", events.toString());
        manager.destroyBanner(item);
        assertNull(banner.getParent());
    }

    @Test
    public void interstitialThatFailsToLoadTellsItsListener() {
        LiteAbstractAD.failNextLoad(new AdError(5004, "no fill"));
        InterstitialManager manager = new InterstitialManager();
        AdItem item = item("interstitial");
        manager.loadAd(item);
        idle();
        assertEquals(AdItem.STATE_ERROR, item.getState());
        assertEquals("5004", item.getRecord().getCategory());
        assertEquals("[error]", events.toString());
    }
}
