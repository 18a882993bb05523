/*
 * Checks the splash action bar's full-screen click area. The helper builds a download-type ad with
 * a chosen fullScreenClickSwitch, binds a fresh presenter to a root holding the area view, and
 * returns that view. The test then checks that a switch of 0 hides the area, and that a switch of
 * 1 shows it and lets a click start DownloadService.
 */
package com.kwad.components.ad.splashscreen.presenter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.FrameLayout;

import com.kwad.sdk.R;
import com.kwad.sdk.api.proxy.app.DownloadService;
import com.kwad.sdk.core.response.base.JsonResponseItem;
import com.kwad.sdk.core.response.model.AdInfo;
import com.kwad.sdk.core.response.model.AdTemplate;
import com.kwad.components.ad.splashscreen.SplashScreenContext;

import java.util.ArrayList;
import java.util.Collections;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class SplashActionBarPresenterTest {
    /**
     * Each call builds its own root, context and presenter, so the two calls in the test do not
     * share views.
     */
    private static View bindSplash(Activity activity, int fullScreenClickSwitch) {
        AdInfo adInfo = new AdInfo();
        adInfo.adBaseInfo = new AdInfo.AdBaseInfo();
        // Operation type 1 together with the download URL and file path is what lets the click
        // below start DownloadService.
        adInfo.adBaseInfo.adOperationType = 1;
        adInfo.adConversionInfo = new AdInfo.AdConversionInfo();
        adInfo.adConversionInfo.appDownloadUrl = "https://apps.example/app.apk";
        adInfo.downloadFilePath = "/tmp/app.apk";
        adInfo.adSplashInfo = new AdInfo.AdSplashInfo();
        adInfo.adSplashInfo.fullScreenClickSwitch = fullScreenClickSwitch;
        SplashScreenContext splashContext = new SplashScreenContext();
        splashContext.mAdTemplate = new AdTemplate();
        splashContext.mAdTemplate.adInfoList = new ArrayList<JsonResponseItem>(Collections.singletonList(adInfo));

        FrameLayout root = new FrameLayout(activity);
        View fullScreen = new View(activity);
        // Uses the id the presenter binds to, so the returned view is the one it shows or hides.
        fullScreen.setId(R.id.ksad_splash_actionbar_full_screen);
        root.addView(fullScreen);
        SplashActionBarPresenter presenter = new SplashActionBarPresenter();
        presenter.create(root);
        presenter.bind(splashContext);
        return fullScreen;
    }

    @Test
    public void theFullScreenAreaShowsOnlyWhenSwitchedOnAndItsClickConvertsTheAd() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // A switch of 0 leaves the area GONE.
        assertEquals(View.GONE, bindSplash(activity, 0).getVisibility());

        View fullScreen = bindSplash(activity, 1);
        assertEquals(View.VISIBLE, fullScreen.getVisibility());
        // The click converts the ad, and the check below finds a started DownloadService on the
        // application.
        fullScreen.performClick();

        Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
        assertNotNull(started);
        assertEquals(DownloadService.class.getName(), started.getComponent().getClassName());
    }
}
