/*
 * Checks that the reward card's "videoPlay" handler relays playback reports from the card's page
 * both to the host listener and to the ad template. The handler is taken from the card view's
 * registry after bind and driven directly with one TkErrorResult. Progress updates the template's
 * current play time, end resets it, and start, error and end each reach the listener. A render
 * failure then hides the card.
 */
package com.kwad.components.ad.reward.presenter.tkcard;

import static org.junit.Assert.assertEquals;

import android.view.View;
import android.widget.FrameLayout;

import com.kwad.components.ad.reward.RewardCallerContext;
import com.kwad.components.ad.reward.listener.RewardAdListener;
import com.kwad.components.core.webview.jshandler.VideoPlayJsHandler;
import com.kwad.components.core.webview.tachikoma.TKRenderFailReason;
import com.kwad.components.core.webview.tachikoma.model.TkErrorResult;
import com.kwad.sdk.R;
import com.kwad.sdk.core.response.model.AdTemplate;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class TkRewardCardPresenterTest {
    @Test
    public void theCardsVideoReportsReachTheListenerAndTheTemplate() {
        FrameLayout root = new FrameLayout(RuntimeEnvironment.getApplication());
        FrameLayout card = new FrameLayout(root.getContext());
        card.setId(R.id.ksad_js_reward_card);
        root.addView(card);
        RewardCallerContext callerContext = new RewardCallerContext();
        callerContext.mAdTemplate = new AdTemplate();
        List<String> heard = new ArrayList<>();
        callerContext.rewardAdListener = new RewardAdListener() {
            public void onKeepCurrentAd() { }
            public void onVideoSkipToEnd(long skipMillis) { }
            public void onVideoPlayStart() { heard.add("start"); }
            public void onVideoPlayEnd() { heard.add("end"); }
            // Formats the error as "code/reason", so the test can see that both values arrive as
            // ints.
            public void onVideoPlayError(int errorCode, int errorReason) { heard.add(errorCode + "/" + errorReason); }
        };
        TkRewardCardPresenter presenter = new TkRewardCardPresenter();
        presenter.create(root);
        presenter.bind(callerContext);
        assertEquals(View.VISIBLE, card.getVisibility());

        // The handler registered under "videoPlay" is the page's route to playback state, so it is
        // driven directly here.
        VideoPlayJsHandler video = (VideoPlayJsHandler) presenter.tkCardView.registry.get("videoPlay");
        TkErrorResult result = new TkErrorResult();
        // One result object is reused for every call, so its playTime of 1500 is still set when
        // the error and end calls are made.
        result.playTime = 1500;
        video.onPlayStart(result);
        // Progress copies playTime into the template, giving mCurPlayTime = 1500. It does not
        // reach the listener, which is why `heard` holds no progress entry.
        video.onPlayProgress(result);
        assertEquals(1500, callerContext.mAdTemplate.mCurPlayTime);
        result.errorCode = 3;
        // The reason is a string here but reaches the listener's int parameter. Code 3 with reason
        // "7" is heard as "3/7".
        result.errorReason = "7";
        video.onPlayError(result);
        video.onPlayEnd(result);
        // End resets the template's play time to -1, even though playTime in the result is still
        // 1500.
        assertEquals(-1, callerContext.mAdTemplate.mCurPlayTime);
        assertEquals(List.of("start", "3/7", "end"), heard);

        presenter.onRenderFail(TKRenderFailReason.TK_FILE_LOAD_ERROR);
        assertEquals(View.GONE, card.getVisibility());
    }
}
