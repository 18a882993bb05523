/*
 * Holds the reporter's remote switches in memory: trusted and blocked event names and a
 * name-to-list-type map, rebuilt by refresh from a JSON string stored under KEY. Until refresh
 * runs, every lookup answers its empty default. Failure counts per type and event are kept apart
 * from the stored config, and reportDeviceInfo queues a device_info event built by
 * DeviceCollector.
 */
package ads.event.report;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;

import ads.sdk.analytics.event.DeviceCollector;
import app.analytics.queue.EventQueue;
import app.assets.archive.MmkvStore;

import org.json.JSONArray;
import org.json.JSONObject;

/** The reporter's remote switches: trusted and blocked events, list types and failure counts; plain defaults until set. */
public class RemoteConfig {
    public static final String KEY = "report_remote_config";
    private static RemoteConfig instance;
    private final HashSet<String> trusted = new HashSet<>();
    private final HashSet<String> blocked = new HashSet<>();
    private final HashMap<String, Integer> listTypes = new HashMap<>();
    private final HashMap<String, Integer> failures = new HashMap<>();

    public static synchronized RemoteConfig getInstance() {
        if (instance == null) {
            instance = new RemoteConfig();
        }
        return instance;
    }

    public boolean isTrusted(String eventName) {
        return trusted.contains(eventName);
    }

    public boolean isBlocked(String eventName) {
        return blocked.contains(eventName);
    }

    public int getListType(String eventName) {
        Integer type = listTypes.get(eventName);
        // An event with no stored list type answers -1.
        return type == null ? -1 : type;
    }

    public void recordFailure(int type, String eventName, Map<String, Object> properties) {
        // The key joins type and name, so failures of event "x" under type 2 count under "2:x",
        // apart from those under type 3.
        String key = type + ":" + eventName;
        Integer count = failures.get(key);
        // Failure counts are only added to; refresh leaves them as they are.
        failures.put(key, count == null ? 1 : count + 1);
    }

    public void reportDeviceInfo() {
        EventQueue.getInstance().reportEvent("device_info", DeviceCollector.getInstance().collect());
    }

    public void refresh() {
        trusted.clear();
        blocked.clear();
        listTypes.clear();
        try {
            // A missing entry reads as "{}" and leaves all three collections empty. Malformed JSON
            // throws into the catch after the clear, so the switches end empty, or only partly
            // filled when a later entry is bad.
            JSONObject json = new JSONObject(MmkvStore.getString2(KEY, "{}"));
            JSONArray list = json.optJSONArray("trusted");
            for (int i = 0; list != null && i < list.length(); i++) {
                trusted.add(list.getString(i));
            }
            list = json.optJSONArray("blocked");
            for (int i = 0; list != null && i < list.length(); i++) {
                blocked.add(list.getString(i));
            }
            JSONObject types = json.optJSONObject("list_type");
            if (types != null) {
                for (java.util.Iterator<String> it = types.keys(); it.hasNext(); ) {
                    String name = it.next();
                    listTypes.put(name, types.getInt(name));
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
