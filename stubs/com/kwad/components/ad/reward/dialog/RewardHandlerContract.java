// Stand-in for the bundled ad SDK's contract of a reward dialog's page handler: it takes the reward info the page
// reports.
package com.kwad.components.ad.reward.dialog;

import com.kwad.components.ad.reward.status.RewardInfoModel;

public interface RewardHandlerContract {
    void handleReward(RewardInfoModel rewardInfo);
}
