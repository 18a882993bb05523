package app.download.listener;

/** The app-control service: the start-up check, the agreement dialog, and whether the start pop-ups may show. */
public interface AppControl {
    void runStartupCheck();

    void applyWhenSupported();

    void setEnabled(boolean enabled);
}
