/*
 * Renders two template views in a Robolectric activity, each with a stub ad built by the ad
 * helper. The first test compares the bitmap style's icon size with its container, and the second
 * captures the binder a native template registers with the network. Before each test the activity
 * is set as the SDK manager's current activity, and the main looper is idled wherever layout must
 * finish before anything is measured.
 */
package ad.overlay.dialog;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.Bitmap;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import com.jcx.SharpMag.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

import ad.overlay.AdItem;
import ad.overlay.AdOverlayManager;
import app.ad.view.AdViewBinder;
import app.ad.view.NativeAdData;
import app.ads.manager.AdSdkManager;

/** The self-drawn ad templates: each lays out the ad it is given and hands its views to the network. */
@RunWith(RobolectricTestRunner.class)
public class AdTemplateViewsTest {
    /**
     * Rebuilt before each test, so no view state carries over between tests.
     */
    private Activity activity;

    @Before
    public void setUp() {
        // setup() takes the activity through create, start and resume, so views added to it can
        // lay out.
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        // Set as the SDK manager's current activity before each test, so the templates run against
        // a live activity.
        AdSdkManager.getManager().setCurrentActivity(activity);
    }

    /** A plain ad with a title and a picture; the view given is its icon. */
    private NativeAdData ad(int subType, View icon) {
        AdItem item = new AdItem("native", "slot", "code", "net");
        item.setSubType(subType);
        // The anonymous subclass's instance initializer sets iconView, either to a known view the
        // test can measure or to null to leave the icon unset.
        NativeAdData ad = new NativeAdData(activity, item) {
            {
                iconView = icon;
            }
        };
        ad.setTitle("title");
        // A 200 by 200 bitmap gives the image slot real content.
        ad.setImage(Bitmap.createBitmap(200, 200, Bitmap.Config.ARGB_8888));
        return ad;
    }

    @Test
    public void bitmapStyleGivesTheAdsIconTheViewLessTheCloseButtonsHalf() {
        View icon = new View(activity);
        // Sub type 9 selects the bitmap style this test exercises.
        NativeAdView view = new NativeAdView(activity, ad(9, icon));
        view.showAd(AdOverlayManager.getInstance());
        // Idling runs the posted layout passes, so widths and heights are no longer zero.
        shadowOf(Looper.getMainLooper()).idle();

        View iconBox = view.findViewById(R.id.g3o);
        ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) iconBox.getLayoutParams();
        // The icon fills the view less the icon box's left and top margins; for example, a
        // 400-pixel-wide view with a 20-pixel left margin gives a 380-pixel-wide icon.
        assertEquals(view.getWidth() - params.leftMargin, icon.getWidth());
        assertEquals(view.getHeight() - params.topMargin, icon.getHeight());
    }

    @Test
    public void nativeTemplateHandsTheNetworkItsCoverAsMainImageAndItsTitle() {
        List<AdViewBinder> bound = new ArrayList<>();
        NativeAdData ad = ad(0, null);
        // The listener captures each binder handed over at registration instead of passing it on
        // to a network SDK.
        ad.setRegisterViewListener((binder, clickableViews, layoutParams) -> bound.add(binder));
        new NativeAdView2(activity, ad).showAd(AdOverlayManager.getInstance());

        // Exactly one registration is expected for the single showAd call.
        assertEquals(1, bound.size());
        assertEquals(R.id.bm2, bound.get(0).getMainImageId());
        assertEquals(R.id.llr, bound.get(0).getTitleId());
    }
}
