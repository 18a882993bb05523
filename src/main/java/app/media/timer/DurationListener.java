package app.media.timer;

/**
 * Callback receiving a duration value.
 */
public interface DurationListener {
    void onDurationChanged(long durationMs);
}
