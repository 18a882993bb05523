/*
 * Gives most AdItem hooks empty default bodies, so a subclass overrides only what it needs;
 * release and detach stay abstract and must be implemented.
 */
package app.state.handler;

import ad.overlay.AdItem;
import ad.overlay.ActivityBridge;

public abstract class EmptyStateHandler extends StateHandler {


    public void onPrepare(AdItem info, ActivityBridge view) {
    }

    public void onBind(AdItem info) {
    }
    public void onAttach(AdItem info) {
    }
    public abstract void onRelease(AdItem info);

    public abstract void onDetach(AdItem info);

    public void onReset(AdItem info) {
    }

    public void onHide(AdItem info) {
    }

    public void onShow(AdItem info) {
    }

}
