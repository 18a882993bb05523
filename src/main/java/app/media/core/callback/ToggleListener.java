package app.media.core.callback;

/** Listener for boolean toggle events. */
public interface ToggleListener {
    void onToggled(boolean enabled);
}
