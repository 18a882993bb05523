/*
 * Binds TitleBarPresenter to a landing-page context with a title, a root view and a close
 * listener. It checks that a visible bar is added as the root's first child and shows the title.
 * Clicking the bar's children at index 2 and index 0 must each call the close listener once. The
 * visibility listener that the presenter sets on the context must hide the bar when called with 0.
 */
package com.kwad.components.core.page.landing.presenter;

import static org.junit.Assert.assertEquals;

import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.kwad.sdk.core.response.base.JsonResponseItem;
import com.kwad.sdk.core.response.model.AdInfo;
import com.kwad.sdk.core.response.model.AdTemplate;

import java.util.ArrayList;
import java.util.Collections;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class TitleBarPresenterTest {
    @Test
    public void aWebAdsPageShowsItsTitleBarWhichClosesThePageAndHidesOnThePagesAsk() {
        FrameLayout root = new FrameLayout(RuntimeEnvironment.getApplication());
        AdInfo adInfo = new AdInfo();
        adInfo.adBaseInfo = new AdInfo.AdBaseInfo();
        adInfo.adConversionInfo = new AdInfo.AdConversionInfo();
        LandingPageCallerContext page = new LandingPageCallerContext();
        page.mAdTemplate = new AdTemplate();
        // The template carries one AdInfo with empty base and conversion info, and the bar is
        // added into mRootView.
        page.mAdTemplate.adInfoList = new ArrayList<JsonResponseItem>(Collections.singletonList(adInfo));
        page.mRootView = root;
        page.mPageTitle = "Offer";
        int[] closed = new int[1];
        // Counts close calls, and each of the two clicked children must add one.
        page.mCloseListener = () -> closed[0]++;
        TitleBarPresenter presenter = new TitleBarPresenter();

        presenter.create(root);
        presenter.bind(page);

        // The presenter adds the bar into root, so it is the root's first child.
        ViewGroup bar = (ViewGroup) root.getChildAt(0);
        assertEquals(View.VISIBLE, bar.getVisibility());
        assertEquals("Offer", ((TextView) bar.getChildAt(1)).getText().toString());
        bar.getChildAt(2).performClick();
        bar.getChildAt(0).performClick();
        assertEquals(2, closed[0]);
        // Never set by the test, so the presenter installs it during create or bind, and 0 must
        // hide the bar.
        page.mTitleVisibilityListener.onVisibilityChanged(0);
        assertEquals(View.GONE, bar.getVisibility());
    }
}
