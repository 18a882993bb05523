// Stand-in for the bundled ad SDK's state of a reward popup: the rewarded screen it shows over, to which the reward
// info its page reports is handed.
package com.kwad.components.ad.reward.dialog;

import com.kwad.components.ad.reward.RewardCallerContext;
import com.kwad.components.ad.reward.status.RewardInfoModel;
import com.kwad.components.core.webview.tachikoma.dialog.DialogModel;

public class RewardDialogModel extends DialogModel {
    private final RewardCallerContext rewardInfo;

    public RewardDialogModel(RewardCallerContext rewardInfo) {
        this.rewardInfo = rewardInfo;
        if (rewardInfo != null) {
            mAdResultData = rewardInfo.mAdResultData;
        }
    }

    public RewardCallerContext getRewardInfo() {
        return rewardInfo;
    }

    public void applyReward(RewardInfoModel info) {
        if (rewardInfo != null) {
            rewardInfo.rewardInfo = info;
        }
    }
}
