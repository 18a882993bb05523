/*
 * Checks the splash skip countdown and the skip click. The helper builds an Activity whose content
 * root holds the views the skip presenter binds to. It gives the ad a 3-second display time and
 * binds the presenter, which reveals the top-right root. The countdown advances only while the
 * page is shown, which the test drives through the splash context's lifecycle observable and
 * Robolectric's main looper. When the splash ends, whether by countdown or skip click, it records
 * the end reason, and a countdown end detaches the root container.
 */
package com.kwad.components.ad.splashscreen.presenter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.app.Activity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.kwad.components.ad.splashscreen.SplashScreenContext;
import com.kwad.components.ad.splashscreen.monitor.SplashMonitor;
import com.kwad.components.ad.splashscreen.widget.SkipView;
import com.kwad.sdk.R;
import com.kwad.sdk.core.response.base.JsonResponseItem;
import com.kwad.sdk.core.response.model.AdInfo;
import com.kwad.sdk.core.response.model.AdTemplate;
import com.kwad.sdk.core.view.AdBaseFrameLayout;

import java.util.ArrayList;
import java.util.Collections;
import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class SplashSkipPresenterTest {
    /**
     * Set by showSplash so tests can read its text and click it.
     */
    private SkipView skipView;

    private SplashScreenContext showSplash() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        AdBaseFrameLayout root = new AdBaseFrameLayout(activity);
        FrameLayout topRoot = new FrameLayout(activity);
        topRoot.setId(R.id.ksad_splash_right_top_root);
        // Starts GONE so the assertion after bind shows that the presenter made it visible.
        topRoot.setVisibility(View.GONE);
        root.addView(topRoot);
        TextView tips = new TextView(activity);
        tips.setId(R.id.ksad_splash_preload_right_tips);
        root.addView(tips);
        skipView = new SkipView(activity);
        skipView.setId(R.id.ksad_splash_skip_right_view);
        root.addView(skipView);
        View area = new View(activity);
        area.setId(R.id.ksad_skip_view_area);
        // Given a 10 by 10 size, so the skip area is laid out with nonzero bounds.
        root.addView(area, new FrameLayout.LayoutParams(10, 10));
        // The root needs a parent so the test can later see it removed when the splash ends.
        activity.setContentView(root);
        AdInfo adInfo = new AdInfo();
        adInfo.adSplashInfo = new AdInfo.AdSplashInfo();
        // A display time of 3 seconds is why the skip view first reads "3".
        adInfo.adSplashInfo.imageDisplaySecond = 3;
        adInfo.adSplashInfo.countdownShow = 1;
        adInfo.adMaterialInfo = new AdInfo.AdMaterialInfo();
        adInfo.adMaterialInfo.materialType = 2;
        adInfo.adMaterialInfo.materialFeatureList = new ArrayList<>();
        SplashScreenContext splash = new SplashScreenContext();
        splash.mAdTemplate = new AdTemplate();
        splash.mAdTemplate.adInfoList = new ArrayList<JsonResponseItem>(Collections.singletonList(adInfo));
        // The presenter gets the root container from the context, and the countdown test later
        // checks that this root has been detached.
        splash.mRootContainer = root;
        SplashSkipPresenter presenter = new SplashSkipPresenter();
        presenter.create(root);
        presenter.bind(splash);
        assertEquals(View.VISIBLE, topRoot.getVisibility());
        return splash;
    }

    @Test
    public void theSkipCountsDownWhileTheSplashShowsThenEndsIt() {
        SplashScreenContext splash = showSplash();
        assertEquals("3", skipView.getText().toString());

        splash.pageLifecycleObservable.notifyPageShow();
        // One shown second passes, which is one tick of the countdown.
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        splash.pageLifecycleObservable.notifyPageHide();
        // While the page is hidden, five more seconds add no ticks, so progress stays at 1 and the
        // text reads 3 - 1 = "2".
        ShadowLooper.idleMainLooper(5, TimeUnit.SECONDS);
        assertEquals(1, splash.skipProgress);
        assertEquals("2", skipView.getText().toString());

        splash.pageLifecycleObservable.notifyPageShow();
        // Two more shown seconds use up the remaining 2, so the countdown ends the splash and
        // detaches the root.
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);
        assertEquals(SplashScreenContext.END_COUNTED_DOWN, splash.endReason);
        assertNull(splash.mRootContainer.getParent());
    }

    @Test
    public void aClickOnSkipEndsTheSplashAndIsReported() {
        SplashScreenContext splash = showSplash();
        // The monitor is a singleton that keeps its list between tests, so it is cleared to count
        // only this click.
        SplashMonitor.getInstance().skipClicks.clear();

        // Ends the splash as skipped and records exactly one skip report.
        skipView.performClick();

        assertEquals(SplashScreenContext.END_SKIPPED, splash.endReason);
        assertEquals(1, SplashMonitor.getInstance().skipClicks.size());
    }
}
