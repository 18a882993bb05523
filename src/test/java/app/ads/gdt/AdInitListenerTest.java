/*
 * Exercises the AdInitListener singleton against the SDK classes under Robolectric. setUp
 * initializes MMKV, starts an activity, makes it the SDK manager's current activity and notes how
 * many children its content view has, so each test can check that the splash layer is added and
 * later removed. The item helper registers an AdItem for a placement with the overlay manager and
 * binds an event recorder to it over the bridge, so the load outcome shows up as "loaded" or
 * "error". One test follows a load that ends without an image; the other forces the next load to
 * fail.
 */
package app.ads.gdt;

import testing.AdEventRecorder;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.ViewGroup;

import com.qq.e.ads.LiteAbstractAD;
import com.qq.e.comm.util.AdError;
import com.tencent.mmkv.MMKV;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

import ad.nativeexpress.AdHelper;
import ad.overlay.AdBridge;
import ad.overlay.AdItem;
import ad.overlay.AdOverlayManager;
import ad.overlay.EventRecord;
import app.ads.manager.AdSdkManager;

/** The GDT native splash: its own layer over the current activity, the load reported to the placement's item, the layer gone when the ad ends. */
@RunWith(RobolectricTestRunner.class)
public class AdInitListenerTest {
    /**
     * Events reported for the registered item; the item helper fills it and the assertions read
     * it.
     */
    private final List<String> events = new ArrayList<>();
    private ViewGroup content;
    /**
     * Child count before loading; the splash layer adds one child on top of it.
     */
    private int before;

    @Before
    public void setUp() {
        MMKV.initialize(RuntimeEnvironment.getApplication());
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        AdSdkManager.getManager().applicationOnCreate(RuntimeEnvironment.getApplication());
        AdSdkManager.getManager().setCurrentActivity(activity);
        content = activity.findViewById(android.R.id.content);
        before = content.getChildCount();
    }

    private AdItem item(String placement) {
        // The key is built from the placement, for example "gdt_native_splash_key".
        AdItem item = new AdItem("splash", placement + "_key", placement, "gdt");
        AdOverlayManager.getInstance().addAdItem(item);
        AdBridge.getBridge().setEventListenerById(item, new AdEventRecorder(events));
        return item;
    }

    @Test
    public void splashLayerIsShownWhileLoadingAndRemovedWhenTheAdHasNoImage() {
        item("gdt_native_splash");
        AdInitListener splash = AdInitListener.getInstance();
        splash.loadAd("gdt_native_splash", "gdt_app", "");
        assertEquals("gdt_app", AdHelper.getAppId());
        // Checked before the looper is idled: the result arrives as a posted task, so the layer is
        // still up at this point.
        assertTrue(splash.loading);
        assertEquals(before + 1, content.getChildCount());

        shadowOf(Looper.getMainLooper()).idle();
        // Once the queued callback runs, the item has heard "loaded", the flag is cleared and the
        // layer is removed, even though the ad has no image.
        assertEquals("[loaded]", events.toString());
        assertFalse(splash.loading);
        assertEquals(before, content.getChildCount());
    }

    @Test
    public void failedLoadFailsThePlacementAndRemovesTheLayer() {
        AdItem item = item("gdt_failed_splash");
        // Arms a failure for the next load, so it is set right before loadAd.
        LiteAbstractAD.failNextLoad(new AdError(5004, "no fill"));
        AdInitListener splash = AdInitListener.getInstance();
        splash.loadAd("gdt_failed_splash", "gdt_app", "");
        shadowOf(Looper.getMainLooper()).idle();
        // The failure lands both in the item's state and in the bridge listener's events.
        assertEquals(AdItem.STATE_ERROR, item.getState());
        assertEquals("[error]", events.toString());
        assertEquals(before, content.getChildCount());
    }
}
