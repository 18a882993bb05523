/*
 * Checks the rewarded screen's task card end to end under Robolectric. Setup builds an ad whose
 * task info has a showTime of 5, binds the presenter to a root that holds the card view, and hooks
 * a callback onto the card's "widget" handler. It then feeds player progress until the card
 * appears and the video pauses, so every test starts from a visible card over a paused video. The
 * `heard` list collects widget status pushes and the reward callback in arrival order. The
 * InteractionStateManager singleton is shared across tests, which is why setup clears it before
 * each one.
 */
package com.kwad.components.ad.reward.presenter.popup;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;

import com.kwad.components.ad.reward.RewardCallerContext;
import com.kwad.components.ad.reward.listener.RewardAdListener;
import com.kwad.components.core.interaction.InteractionStateManager;
import com.kwad.components.core.webview.tachikoma.model.TkWidgetModel;
import com.kwad.sdk.R;
import com.kwad.sdk.commercial.model.WebCloseStatus;
import com.kwad.sdk.core.response.model.AdInfo;
import com.kwad.sdk.core.response.model.AdMatrixInfo;
import com.kwad.sdk.core.response.model.AdTemplate;
import com.kwad.sdk.core.webview.impl.template.TemplateConfig2;
import com.kwad.sdk.core.webview.protocol.ResponseCallback;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The rewarded screen's task card: it shows after its delay and pauses the video; its page's close ends it. */
@RunWith(RobolectricTestRunner.class)
public class TkCardPresenterTest {
    /**
     * Filled by both the widget callback ("widget <status>") and the listener's onRewardVerify
     * ("reward"). Tests compare the whole list, so an extra or reordered event fails them.
     */
    private final List<String> heard = new ArrayList<>();
    /**
     * The one context the presenter reads its template, Activity and listener from, and that tests
     * read back for pause and reward state.
     */
    private final RewardCallerContext callerContext = new RewardCallerContext();
    private final TkCardPresenter presenter = new TkCardPresenter();
    /**
     * Carries the task card id and sits inside the root passed to create, so its visibility is
     * what the tests check.
     */
    private FrameLayout card;

    @Before
    public void bindTheCardOnAPlayingVideo() {
        // The manager is a singleton that outlives each test. Without clearing it, the verify mode
        // 1 set by the reward test could leak into the others.
        InteractionStateManager.getInstance().clear();
        AdMatrixInfo.RewardVideoTaskInfo task = new AdMatrixInfo.RewardVideoTaskInfo();
        // The showTime of 5 explains the progress steps below. Playback at 4000 ms is still under
        // it, and 6000 ms passes it.
        task.showTime = 5;
        task.thresholdTime = 3;
        task.templateId = "task";
        AdInfo adInfo = new AdInfo();
        adInfo.adBaseInfo = new AdInfo.AdBaseInfo();
        adInfo.adMatrixInfo = new AdMatrixInfo();
        adInfo.adMatrixInfo.adDataV2 = new AdMatrixInfo.AdDataV2();
        adInfo.adMatrixInfo.adDataV2.rewardVideoTaskInfo = task;
        callerContext.mAdTemplate = new AdTemplate();
        callerContext.mAdTemplate.adInfoList = Collections.singletonList(adInfo);
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        callerContext.mContext = activity;
        callerContext.rewardAdListener = new RewardAdListener() {
            public void onKeepCurrentAd() { }
            public void onVideoSkipToEnd(long skipMillis) { }
            public void onVideoPlayStart() { }
            public void onVideoPlayEnd() { }
            public void onVideoPlayError(int errorCode, int errorReason) { }
            public void onRewardVerify() { heard.add("reward"); }
        };
        FrameLayout root = new FrameLayout(activity);
        card = new FrameLayout(activity);
        card.setId(R.id.ksad_js_task);
        root.addView(card);
        presenter.create(root);
        presenter.bind(callerContext);
        // Registering this callback is what routes later widget status pushes into `heard`.
        presenter.tkCardView.registry.get("widget").handleJsCall("", new ResponseCallback() {
            public void onSuccess(Object data) { heard.add("widget " + ((TkWidgetModel) data).status); }
            public void onError(int code, String msg) { }
        });

        // With the second value at 4000 ms, under the 5-second showTime, the card has not yet
        // fired, so the video keeps playing.
        callerContext.mVideoPlayer.onPlayProgress(30_000L, 4_000L);
        assertFalse(callerContext.playModule.isPaused());
        // At 6000 ms the showTime has passed, so the card becomes visible and the video pauses.
        // This is the starting state for every test.
        callerContext.mVideoPlayer.onPlayProgress(30_000L, 6_000L);
        assertEquals(View.VISIBLE, card.getVisibility());
        assertTrue(callerContext.playModule.isPaused());
    }

    @Test
    public void aDoneTaskIsToldToTheCardAndTheVideoGoesOnWhenItsPageCloses() {
        TemplateConfig2 result = new TemplateConfig2();
        // An errorCode of 0 makes this a successful selection, unlike the null one in the second
        // test.
        result.errorCode = 0;
        presenter.onTemplateSelected(result);
        WebCloseStatus status = new WebCloseStatus();
        status.interactSuccess = true;
        // A successful interaction on close resumes the video and hides the card.
        presenter.onWebClose(status);
        assertFalse(callerContext.playModule.isPaused());
        assertEquals(View.GONE, card.getVisibility());

        // Verify mode is still cleared here. The close therefore reaches the widget as status 1
        // and grants no reward.
        presenter.unbind();
        assertEquals(Collections.singletonList("widget 1"), heard);
        assertFalse(callerContext.isRewardVerified());
    }

    @Test
    public void aSelectionWithoutATemplateLeavesTheTaskStateAlone() {
        // A null result must not record a pending interaction result in the shared manager.
        presenter.onTemplateSelected(null);
        assertFalse(InteractionStateManager.getInstance().hasPendingResult());
    }

    @Test
    public void whenTheRewardIsVerifiedOnCloseASuccessfulInteractionGrantsIt() {
        // Verify mode 1 makes the same successful close grant the reward instead of telling the
        // widget.
        InteractionStateManager.getInstance().setVerifyMode(1);
        WebCloseStatus status = new WebCloseStatus();
        status.interactSuccess = true;
        presenter.onWebClose(status);
        // The reward is asserted only after the main looper runs for 300 ms, so it may arrive
        // through queued main-thread work.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));

        assertEquals(Collections.singletonList("reward"), heard);
        // Unlike the first test, the video stays paused in this mode.
        assertTrue(callerContext.playModule.isPaused());
        assertTrue(callerContext.isRewardVerified());
    }
}
