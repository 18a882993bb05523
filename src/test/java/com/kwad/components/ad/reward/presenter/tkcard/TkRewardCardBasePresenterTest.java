/*
 * Checks that the base reward-card presenter, used here through its alternate subclass, follows
 * the screen's events. Binding marks the card as shown on the shared context and registers load
 * callbacks there. Firing those callbacks adds loaded templates after the current one. Playable
 * show and exit events hide and restore the card. A render failure hides it and clears the shown
 * flag, and unbinding removes the load callbacks.
 */
package com.kwad.components.ad.reward.presenter.tkcard;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.FrameLayout;

import com.kwad.components.ad.reward.RewardCallerContext;
import com.kwad.components.ad.reward.RewardEventHub;
import com.kwad.components.core.adload.AdLoader;
import com.kwad.components.core.loader.LoadedAd;
import com.kwad.components.core.webview.tachikoma.TKRenderFailReason;
import com.kwad.sdk.R;
import com.kwad.sdk.core.response.model.AdTemplate;

import java.util.Arrays;
import java.util.Collections;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class TkRewardCardBasePresenterTest {
    @Test
    public void theCardTakesTheMoreAdsAnswerFollowsThePlayablePageAndHidesOnAFailedRender() {
        FrameLayout root = new FrameLayout(RuntimeEnvironment.getApplication());
        FrameLayout card = new FrameLayout(root.getContext());
        card.setId(R.id.ksad_js_reward_card);
        root.addView(card);
        RewardCallerContext callerContext = new RewardCallerContext();
        AdTemplate current = new AdTemplate();
        callerContext.mAdTemplate = current;
        // Held by the base type so the test exercises only behaviour the base class provides.
        TkRewardCardBasePresenter presenter = new TkRewardCardAltPresenter();
        presenter.create(root);
        presenter.bind(callerContext);
        assertTrue(callerContext.tkCardShown);

        AdTemplate more = new AdTemplate();
        // Each callback the presenter registered on the context gets the loaded ad. Its template
        // must then follow the current one in the card's list.
        for (AdLoader.LoadCallback callback : callerContext.getLoadCallbacks()) {
            callback.onAdsLoaded(Collections.singletonList(new LoadedAd(more, 2)));
        }
        assertEquals(Arrays.asList(current, more), presenter.tkCardView.templateList);

        // The playable page covers the card while it is showing, and the card comes back once that
        // page exits.
        RewardEventHub.getInstance().notifyPlayableShow(null, null);
        assertEquals(View.GONE, card.getVisibility());
        RewardEventHub.getInstance().notifyPlayableExit();
        assertEquals(View.VISIBLE, card.getVisibility());

        // A failed render both hides the card and clears the shown flag that binding set.
        presenter.onRenderFail(TKRenderFailReason.TK_FILE_LOAD_ERROR);
        assertEquals(View.GONE, card.getVisibility());
        assertFalse(callerContext.tkCardShown);
        presenter.unbind();
        // Unbinding must remove the load callbacks, otherwise a later load would reach a detached
        // card.
        assertTrue(callerContext.getLoadCallbacks().isEmpty());
    }
}
