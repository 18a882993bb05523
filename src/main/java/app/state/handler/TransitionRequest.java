/*
 * An abstract step run with EventParams, whose outcome comes back through Callback2's onSuccess or
 * onFailure.
 */
package app.state.handler;

import ad.overlay.EventParams;

public abstract class TransitionRequest {
    public boolean consumed = false;

    public abstract void execute(EventParams event, Callback2 listener);

    public interface Callback2 {
        void onSuccess();

        void onFailure();
    }
}
