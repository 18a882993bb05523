package ad.bidding;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;

import com.tencent.mmkv.MMKV;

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

/** Baidu's interstitial and full-screen video: a load makes the item ready, a show plays it through to its close. */
@RunWith(RobolectricTestRunner.class)
public class BaiduFullScreenJobsTest {
    private final List<String> events = new ArrayList<>();

    @Before
    public void setUp() {
        MMKV.initialize(RuntimeEnvironment.getApplication());
        AdSdkManager.getManager().applicationOnCreate(RuntimeEnvironment.getApplication());
        AdSdkManager.getManager().setCurrentActivity(Robolectric.buildActivity(Activity.class).setup().get());
    }

    private AdItem item(String type) {
        AdItem item = new AdItem(type, type + "_key", type + "_slot", "baidu");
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

    @Test
    public void interstitialIsReadyOnceCachedAndClosesAfterItsShow() {
        ExpressInterstitialLoader loader = new ExpressInterstitialLoader();
        AdItem item = item("interstitial");
        loader.loadAd(item);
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
}
