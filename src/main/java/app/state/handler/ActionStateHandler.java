/*
 * An abstract StateHandler that adds a public TransitionRequest field and abstract hooks for
 * alerts, progress, dismissal and start.
 */
package app.state.handler;

import ad.overlay.AdItem;
import ad.overlay.ActivityBridge;

/**
 * 行为状态执行器
 */
public abstract class ActionStateHandler extends StateHandler {
    public TransitionRequest listener;

    public abstract void onAlert(String title, String content, String cancel, String install);

    public abstract void onProgress(AdItem info, ActivityBridge activityView);

    public abstract void onDismiss();

    public abstract void onStart(AdItem info);
}
