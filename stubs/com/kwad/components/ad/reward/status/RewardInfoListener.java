// Stand-in for the bundled ad SDK's listener of the reward info a page reports.
package com.kwad.components.ad.reward.status;

public interface RewardInfoListener {
    void onRewardInfo(RewardInfoModel rewardInfoModel);
}
