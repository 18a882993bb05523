// Stand-in for the bundled ad SDK's maker of a rewarded ad's task group.
package com.kwad.components.ad.reward.task;

import com.kwad.components.ad.reward.task2.RewardTaskGroup;

public final class RewardTaskFactory {
    private RewardTaskFactory() {
    }

    public static RewardTaskGroup create() {
        return new RewardTaskGroup();
    }
}
