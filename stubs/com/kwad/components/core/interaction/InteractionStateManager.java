// Stand-in for the bundled ad SDK's state of the rewarded screen's interactive task card: whether a task result
// waits to be shown, the app task's step (0 none, 1 asked to install, 2 installed, 3 done), the task's result code
// (0 done, -1 failed) and how the reward is verified (1: when the card's page closes after a successful interaction).
package com.kwad.components.core.interaction;

public final class InteractionStateManager {
    private static final InteractionStateManager INSTANCE = new InteractionStateManager();
    private boolean pendingResult;
    private int appTaskState;
    private int taskResultCode = -1;
    private int verifyMode;

    public static InteractionStateManager getInstance() {
        return INSTANCE;
    }

    public boolean hasPendingResult() {
        return pendingResult;
    }

    public void setPendingResult(boolean pendingResult) {
        this.pendingResult = pendingResult;
    }

    public boolean isTaskCompleted() {
        return taskResultCode == 0;
    }

    public void setTaskResultCode(int taskResultCode) {
        this.taskResultCode = taskResultCode;
    }

    public boolean isAppTaskActive() {
        return appTaskState != 0;
    }

    public int getAppTaskState() {
        return appTaskState;
    }

    public void setAppTaskState(int appTaskState) {
        this.appTaskState = appTaskState;
    }

    public int getVerifyMode() {
        return verifyMode;
    }

    public void setVerifyMode(int verifyMode) {
        this.verifyMode = verifyMode;
    }

    public void clear() {
        pendingResult = false;
        appTaskState = 0;
        taskResultCode = -1;
        verifyMode = 0;
    }
}
