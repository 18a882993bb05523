package app.media.core.callback;

/**
 * Callback receiving a boolean state.
 */
public interface StateListener {
    void onStateChanged(boolean state);
}
