/*
 * Keeps one process-wide list of listeners and the last config it was given, and reports that
 * config to every listener when it is dispatched. A listener added later receives the stored
 * config straight away, and setting a config alone notifies no one.
 */
package app.device.info;

import app.ad.callback.result.IntStringListener;
import app.model.LabeledInt;

import java.util.concurrent.CopyOnWriteArrayList;

public class CallbackDispatcher {
    private static CallbackDispatcher instance = null;
    private CopyOnWriteArrayList<IntStringListener> callbacks = new CopyOnWriteArrayList<>();
    private LabeledInt currentConfig;

    private CallbackDispatcher() {
    }

    public static CallbackDispatcher getInstance() {
        if (instance == null) {
            synchronized (CallbackDispatcher.class) {
                if (instance == null) {
                    instance = new CallbackDispatcher();
                }
            }
        }
        return instance;
    }

    public void addCallback(IntStringListener callback) {
        if (callback == null) {
            return;
        }
        if (!callbacks.contains(callback)) {
            callbacks.add(callback);
        }
        // Replays the stored config to all listeners, not only the new one, so earlier listeners
        // hear it again; nothing happens while no config is stored.
        dispatch(currentConfig);
    }

    public void setCurrentConfig(LabeledInt info) {
        currentConfig = info;
    }

    public void dispatch(LabeledInt info) {
        if (info == null) {
            return;
        }
        currentConfig = info;
        for (IntStringListener listener : callbacks) {
            if (listener == null) {
                continue;
            } else if (info.count == 0 || info.count == 2) {
                listener.onSuccess();
            } else {
                listener.onResult(-1, info.label);
            }
        }
    }
}
