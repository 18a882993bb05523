/*
 * Persists reporting state in MmkvStore and forwards sends to AdCallbackWrapper.getTitleText().
 * Session and remote parameters are stored as JSON text. Only the load methods read them back into
 * the public maps sessionData and remoteParams. Events kept before the reporter is ready pile up
 * as a JSON array until loadEventRecords moves them into EventQueue.
 */
package app.analytics;

import app.assets.archive.MmkvStore;
import app.text.codec.base.impl.TextDecoder;
import com.chi.lp.StringDecoder;

import app.analytics.queue.EventQueue;
import app.assets.archive.TimeSync;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

public class ConfigStore {
    private static ConfigStore instance;

    public static ConfigStore getInstance() {
        if (instance == null) {
            instance = new ConfigStore();
        }
        return instance;
    }

    public void sendBatch(ArrayList<String> batchData) {
        AdCallbackWrapper.getTitleText().sendBatch(batchData);
    }

    public void sendEvent(String eventName, HashMap<String, String> params) {
        AdCallbackWrapper.getTitleText().sendEvent(eventName, params);
    }

    public long getLongValue(String key) {
        // Returns -1 when the prefixed key was never written, while getBoolValue falls back to
        // false and the int getters to 0.
        return MmkvStore.getLong2(TextDecoder.decode(new byte[]{}, 177) + key, -1L);
    }

    public boolean getBoolValue(String key) {
        return MmkvStore.getBoolean2(StringDecoder.decode(new byte[]{}, 10) + key, false);
    }

    public interface ConfigCallback {
        void onConfigEvent(String eventName, HashMap<String, String> params);
    }

    public void logEvent(String eventName, HashMap<String, String> params) {
        AdCallbackWrapper.getTitleText().logEvent(eventName, params);
    }

    public void setCallback(final ConfigCallback callback) {
        AdCallbackWrapper.getTitleText().setCallback(callback);
    }

    public int getIntValue(String key) {
        return MmkvStore.getInt2(StringDecoder.decode(new byte[]{}, 44) + key, 0);
    }

    public int getStoredInt(String key) {
        return MmkvStore.getInt2(TextDecoder.decode(new byte[]{}, 169) + key, 0);
    }

    private static final String SESSION_KEY = "report_session_params";
    private static final String REMOTE_KEY = "report_remote_params";
    private static final String PENDING_KEY = "report_pending_events";
    public HashMap<String, Object> sessionData = new HashMap<>();
    public HashMap<String, Object> remoteParams = new HashMap<>();

    public int getIntSetting() {
        // Returns 1 when report_enabled has never been written.
        return MmkvStore.getInt2("report_enabled", 1);
    }

    /**
     * Reads the same prefixed key that putStoredInt writes, so a value put under a key comes back
     * here; an unwritten key gives defaultValue.
     */
    public int getStoredInt(String key, int defaultValue) {
        return MmkvStore.getInt2(TextDecoder.decode(new byte[]{}, 169) + key, defaultValue);
    }

    public void putStoredInt(String key, int value) {
        MmkvStore.putInt2(TextDecoder.decode(new byte[]{}, 169) + key, value);
    }

    public void updateLastActiveTime() {
        MmkvStore.putLong2("report_last_active", TimeSync.getInstance().getCurrentDate().getTime());
    }

    public void setSessionParams(Map<String, Object> params) {
        // Copies the map in memory and persists it as JSON. After loadSessionData the values come
        // back as org.json types, so a nested Map returns as a JSONObject.
        sessionData = new HashMap<>(params);
        MmkvStore.putString2(SESSION_KEY, new JSONObject(params).toString());
    }

    public void loadSessionData() {
        sessionData = readMap(SESSION_KEY);
    }

    public void parseRemoteParams(String params) {
        // The raw string is persisted even when it is not valid JSON, and loadRemoteParams then
        // leaves remoteParams empty.
        MmkvStore.putString2(REMOTE_KEY, params);
        loadRemoteParams();
    }

    public void loadRemoteParams() {
        remoteParams = readMap(REMOTE_KEY);
    }

    /** Keeps an event sent before the reporter is initialised, until loadEventRecords queues it. */
    public synchronized void store(String eventName, Map<String, Object> properties) {
        JSONArray pending = readArray();
        pending.put(new JSONObject(properties).toString());
        MmkvStore.putString2(PENDING_KEY, pending.toString());
    }

    public synchronized void loadEventRecords() {
        JSONArray pending = readArray();
        // The stored array is cleared before queuing, so each record goes to EventQueue once and a
        // second call with no new stores queues nothing.
        MmkvStore.remove2(PENDING_KEY);
        for (int i = 0; i < pending.length(); i++) {
            EventQueue.getInstance().insert(null, pending.optString(i));
        }
    }

    private JSONArray readArray() {
        try {
            return new JSONArray(MmkvStore.getString2(PENDING_KEY, "[]"));
        } catch (Exception e) {
            return new JSONArray();
        }
    }

    private static HashMap<String, Object> readMap(String key) {
        HashMap<String, Object> map = new HashMap<>();
        try {
            // Only top-level names are copied, and values keep their JSON types. If the stored
            // text does not parse, the returned map is empty.
            JSONObject json = new JSONObject(MmkvStore.getString2(key, "{}"));
            for (Iterator<String> it = json.keys(); it.hasNext(); ) {
                String name = it.next();
                map.put(name, json.get(name));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return map;
    }
}
