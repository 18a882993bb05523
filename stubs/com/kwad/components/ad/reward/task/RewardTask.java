// Stand-in for the bundled ad SDK's reward task type: one step of a rewarded ad's task list.
package com.kwad.components.ad.reward.task;

public interface RewardTask {
    boolean isCompleted();

    String getTitleText();

    String getSubtitleText();
}
