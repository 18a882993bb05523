/*
 * Drives click handling on an interstitial screen state c. The first test builds an ad whose
 * interstitial card closes after a click. A click built with t(2) returns false and reports
 * nothing. A click built with t(1) returns true, reports "click 1/153" to the listener passed to
 * a, and then a host click and a host close. The second test leaves the video and dialog fields
 * unset and expects only the first report.
 */
package com.kwad.components.ad.interstitial.f;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import com.kwad.components.ad.interstitial.d_2;
import com.kwad.sdk.api.KsInterstitialAd;
import com.kwad.sdk.core.response.base.JsonResponseItem;
import com.kwad.sdk.core.response.model.AdInfo;
import com.kwad.sdk.core.response.model.AdMatrixInfo;
import com.kwad.sdk.core.response.model.AdTemplate;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class InterstitialScreenStateTest {
    @Test
    public void aConvertingClickIsReportedToTheListenersAndClosesACardThatClosesAfterAClick() {
        Context context = RuntimeEnvironment.getApplication();
        AdInfo adInfo = new AdInfo();
        adInfo.adBaseInfo = new AdInfo.AdBaseInfo();
        adInfo.adConversionInfo = new AdInfo.AdConversionInfo();
        adInfo.adMatrixInfo = new AdMatrixInfo();
        adInfo.adMatrixInfo.adDataV2 = new AdMatrixInfo.AdDataV2();
        adInfo.adMatrixInfo.adDataV2.interstitialCardInfo = new AdMatrixInfo.InterstitialCardInfo();
        adInfo.adMatrixInfo.adDataV2.interstitialCardInfo.closeAfterClick = true;
        AdTemplate adTemplate = new AdTemplate();
        adTemplate.adInfoList = new ArrayList<JsonResponseItem>(Collections.singletonList(adInfo));
        c screen = new c();
        screen.setAdTemplate(adTemplate);
        // Both fields are set here; the second test leaves them null to show a click is handled
        // without them.
        screen.aa = new com.kwad.sdk.core.video.videoview.a(context);
        screen.iF = new d_2(context);
        List<String> events = new ArrayList<>();
        // The lambda records both arguments as text, so the expected list pins their exact values.
        screen.a((flag1, flag2) -> events.add("click " + flag1 + "/" + flag2));
        screen.iz = new KsInterstitialAd.AdInteractionListener() {
            public void onAdShow() { }
            public void onAdClicked() { events.add("host click"); }
            public void onPageDismiss() { }
            public void onAdClosed() { events.add("host close"); }
            public void onSkippedAd() { }
        };

        // This builder value is expected to be rejected with no listener called at all.
        assertFalse(screen.a(new c.c_2(context).t(2).u(5)));
        assertTrue(events.isEmpty());

        assertTrue(screen.a(new c.c_2(context).t(1).u(5)));
        // Runs main-looper work due within 500 ms, so the host close posted after the click is
        // delivered before the check.
        ShadowLooper.idleMainLooper(500, java.util.concurrent.TimeUnit.MILLISECONDS);
        // The order is fixed: the registered listener first, then the host's click and close,
        // which come from closeAfterClick being true.
        assertEquals(List.of("click 1/153", "host click", "host close"), events);
        // jU is expected to be true once the converting click has been handled.
        assertTrue(screen.jU);
    }

    @Test
    public void aClickOnAnAdWithoutAVideoPlayerIsHandled() {
        Context context = RuntimeEnvironment.getApplication();
        AdInfo adInfo = new AdInfo();
        adInfo.adBaseInfo = new AdInfo.AdBaseInfo();
        adInfo.adConversionInfo = new AdInfo.AdConversionInfo();
        AdTemplate adTemplate = new AdTemplate();
        adTemplate.adInfoList = new ArrayList<JsonResponseItem>(Collections.singletonList(adInfo));
        c screen = new c();
        screen.setAdTemplate(adTemplate);
        List<String> events = new ArrayList<>();
        screen.a((flag1, flag2) -> events.add("click " + flag1 + "/" + flag2));

        // Here iz, aa and iF are all unset, and the same click still returns true with only the
        // registered listener called.
        assertTrue(screen.a(new c.c_2(context).t(1).u(5)));
        assertEquals(List.of("click 1/153"), events);
    }
}
