// Stand-in for the bundled ad SDK's check of the rewarded video's play time: whether the player reported a
// duration for the video.
package com.kwad.components.ad.reward.presenter;

import com.kwad.components.ad.reward.RewardCallerContext;

public final class PlayDurationHelper {
    public static boolean hasValidDuration(RewardCallerContext callerContext) {
        return callerContext.mVideoPlayer.getVideoDuration() > 0;
    }
}
