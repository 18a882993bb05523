/*
 * Builds FullscreenPresenter for three ad shapes and checks the renderResult each one leaves in
 * its context. A plain ad gives DEFAULT, an ad with a middle card of renderType 1 gives
 * FULLSCREEN_TK, and a live ad with an advertiser id gives LIVE_TK. For the plain ad it also
 * checks that a dialog shown and then dismissed through the singleton DialogStateHolder turns
 * interaction back on.
 */
package com.kwad.components.ad.fullscreen.presenter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.FrameLayout;

import com.kwad.components.ad.fullscreen.FullscreenHost;
import com.kwad.components.ad.reward.RewardCallerContext;
import com.kwad.components.ad.reward.RewardRenderResult;
import com.kwad.components.ad.reward.monitor.RewardMonitor;
import com.kwad.components.core.confirm.DialogStateHolder;
import com.kwad.components.core.page.AdContext;
import com.kwad.components.core.webview.tachikoma.TKRenderFailReason;
import com.kwad.sdk.core.response.base.JsonResponseItem;
import com.kwad.sdk.core.response.model.AdInfo;
import com.kwad.sdk.core.response.model.AdMatrixInfo;
import com.kwad.sdk.core.response.model.AdTemplate;

import java.util.ArrayList;
import java.util.Collections;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class FullscreenPresenterTest {
    @Test
    public void eachKindOfAdIsDrawnItsOwnWayAndAPlainAdGetsItsControlsBackAfterADialog() {
        AdInfo plain = ad();
        RewardCallerContext plainScreen = open(plain);
        assertEquals(RewardRenderResult.DEFAULT, plainScreen.renderResult);
        // After the plain ad is opened, the monitor's static collection is expected to hold this
        // render failure reason.
        assertTrue(RewardMonitor.RENDER_FAILURES.contains(TKRenderFailReason.TK_FILE_LOAD_ERROR));
        // Interaction is turned off by hand, so only the dialog's show-and-dismiss can turn it
        // back on for the next check.
        plainScreen.setInteractionEnabled(false);
        DialogStateHolder.getInstance().onDialogShow();
        DialogStateHolder.getInstance().onDialogDismiss();
        assertTrue(plainScreen.interactionEnabled);

        AdInfo template = ad();
        template.adMatrixInfo = new AdMatrixInfo();
        template.adMatrixInfo.adDataV2 = new AdMatrixInfo.AdDataV2();
        template.adMatrixInfo.adDataV2.middleTKCardInfo = new AdMatrixInfo.BaseMatrixTemplate();
        // Only the card's renderType is set; this alone moves the result from DEFAULT to
        // FULLSCREEN_TK.
        template.adMatrixInfo.adDataV2.middleTKCardInfo.renderType = 1;
        assertEquals(RewardRenderResult.FULLSCREEN_TK, open(template).renderResult);

        AdInfo live = ad();
        // Both the live type and a nonzero advertiser id are set for this case.
        live.adBaseInfo.universeLiveType = 1;
        live.advertiserInfo.userId = 7;
        assertEquals(RewardRenderResult.LIVE_TK, open(live).renderResult);
    }

    /**
     * Fills the base, advertiser and style sub-objects, so each case sets fields on them without
     * null checks.
     */
    private static AdInfo ad() {
        AdInfo adInfo = new AdInfo();
        adInfo.adBaseInfo = new AdInfo.AdBaseInfo();
        adInfo.advertiserInfo = new AdInfo.AdvertiserInfo();
        adInfo.adStyleConfInfo = new AdInfo.AdStyleConfInfo();
        return adInfo;
    }

    /**
     * No call is made on the presenter after it is built, so construction alone must set
     * renderResult in the returned context.
     */
    private static RewardCallerContext open(AdInfo adInfo) {
        AdTemplate adTemplate = new AdTemplate();
        adTemplate.adInfoList = new ArrayList<JsonResponseItem>(Collections.singletonList(adInfo));
        RewardCallerContext callerContext = new RewardCallerContext();
        callerContext.mAdTemplate = adTemplate;
        new FullscreenPresenter(new AdContext(), new FrameLayout(RuntimeEnvironment.getApplication()),
                new FullscreenHost(adTemplate, false), callerContext);
        return callerContext;
    }
}
