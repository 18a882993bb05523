// Stand-in for the bundled ad SDK's listener of a rewarded ad's reward being granted.
package com.kwad.components.ad.reward.listener;

public interface RewardVerifyListener {
    void onRewardVerify();
}
