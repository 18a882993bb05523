package app.events.core;

import android.util.Log;

import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

import app.settings.group.KeyValueCallback;
import app.settings.group.MessageCallback;

/**
 * The stats manager's hub: an event's parameters go to the callbacks subscribed to it, one pair at a time;
 * a flush tells each message listener that no message is pending (the empty message), one listener's fault
 * not stopping the others.
 */
public class EventHub {
    private static final EventHub INSTANCE = new EventHub();

    private final List<MessageCallback> listeners = new CopyOnWriteArrayList<>();
    private final Map<String, List<KeyValueCallback>> subscribers = new ConcurrentHashMap<>();

    public static EventHub getInstance() {
        return INSTANCE;
    }

    public void addListener(MessageCallback listener) {
        listeners.add(listener);
    }

    public void subscribe(String eventId, KeyValueCallback callback) {
        subscribers.computeIfAbsent(eventId, k -> new CopyOnWriteArrayList<>()).add(callback);
    }

    public void dispatchWithParams(String eventId, Map<String, String> params) {
        List<KeyValueCallback> callbacks = subscribers.get(eventId);
        if (callbacks == null || params == null) {
            return;
        }
        for (KeyValueCallback callback : callbacks) {
            for (Map.Entry<String, String> entry : params.entrySet()) {
                callback.onPair(entry.getKey(), entry.getValue());
            }
        }
    }

    public void flushSafely() {
        for (MessageCallback listener : listeners) {
            try {
                listener.onMessage("");
            } catch (RuntimeException e) {
                Log.w("EventHub", e);
            }
        }
    }
}
