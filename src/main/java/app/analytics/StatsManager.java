/*
 * Singleton, obtained through the Singleton base class, that passes lifecycle calls to
 * AdInitListener instances held by int id. Event dispatch and subscriptions go to the EventHub
 * singleton. EventCallback instances sit in their own map by id, and the ready listener is kept in
 * a public field. HashMap iteration notifies listeners in no fixed order.
 */
package app.analytics;

import android.app.Activity;
import android.text.TextUtils;

import app.events.core.EventHub;
import app.settings.group.MessageCallback;
import app.settings.group.KeyValueCallback;
import util.singleton.Singleton;
import app.assets.archive.Logger2;
import app.assets.archive.MmkvStore;
import app.notice.xml.RemoteConfig2;
import app.text.codec.base.impl.TextDecoder;
import com.chi.lp.StringDecoder;

import java.util.Collection;
import java.util.HashMap;
import java.util.Map;

public class StatsManager extends Singleton {
    private final HashMap<Integer, AdInitListener> initListeners = new HashMap<>();
    public static final int CODE_2 = 2;
    public static final int CODE_1 = 1;
    private HashMap<Integer, EventCallback> callbacks = new HashMap<>();
    public static final int CODE_0 = 0;
    public ReadyListener readyListener;
    public static final int CODE_NEG_1 = -1;

    public StatsManager() {
        new HashMap<>();
    }

    public static StatsManager getInstance() {
        return (StatsManager) getInstance(StatsManager.class);
    }

    public void destroyAll() {
        // The size check only skips work, since an empty map would loop zero times anyway.
        if (initListeners.size() > 0) {
            Collection<AdInitListener> values = initListeners.values();
            for (AdInitListener listener : values) {
                listener.onDestroy();
            }
        }
    }

    public void startAll() {
        if (initListeners.size() > 0) {
            Collection<AdInitListener> values = initListeners.values();
            for (AdInitListener listener : values) {
                listener.onStart();
            }
        }
    }

    public void stopAll() {
        if (initListeners.size() > 0) {
            Collection<AdInitListener> values = initListeners.values();
            for (AdInitListener listener : values) {
                listener.onStop();
            }
        }
    }

    // Notifies the listeners only when the configured activity is the one shown.
    public void onPageVisible(Activity activity) {
        // getLocalClassName drops the package prefix, so an activity com.x.ui.Main in package
        // com.x yields ui.Main, which must match the configured link exactly. A null activity or
        // an empty listener map skips everything.
        if (activity != null && TextUtils.equals(activity.getLocalClassName(), RemoteConfig2.getInstance().getLinkUrl())
                && initListeners.size() > 0) {
            Logger2.debug(StringDecoder.decode(new byte[]{}, 247), TextDecoder.decode(new byte[]{}, 218));
            Collection<AdInitListener> values = initListeners.values();
            for (AdInitListener listener : values) {
                listener.onPageShown();
            }
        }
    }

    public void event(String eventId, HashMap<String, String> params) {
        EventHub.getInstance().dispatchWithParams(eventId, params);
    }

    public void registerEventCallback(MessageCallback callback) {
        EventHub.getInstance().addListener(callback);
    }

    public void init() {
        EventHub.getInstance().flushSafely();
    }

    public void setReadyListener(ReadyListener listener) {
        this.readyListener = listener;
    }

    public void setLogLevel(int i) {
        // Stores the level in MmkvStore rather than in memory, so it survives restarts.
        MmkvStore.putInt2(TextDecoder.decode(new byte[]{}, 173), i);
    }

    public void addCallback(String str, KeyValueCallback eventCallback) {
        EventHub.getInstance().subscribe(str, eventCallback);
    }

    public void addEventCallback(EventCallback eventCallback) {
        // Always uses id CODE_0, so each call replaces the callback registered by the previous
        // one.
        putCallback(CODE_0, eventCallback);
    }

    public void putCallback(int i, EventCallback eventCallback) {
        // Putting a second callback under an existing id replaces the first.
        callbacks.put(i, eventCallback);
    }

    public interface EventCallback {
        void onEvent(String eventId, Map<String, String> eventData);
    }

    public interface ReadyListener {
        void onReady();
    }

}
