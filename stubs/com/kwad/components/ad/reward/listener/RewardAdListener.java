// Stand-in for the bundled ad SDK's listener of the rewarded screen's choices about the ad on screen.
package com.kwad.components.ad.reward.listener;

public interface RewardAdListener {
    void onKeepCurrentAd();

    void onVideoSkipToEnd(long skipMillis);

    void onVideoPlayStart();

    void onVideoPlayEnd();

    void onVideoPlayError(int errorCode, int errorReason);

    default void onRewardVerify() {
    }

    /** The task card's page reported the task's result. */
    default void onTaskResultReceived() {
    }
}
