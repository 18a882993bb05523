/*
 * Sets up the key-value store, an activity and the ad context holder, then takes the Kuaishou
 * adapter from the overlay manager by name. A splash item with a recording listener is registered
 * before openSplash, so its events can be read after one click empties the splash layer. Then an
 * item of a type the adapter does not handle is loaded and must end in error with its record's
 * action set.
 */
package com.ad.kuaishou;

import testing.AdEventRecorder;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.ViewGroup;

import com.tencent.mmkv.MMKV;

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
import ad.overlay.AdSourceBase;
import ad.overlay.EventParams;
import ad.overlay.EventRecord;
import app.ad.sdk.overlay.AdContextHolder;

/**
 * The Kuaishou adapter as the ad host registers it: its launch splash is shown in the host and closed by a click;
 * a load waits for the SDK's start, and a type it does not know is reported to the item.
 */
@RunWith(RobolectricTestRunner.class)
public class KuaishouAdapterTest {

    @Test
    public void splashShowsAndClosesAndAnUnknownTypeIsReported() {
        MMKV.initialize(RuntimeEnvironment.getApplication());
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        AdContextHolder.getInstance().applicationOnCreate(RuntimeEnvironment.getApplication());
        AdContextHolder.getInstance().activityOnCreate(activity);
        // A new instance only supplies the name; the instanceof check confirms that the manager
        // returns a registered Kuaishou adapter.
        AdSourceBase adapter = AdOverlayManager.getInstance().getAdapter(new KuaishouAdapter().getName());
        assertTrue(adapter instanceof KuaishouAdapter);

        List<String> events = new ArrayList<>();
        AdItem splash = new AdItem("splash", "ks_splash", "ks_pos", adapter.getName());
        AdOverlayManager.getInstance().addAdItem(splash);
        AdBridge.getBridge().setEventListenerById(splash, new AdEventRecorder(events));
        // The item and this call share the slot string 'ks_pos'.
        adapter.openSplash("ks", "ks_app", "ks_pos", "launch");
        ViewGroup layer = AdOverlayManager.getInstance().getLayer("splash");
        assertEquals(1, layer.getChildCount());
        layer.getChildAt(0).performClick();
        assertEquals(0, layer.getChildCount());
        assertEquals("[loaded, shown, clicked, closed]", events.toString());

        AdItem other = new AdItem("#0", "ks_other", "ks_other_pos", adapter.getName());
        // The source is loaded first, so the load that follows fails on its type rather than on a
        // missing start.
        adapter.loadAdSource(new EventParams());
        adapter.loadAD(other);
        assertEquals(AdItem.STATE_ERROR, other.getState());
        assertEquals("#162", other.getRecord().action);
    }
}
