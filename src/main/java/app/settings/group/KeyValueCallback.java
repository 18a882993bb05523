package app.settings.group;

/** Receives one key and value pair posted to a subscribed event. */
public interface KeyValueCallback {
    void onPair(String key, String value);
}
