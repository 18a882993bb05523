package ad.overlay;

/** Observer for the session lifecycle. */
public interface SessionListener {

    /** Invoked when a session starts. */
    void onSessionStart();

    /** Invoked when a session ends. */
    void onSessionEnd();
}
