/*
 * Binds a banner page to a context whose result data holds one ad, then checks that binding copies
 * that same ad object into the context's mAdTemplate.
 */
package com.kwad.components.ad.banner.base;

import static org.junit.Assert.assertSame;

import android.widget.FrameLayout;

import com.kwad.components.ad.banner.BannerCallerContext;
import com.kwad.sdk.core.response.model.AdResultData;
import com.kwad.sdk.core.response.model.AdTemplate;

import java.util.Collections;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class BaseBannerPageTest {
    @Test
    public void theBannerPageRendersTheAnswerAndTakesItsAdAsTheAdOnScreen() {
        AdTemplate ad = new AdTemplate();
        ad.posId = 5;
        BannerCallerContext banner = new BannerCallerContext();
        banner.mAdResultData = new AdResultData(null, null, Collections.singletonList(ad));
        // The anonymous subclass adds nothing, so only BaseBannerPage's own create, bind and
        // unbind run.
        BaseBannerPage page = new BaseBannerPage() {
        };

        // create gets its root view before bind, which is the order the page is driven in here.
        page.create(new FrameLayout(RuntimeEnvironment.getApplication()));
        page.bind(banner);

        assertSame(ad, banner.mAdTemplate);
        page.unbind();
    }
}
