// Stand-in for the bundled ad SDK's rewarded-video screen state shared by its presenters and JS handlers:
// the ad shown, the answer it came in, the playable channel and the fraud check's outcome.
package com.kwad.components.ad.reward;

import android.view.ViewGroup;

import com.kwad.components.core.playable.PlayableRegistry;
import com.kwad.sdk.core.response.model.AdResultData;
import com.kwad.sdk.mvp.PresenterContext;

public class RewardCallerContext extends PresenterContext {
    public AdResultData mAdResultData;
    /** The screen's root view, where the presenters look up their views. */
    public ViewGroup mRootContainer;
    public final PlayableRegistry playable = new PlayableRegistry();
    public int fraudStatus;
    public int fraudCode;
    /** The screen's context. */
    public android.content.Context mContext;
    /** Whether the live-end page counts down the time left to the reward. */
    public boolean showRewardCountdown;
    /** The rewarded video's play module. */
    public final com.kwad.components.ad.reward.media.RewardPlayModule playModule = new com.kwad.components.ad.reward.media.RewardPlayModule();
    /** The reward info the screen's template pages last reported. */
    public com.kwad.components.ad.reward.status.RewardInfoModel rewardInfo;

    public com.kwad.components.core.download.helper.ApkDownloadHelper mApkDownloadHelper;
    public final RewardVideoPlayer mVideoPlayer = new RewardVideoPlayer();
    /** The events the screen's presenters sent, in order. */
    public final java.util.List<String> events = new java.util.concurrent.CopyOnWriteArrayList<>();

    public void notifyEvent(String event) {
        events.add(event);
    }

    /** A click on the ad from a control of the screen, at the given play time. */
    public void onAdClick(int clickScene, android.content.Context context, int itemType, int convertType, long playDuration) {
        handleAdClick(clickScene, context, itemType, convertType);
    }

    /** How long the rewarded video has played. */
    public final PlayDurationTracker playDurationTracker = new PlayDurationTracker();
    /** The scene for which the video was last skipped to its end. */
    public String skippedScene;

    /** Skips the video to its end for the given scene: play stops. */
    public void skipPlay(String sceneId) {
        skippedScene = sceneId;
        playModule.pause();
    }

    /** Whether the reward of the ad on screen was already granted. */
    public boolean isRewardVerified() {
        return mAdTemplate != null && mAdTemplate.mRewardVerifyCalled;
    }

    /** The play time of the rewarded video, in ms. */
    public static class PlayDurationTracker {
        public long playDuration;

        public long getPlayDuration() {
            return playDuration;
        }
    }
}
