/*
 * Each test builds a screen context whose ad has a reward time in seconds and whose video player
 * has received a play position. It registers a reward listener under the ad's unique id and
 * records outcomes in a shared list. The first test plays 20,000 ms against a 15 second reward
 * time and the second plays 5,000 ms. Each then checks the recorded order, the pause state and the
 * screen's events.
 */
package com.kwad.components.ad.reward.presenter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.kwad.components.ad.reward.RewardCallerContext;
import com.kwad.components.ad.reward.l_2;
import com.kwad.components.ad.reward.listener.RewardListenerRegistry;
import com.kwad.sdk.api.KsRewardVideoAd;
import com.kwad.sdk.core.response.model.AdInfo;
import com.kwad.sdk.core.response.model.AdTemplate;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The rewarded screen's close flow (f_2.a): the reward once the video played long enough, else a confirm dialog. */
@RunWith(RobolectricTestRunner.class)
public class RewardCloseFlowTest {
    /**
     * Shared by the reward listener and the skip runnable, so its order shows which of them fired
     * first.
     */
    private final List<String> heard = new ArrayList<>();

    /**
     * Builds a screen context for one ad. rewardSeconds becomes the ad's reward time, and playedMs
     * is passed to the player's progress callback together with 30,000.
     */
    private RewardCallerContext screen(int rewardSeconds, long playedMs) {
        AdInfo adInfo = new AdInfo();
        adInfo.adBaseInfo = new AdInfo.AdBaseInfo();
        adInfo.adRewardInfo = new AdInfo.AdRewardInfo();
        adInfo.adRewardInfo.rewardTime = rewardSeconds;
        adInfo.adMaterialInfo = new AdInfo.AdMaterialInfo();
        adInfo.adMaterialInfo.materialFeatureList = new ArrayList<>();
        AdTemplate adTemplate = new AdTemplate();
        adTemplate.adInfoList = Collections.singletonList(adInfo);
        // The unique id keys the listener registration below, so each reward time gets its own
        // registration.
        adTemplate.mUniqueId = "ad-" + rewardSeconds;
        // Only onRewardVerify records anything; the extra-reward callback is left empty.
        RewardListenerRegistry.register(adTemplate.mUniqueId, new KsRewardVideoAd.RewardAdInteractionListener() {
            @Override
            public void onExtraRewardVerify(int extraRewardType) {
            }

            @Override
            public void onRewardVerify() {
                heard.add("reward");
            }
        });
        RewardCallerContext callerContext = new RewardCallerContext();
        callerContext.mAdTemplate = adTemplate;
        callerContext.mContext = Robolectric.buildActivity(Activity.class).setup().get();
        callerContext.pB = true;
        // The lambda records "skipped" when run, which lets the tests see whether it ran and
        // whether it ran after the reward.
        callerContext.pu.add(() -> heard.add("skipped"));
        // Gives the close flow a played time to compare with the reward time: 20,000 ms against 15
        // seconds passes, while 5,000 ms does not.
        callerContext.mVideoPlayer.onPlayProgress(30_000L, playedMs);
        return callerContext;
    }

    @Test
    public void aCloseAfterTheRewardTimeGrantsTheRewardAndSkipsToTheEndPage() {
        RewardCallerContext callerContext = screen(15, 20_000L);

        f_2.a(callerContext, false);

        // The reward is expected before the skip, and the reward type is expected to be 1.
        assertEquals(java.util.Arrays.asList("reward", "skipped"), heard);
        assertEquals(1, callerContext.rewardType);
        assertTrue(callerContext.playModule.isPaused());
        assertTrue(callerContext.events.contains(l_2.EVENT_END_PAGE));
    }

    @Test
    public void aCloseBeforeTheRewardTimeAsksFirstAndGivesNoReward() {
        RewardCallerContext callerContext = screen(15, 5_000L);

        f_2.a(callerContext, false);

        // While the dialog is open playback stays paused; the steps after it check that playback
        // resumes and that the end page is reached without a reward.
        assertNotNull(callerContext.openDialog);
        assertTrue(callerContext.gm());
        assertTrue(callerContext.playModule.isPaused());
        callerContext.openDialogCallback.gz();
        assertFalse(callerContext.playModule.isPaused());

        callerContext.openDialogCallback.G(true);
        assertFalse(callerContext.gm());
        // Only the skip runnable ran, so no reward was granted on this path.
        assertEquals(Collections.singletonList("skipped"), heard);
        assertTrue(callerContext.events.contains(l_2.EVENT_END_PAGE));
    }
}
