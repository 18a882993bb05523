package app.settings.group;

/** Receives one message from the stats manager. */
public interface MessageCallback {
    void onMessage(String message);
}
