// Stand-in for the bundled ad SDK's answer about a live stream that ended, shown on the live-end page.
package com.kwad.components.ad.reward.model;

public class AdLiveEndResultData {
    public AdLivePushEndInfo mAdLivePushEndInfo;

    /** The ended stream's figures: likes and viewers as display texts, and its length in ms. */
    public static class AdLivePushEndInfo {
        public String mDisplayLikeUserCount;
        public String mDisplayWatchingUserCount;
        public long mLiveDuration;
    }
}
