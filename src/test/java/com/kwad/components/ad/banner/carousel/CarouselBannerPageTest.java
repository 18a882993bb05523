/*
 * Drives a carousel banner page through its whole life on a real activity. Binding shows the first
 * of two carousel ads. showNextBanner shows the second, which starts a reload that leaves one
 * template carrying the posId of the scene stored in the static g.F. Clicking the shown item's
 * second child then closes the banner and empties the root. Listener callbacks go into one list,
 * so their order is checked as well as their count.
 */
package com.kwad.components.ad.banner.carousel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import android.app.Activity;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.kwad.components.ad.banner.BannerCallerContext;
import com.kwad.components.ad.banner.widget.BannerItemView;
import com.kwad.components.ad.c.g;
import com.kwad.sdk.R;
import com.kwad.sdk.api.KsBannerAd;
import com.kwad.sdk.core.response.base.JsonResponseItem;
import com.kwad.sdk.core.response.model.AdInfo;
import com.kwad.sdk.core.response.model.AdTemplate;
import com.kwad.sdk.internal.api.SceneImpl;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class CarouselBannerPageTest {
    /**
     * Each call builds new objects: a template with the given posId and a single AdInfo whose
     * banner info allows a carousel.
     */
    private static AdTemplate carouselAd(long posId) {
        AdInfo adInfo = new AdInfo();
        adInfo.adBannerInfo = new AdInfo.AdBannerInfo();
        adInfo.adBannerInfo.isSupportCarousel = true;
        AdTemplate template = new AdTemplate();
        template.posId = posId;
        template.adInfoList = new ArrayList<JsonResponseItem>(Collections.singletonList(adInfo));
        return template;
    }

    /**
     * Scans content's direct children and returns the first BannerItemView, or null when there is
     * none.
     */
    private static BannerItemView shownItem(ViewGroup content) {
        for (int i = 0; i < content.getChildCount(); i++) {
            if (content.getChildAt(i) instanceof BannerItemView) {
                return (BannerItemView) content.getChildAt(i);
            }
        }
        return null;
    }

    @Test
    public void theCarouselShowsEachAdInTurnThenAsksForMoreAndCloseEndsIt() throws InterruptedException {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        FrameLayout root = new FrameLayout(activity);
        FrameLayout content = new FrameLayout(activity);
        // The content frame carries the SDK's banner-content id inside root, and the shown item is
        // searched for there at the end.
        content.setId(R.id.ksad_banner_base_content);
        root.addView(content);
        activity.setContentView(root);
        List<String> events = new ArrayList<>();
        BannerCallerContext banner = new BannerCallerContext();
        AdTemplate first = carouselAd(1);
        banner.mAdTemplate = first;
        // An ArrayList rather than the fixed-size Arrays.asList list is passed, and after the
        // reload the test expects exactly one template in this field.
        banner.adTemplates = new ArrayList<>(Arrays.asList(first, carouselAd(2)));
        banner.adContainer = root;
        banner.interactionListener = new KsBannerAd.BannerAdInteractionListener() {
            public void onAdShow() {
                events.add("show");
            }

            public void onAdClicked() {
                events.add("click");
            }

            public void onAdClose() {
                events.add("close");
            }

            public void onRenderFail(int code, String msg) {
                events.add("fail");
            }
        };
        SceneImpl scene = new SceneImpl();
        scene.posId = 7;
        // g.F is static, and its posId 7 is the value the single reloaded template is expected to
        // carry.
        g.F = scene;
        CarouselBannerPage page = new CarouselBannerPage();

        page.create(root);
        page.bind(banner);
        // Runs main-looper work due within one second of virtual time, so the first show is
        // reported before the check.
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        assertEquals(Collections.singletonList("show"), events);
        assertSame(first, banner.mAdTemplate);

        page.showNextBanner();
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        // Waits at most 50 times 100 ms, about five seconds, and idles the main looper after each
        // sleep so results posted there are delivered.
        for (int i = 0; i < 50 && banner.adTemplates.size() != 1; i++) { // the reload runs on the SDK's load thread
            Thread.sleep(100);
            ShadowLooper.idleMainLooper();
        }
        // Each ad reports its own show, so there is one entry for the first ad and one for the
        // second.
        assertEquals(Arrays.asList("show", "show"), events);
        assertEquals(2, banner.mAdTemplate.posId);
        assertEquals(1, banner.adTemplates.size());
        assertEquals(7, banner.adTemplates.get(0).posId);

        // The item's second child is clicked as the close control, which reports close and removes
        // the banner from root.
        shownItem(content).getChildAt(1).performClick();
        assertEquals(Arrays.asList("show", "show", "close"), events);
        assertEquals(0, root.getChildCount());
    }
}
