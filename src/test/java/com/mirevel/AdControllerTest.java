/*
 * Tests the controller that turns ad items into on-screen views. loadAd returns whether the item
 * matched a template and sets the item's state; each test then advances the main looper 200 ms
 * before looking up the shown view by item id. Closing a shown view marks its item closed, and the
 * overlay test also expects the lookup to forget it. Each test sets the current activity in
 * AdSdkManager first.
 */
package com.mirevel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.Bitmap;
import android.os.Looper;
import android.view.View;

import com.chi.lp.StringDecoder;
import com.jcx.SharpMag.R;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import ad.overlay.AdItem;
import ad.overlay.AdOverlayManager;
import ad.overlay.dialog.BannerAdLayout;
import ad.overlay.dialog.NativeAdView2;
import ads.banner.view.AdController;
import adsdk.text.crypto.codec.impl.TextDecoder;
import app.ad.view.NativeAdData;
import app.ads.manager.AdSdkManager;

/** Self-drawn ads: the controller picks the template by the item's type, style and sub-type and shows it over the top activity. */
@RunWith(RobolectricTestRunner.class)
public class AdControllerTest {

    /**
     * Builds an item with fixed slot, code and net values and a native ad with a title and a
     * 200-by-200 ARGB_8888 bitmap; only the item is returned.
     */
    private AdItem item(String type, String style, int subType) {
        AdItem item = new AdItem(type, "slot", "code", "net");
        item.setStyle(style);
        item.setSubType(subType);
        NativeAdData ad = new NativeAdData(AdSdkManager.getManager().getApplication(), item);
        ad.setTitle("title");
        ad.setImage(Bitmap.createBitmap(200, 200, Bitmap.Config.ARGB_8888));
        return item;
    }

    @Test
    public void loadAdShowsTheTemplateOfTheItemAndForgetsItOnClose() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        AdSdkManager.getManager().setCurrentActivity(activity);
        // The fully qualified name tells this controller apart from the imported
        // ads.banner.view.AdController, the type getAdView returns.
        com.mirevel.AdController controller = new com.mirevel.AdController();
        AdItem overlay = item(StringDecoder.decode(new byte[]{}, 138), TextDecoder.decode(new byte[]{}, 62), 0);
        // An unknown type with an empty style matches no template, so loadAd returns false and the
        // item goes to the error state.
        AdItem unknown = item("other", "", 0);

        assertTrue(controller.loadAd(overlay, AdOverlayManager.getInstance()));
        assertFalse(controller.loadAd(unknown, AdOverlayManager.getInstance()));
        // idleFor runs the main-looper tasks due within the next 200 ms.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));

        AdController shown = controller.getAdView(overlay.getId());
        assertTrue(shown instanceof NativeAdView2);
        // The view's root is the activity's decor view, so it was attached to that activity's
        // window.
        assertSame(activity.getWindow().getDecorView(), ((NativeAdView2) shown).getRootView());
        assertEquals(AdItem.STATE_SHOWN, overlay.getState());
        assertEquals(AdItem.STATE_ERROR, unknown.getState());

        shown.closeAd();
        // After closing, the controller returns no view for the item's id.
        assertNull(controller.getAdView(overlay.getId()));
        assertEquals(AdItem.STATE_CLOSED, overlay.getState());
    }

    @Test
    public void bannerIsDrawnInItsLayoutAndClosedByItsCloseButton() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        AdSdkManager.getManager().setCurrentActivity(activity);
        com.mirevel.AdController controller = new com.mirevel.AdController();
        AdItem banner = item(StringDecoder.decode(new byte[]{}, 193), "", 0);
        for (String size : new String[]{"#10", "#202", "#132", "#50"}) {
            banner.putParam(size, "0"); // its size and offsets, as the ad's config gives them
        }

        assertTrue(controller.loadAd(banner, AdOverlayManager.getInstance()));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));

        AdController shown = controller.getAdView(banner.getId());
        assertTrue(shown instanceof BannerAdLayout);
        ((View) shown).findViewById(R.id.zbl).performClick();
        // performClick runs the click listener at once, so the banner is already closed without
        // idling the looper again.
        assertEquals(AdItem.STATE_CLOSED, banner.getState());
    }
}
