// Stand-in for the bundled ad SDK's state of the reward task on a landing page: the seconds left, whether the
// countdown is paused (the page is in the background) and whether the task is done.
package com.kwad.components.core.rewardtask;

public final class RewardTaskManager {
    private static final RewardTaskManager INSTANCE = new RewardTaskManager();
    private volatile boolean paused;
    private volatile int remainingSeconds;
    private volatile boolean taskCompleted;

    public static RewardTaskManager getInstance() {
        return INSTANCE;
    }

    public boolean isPaused() {
        return paused;
    }

    public void setPaused(boolean paused) {
        this.paused = paused;
    }

    public int getRemainingSeconds() {
        return remainingSeconds;
    }

    public void setRemainingSeconds(int remainingSeconds) {
        this.remainingSeconds = remainingSeconds;
    }

    public boolean isTaskCompleted() {
        return taskCompleted;
    }

    public void setTaskCompleted(boolean taskCompleted) {
        this.taskCompleted = taskCompleted;
    }
}
