/*
 * Records every batch entry and event name passed through the shared instance in the public sent
 * list. Single events are also forwarded to the callback, if one is set.
 */
package app.analytics;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/** The channel the reporter's events leave by: keeps what was sent and hands each event to the callback set. */
public class AdCallbackWrapper {
    private static final AdCallbackWrapper instance = new AdCallbackWrapper();
    public final List<String> sent = new ArrayList<>();
    private ConfigStore.ConfigCallback callback;

    public static AdCallbackWrapper getTitleText() {
        return instance;
    }

    /**
     * The whole batch is appended in its order, to the same list that logEvent adds names to.
     */
    public synchronized void sendBatch(ArrayList<String> batchData) {
        sent.addAll(batchData);
    }

    public void sendEvent(String eventName, HashMap<String, String> params) {
        logEvent(eventName, params);
    }

    /**
     * The name is recorded under the lock, and the callback runs after the lock is released. With
     * no callback set, the event is only recorded.
     */
    public void logEvent(String eventName, HashMap<String, String> params) {
        synchronized (this) {
            sent.add(eventName);
        }
        if (callback != null) {
            callback.onConfigEvent(eventName, params);
        }
    }

    public void setCallback(ConfigStore.ConfigCallback callback) {
        this.callback = callback;
    }
}
