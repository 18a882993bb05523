package com.dalrefen.baiduads;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;

import com.baidu.mobads.sdk.api.BDAdConfig;
import com.tencent.mmkv.MMKV;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import ad.overlay.AdBridge;
import ad.overlay.AdItem;
import ad.overlay.AdOverlayManager;
import ad.overlay.AdSourceBase;
import ad.overlay.EventParams;
import ad.overlay.EventRecord;
import analytics.events.AnalyticsServiceImpl;
import app.ad.sdk.overlay.AdContextHolder;
import app.ads.sdk.core.module.AdManagerHolder;

/**
 * The Baidu adapter as the ad host registers it: its source starts the SDK, and its ad types load through their
 * loaders into the AdItem. Ad types are hidden strings: an item carries the token of the branch it takes.
 */
@RunWith(RobolectricTestRunner.class)
public class BaiduAdapterTest {
    private final List<String> events = new ArrayList<>();
    private AdSourceBase adapter;

    @Before
    public void setUp() {
        MMKV.initialize(RuntimeEnvironment.getApplication());
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        AdContextHolder.getInstance().applicationOnCreate(RuntimeEnvironment.getApplication());
        AdContextHolder.getInstance().activityOnCreate(activity);
        adapter = AdOverlayManager.getInstance().getAdapter(new BaiduAdapter().getName());
    }

    @After
    public void tearDown() {
        AdManagerHolder.info = null;
    }

    private AdItem item(String type) {
        AdItem item = new AdItem(type, type + "_key", type + "_slot", adapter.getName());
        AdOverlayManager.getInstance().addAdItem(item);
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
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }

    @Test
    public void sourceStartsTheSdkWithItsAppId() {
        HashMap<String, String> source = new HashMap<>();
        source.put("#189", "baidu_app");
        adapter.loadAdSource(new EventParams(source));
        assertEquals("baidu_app", BDAdConfig.getInitializedAppsid());
    }

    /** The analytics module is plugged as at start: a show with no SDK bid data before it still reaches the item. */
    @Test
    public void rewardedVideoRewardsTheItem() {
        AdManagerHolder.info = new AnalyticsServiceImpl();
        AdItem item = item("#91");
        adapter.loadAD(item);
        idle();
        item.setType("#153");
        AdOverlayManager.getInstance().displayAd(item);
        idle();
        assertTrue(item.isRewarded());
        assertEquals(AdItem.STATE_CLOSED, item.getState());
    }

    @Test
    public void expressAdIsRenderedIntoItsContentAndClickedThrough() {
        AdItem item = item("#250");
        adapter.loadAD(item);
        idle();
        View view = AdOverlayManager.getInstance().getClickTypes(item).getMediaView();
        view.performClick();
        assertEquals("[loaded, shown, clicked]", events.toString());
    }
}
