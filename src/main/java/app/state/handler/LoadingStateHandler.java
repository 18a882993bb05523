/*
 * An abstract StateHandler declaring six AdItem hooks, covering pause through close, that every
 * concrete subclass must implement.
 */
package app.state.handler;

import ad.overlay.AdItem;

public abstract class LoadingStateHandler extends StateHandler {
    public abstract void onPause(AdItem info);

    public abstract void onUpdate(AdItem info);

    public abstract void onLoad(AdItem info);

    public abstract void onCreate(AdItem info);

    public abstract void onStop(AdItem info);

    public abstract void onClose(AdItem info);
}
