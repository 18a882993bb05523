/*
 * Binds TkContainerPresenter to a root that holds a card view and checks how the card follows the
 * singleton PlayableListenerRegistry. Hide makes the card invisible and show makes it visible
 * again. A failed render hides the card for good, clears useTkCard and records the reason. After
 * unbind, a show no longer changes the card.
 */
package com.kwad.components.ad.fullscreen.tkcontainer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.FrameLayout;

import com.kwad.components.ad.reward.PlayableListenerRegistry;
import com.kwad.components.ad.reward.RewardCallerContext;
import com.kwad.components.ad.reward.monitor.RewardMonitor;
import com.kwad.components.core.webview.tachikoma.TKRenderFailReason;
import com.kwad.sdk.R;
import com.kwad.sdk.core.response.model.AdTemplate;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class TkContainerPresenterTest {
    @Test
    public void theCardFollowsThePlayablePageAndAFailedRenderHidesIt() {
        FrameLayout root = new FrameLayout(RuntimeEnvironment.getApplication());
        FrameLayout card = new FrameLayout(root.getContext());
        // The card gets the SDK's full-card id so the presenter can find it inside root after
        // create.
        card.setId(R.id.ksad_js_full_card);
        root.addView(card);
        RewardCallerContext callerContext = new RewardCallerContext();
        callerContext.mAdTemplate = new AdTemplate();
        TkContainerPresenter presenter = new TkContainerPresenter();
        presenter.create(root);
        presenter.bind(callerContext);
        // Binding alone is expected to set useTkCard before any playable event.
        assertTrue(callerContext.useTkCard);

        // The registry is a singleton, so these notifications reach the listener the presenter
        // added when it was bound.
        PlayableListenerRegistry.getInstance().notifyHide();
        assertEquals(View.INVISIBLE, card.getVisibility());
        PlayableListenerRegistry.getInstance().notifyShow();
        assertEquals(View.VISIBLE, card.getVisibility());

        // GONE rather than INVISIBLE marks a failed render, as opposed to a playable hide.
        presenter.onRenderFail(TKRenderFailReason.TK_FILE_LOAD_ERROR);
        assertEquals(View.GONE, card.getVisibility());
        assertFalse(callerContext.useTkCard);
        assertTrue(RewardMonitor.RENDER_FAILURES.contains(TKRenderFailReason.TK_FILE_LOAD_ERROR));

        presenter.unbind();
        PlayableListenerRegistry.getInstance().notifyShow();
        // The card stays GONE after this show, so unbind is expected to stop the presenter
        // reacting to the registry.
        assertEquals(View.GONE, card.getVisibility());
    }
}
