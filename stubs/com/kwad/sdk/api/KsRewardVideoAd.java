// Stand-in for the bundled ad SDK's public rewarded-video API: the listener the host app hands in.
package com.kwad.sdk.api;

public interface KsRewardVideoAd {
    interface RewardAdInteractionListener {
        void onExtraRewardVerify(int extraRewardType);

        default void onAdClicked() {
        }

        default void onRewardVerify() {
        }

        default void onVideoSkipToEnd(long playDuration) {
        }

        default void onPageDismiss() {
        }
    }
}
