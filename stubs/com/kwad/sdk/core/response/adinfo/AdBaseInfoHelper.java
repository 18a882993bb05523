// Stand-in for the bundled ad SDK's AdBaseInfoHelper: read-outs of an ad's base settings.
package com.kwad.sdk.core.response.adinfo;

import com.kwad.sdk.core.response.model.AdInfo;

public final class AdBaseInfoHelper {
    private AdBaseInfoHelper() {
    }

    /** Whether the rewarded ad ends with its video: it has no end card to show after it. */
    public static boolean isAdFinished(AdInfo adInfo) {
        return adInfo != null && adInfo.adRewardInfo != null && !adInfo.adRewardInfo.rewardVideoEndCardSwitch;
    }
}
