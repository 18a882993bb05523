// Stand-in for the bundled ad SDK's task group base: a task made of sub-tasks.
package com.kwad.components.ad.reward.task;

import java.util.List;

public abstract class RewardTaskContainer extends TaskItem {
    public abstract List<RewardTask> getTaskList();

    public abstract int getUncompletedCount();
}
