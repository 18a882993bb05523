/*
 * Checks that binding an interstitial template presenter to a screen context publishes a current
 * template controller, and that this controller's mute handler reports muted and its registry
 * holds a report-data handler. Unbinding must clear that controller again. The presenter goes
 * through create, then bind, then unbind, and the controller is read from a static field between
 * bind and unbind.
 */
package com.kwad.components.ad.interstitial.tachikoma;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.kwad.components.ad.interstitial.page.InterstitialCallerContext;
import com.kwad.components.core.webview.tachikoma.TachikomaController;
import com.kwad.components.core.webview.tachikoma.handlers.ReportDataHandler;
import com.kwad.sdk.core.response.model.AdResultData;
import com.kwad.sdk.core.response.model.AdTemplate;
import com.kwad.sdk.core.view.AdBaseFrameLayout;

import java.util.Collections;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class TachikomaInterstitialPresenterTest {
    @Test
    public void theTemplatePageIsToldTheVideoIsMutedAndGetsItsDataHandlerUntilRelease() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        AdBaseFrameLayout root = new AdBaseFrameLayout(activity);
        AdTemplate ad = new AdTemplate();
        InterstitialCallerContext screen = new InterstitialCallerContext();
        screen.mAdTemplate = ad;
        // The result data wraps the same template as its single ad, so the screen context and the
        // result data agree on which ad is shown.
        screen.mAdResultData = new AdResultData(null, null, Collections.singletonList(ad));
        screen.containerView = root;
        // An empty anonymous subclass is enough to instantiate the presenter; nothing is
        // overridden.
        TachikomaInterstitialPresenter presenter = new TachikomaInterstitialPresenter() {
        };

        presenter.create(root);
        presenter.bind(screen);

        // Read only after bind; the last assertion expects unbind to reset this static to null.
        TachikomaController page = TachikomaController.current;
        assertTrue(page.getMuteStateHandler().getResult().muted);
        // A fresh handler built with null is used only to get the key under which the registry
        // stores such handlers.
        assertNotNull(page.getRegistry().get(new ReportDataHandler(null).getKey()));

        presenter.unbind();
        assertNull(TachikomaController.current);
    }
}
