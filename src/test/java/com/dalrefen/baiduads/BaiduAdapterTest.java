package com.dalrefen.baiduads;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;

import com.chi.lp.StringDecoder;
import com.tencent.mmkv.MMKV;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import ad.overlay.AdBridge;
import ad.overlay.AdItem;
import ad.overlay.EventRecord;
import app.ads.manager.AdSdkManager;

/** The Baidu adapter dispatches a load by the item's type: a rewarded video loads through its loader, an unknown type fails. */
@RunWith(RobolectricTestRunner.class)
public class BaiduAdapterTest {

    @Test
    public void loadIsDispatchedByType() {
        MMKV.initialize(RuntimeEnvironment.getApplication());
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        AdSdkManager.getManager().applicationOnCreate(RuntimeEnvironment.getApplication());
        AdSdkManager.getManager().setCurrentActivity(activity);
        BaiduAdapter adapter = new BaiduAdapter();
        adapter.init(activity);
        List<String> events = new ArrayList<>();
        AdItem reward = new AdItem(StringDecoder.decode(new byte[]{}, 91), "reward_key", "reward_slot", "baidu");
        AdItem unknown = new AdItem("unknown", "other_key", "other_slot", "baidu");
        for (AdItem item : new AdItem[]{reward, unknown}) {
            AdBridge.getBridge().setEventListenerById(item, new AdBridge.AdEventListener() {
                public void onAdError(AdItem adItem, EventRecord error) { events.add((adItem == reward ? "reward" : "other") + " error"); }
                public void onAdFailed(EventRecord error) { events.add("failed"); }
                public void onAdShown(AdItem adItem) { }
                public void onAdDismissed(AdItem adItem) { }
                public void onAdClicked(AdItem adItem) { }
                public void onAdLoaded(AdItem adItem) { events.add((adItem == reward ? "reward" : "other") + " loaded"); }
            });
        }

        adapter.loadAD(reward);
        adapter.loadAD(unknown);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));

        assertEquals(AdItem.STATE_READY, reward.getState());
        assertEquals("[other error, reward loaded]", events.toString());
    }
}
