// Stand-in for the bundled ad SDK's reward component type, looked up in the ComponentManager: told when a
// reward was earned outside the reward screen (for example by staying on the landing page).
package com.kwad.components.ad.reward;

public interface RewardComponent {
    void notifyRewardVerify();
}
