/*
 * An abstract StateHandler whose subclasses must implement begin, end and switch hooks; only
 * switch also receives an ActivityBridge.
 */
package app.state.handler;

import ad.overlay.AdItem;
import ad.overlay.ActivityBridge;

public abstract class ErrorStateHandler extends StateHandler {
    public abstract void onBegin(AdItem info);

    public abstract void onEnd(AdItem info);

    public abstract void onSwitch(AdItem info, ActivityBridge actionButton);
}
