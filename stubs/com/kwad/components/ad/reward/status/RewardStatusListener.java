// Stand-in for the bundled ad SDK's listener of reward status changes a page reports; it listens as a
// RewardInfoListener.
package com.kwad.components.ad.reward.status;

public interface RewardStatusListener extends RewardInfoListener {
    void onRewardInfoChanged(RewardInfoModel rewardInfo);

    @Override
    default void onRewardInfo(RewardInfoModel rewardInfoModel) {
        onRewardInfoChanged(rewardInfoModel);
    }
}
