// Stand-in for the bundled ad SDK's rewarded-video settings. No config server is reached here: the
// settings are the SDK's plain defaults.
package com.kwad.components.ad.reward.config;

import com.kwad.sdk.core.response.model.AdInfo;

public final class RewardConfig2 {
    /** Seconds of video the play task asks for. */
    public static int getPlayDuration() {
        return 30;
    }

    /** Milliseconds the coupon popup stays before it flies to its list. */
    public static long getCouponShowDuration() {
        return 3000L;
    }

    /** Whether the coupon popup is switched on for an ad. */
    public static boolean isCouponEnabled(AdInfo adInfo) {
        return true;
    }

    /** The task style whose app card asks to play the video: the play task (type 1). */
    public static int getTaskStyle(AdInfo adInfo) {
        return 1;
    }

    /** Whether a close before the ad's task is done ends the screen at once. */
    public static boolean isRewardTaskRequired(AdInfo adInfo) {
        return false;
    }

    /** Whether the screen opens the advertised app after its video is skipped, and how often a day at most. */
    public static boolean isLaunchAppAfterSkipEnabled() {
        return false;
    }

    public static int getLaunchAppDailyLimit() {
        return 0;
    }

    /** Seconds the advertised app must stay open after install for the reward. */
    public static int getRewardDelay() {
        return 15;
    }
}
