/*
 * Keeps a user, device, session and channel identifier plus a JSON array of per-event records in
 * static fields, persists them through MmkvStore, and attaches them to outgoing reports.
 * loadFromPrefs restores this state from storage, while onEvent and updateFromMap change it from
 * incoming event maps and write each non-empty change back. reportEvent builds a parameter map
 * from the current state and ConfigStore's remote parameters, then passes it to EventReporter.
 * Records whose stored date is before the synced current date are pruned at most once per process,
 * just before a report that would carry them.
 */
package ads.event.report;

import android.os.Build;
import android.text.TextUtils;

import com.chi.lp.StringDecoder;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

import app.analytics.ConfigStore;
import app.assets.archive.Logger2;
import app.assets.archive.MmkvStore;
import app.assets.archive.TimeSync;
import app.text.codec.util.impl.StringCodec;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Lazily created singleton; all state lives in static fields, so the instance only gives access to
 * the methods.
 */
public class ReportCache {
    private static ReportCache instance = null;
    public static ReportCache getInstance() {
        if (instance == null) {
            instance = new ReportCache();
        }
        return instance;
    }
    private static String sessionId = "";
    private static String deviceId = "";
    private static String userId = "";
    private static String channel = "";
    /**
     * Set once pruning has run with a valid synced time, so later reports skip the expiry pass for
     * the rest of the process.
     */
    private static boolean expiryChecked = false;
    /**
     * Stays null until loadFromPrefs parses a stored array or updateFromMap records its first
     * event.
     */
    private static JSONArray pendingRecords = null;
    private ReportCache() {}

    /**
     * Empty identifiers are left out, so the report has no entry for them rather than an empty
     * value.
     */
    public void reportEvent(int eventId) {
        Logger2.debug(StringCodec.decode(new byte[]{},210), StringDecoder.decode(new byte[]{},8));
        HashMap map = new HashMap<>();
        map.put(StringDecoder.decode(new byte[]{},161), eventId+"");
        if ( !TextUtils.isEmpty(userId) ) {
            map.put(StringCodec.decode(new byte[]{},67), userId);
        }
        if ( !TextUtils.isEmpty(deviceId) ) {
            map.put(StringDecoder.decode(new byte[]{},1), deviceId);
        }
        if ( !TextUtils.isEmpty(sessionId) ) {
            map.put(StringDecoder.decode(new byte[]{},86), sessionId);
        }
        if ( !TextUtils.isEmpty(channel) ) {
            map.put(StringDecoder.decode(new byte[]{},39), channel);
        }
        if ( null != pendingRecords && pendingRecords.length() > 0 ) {
            // Pruning runs before serializing; if every record has expired, the length check below
            // drops the records entry entirely.
            removeExpiredRecords();
            if ( pendingRecords.length() > 0 ) {
                map.put(StringDecoder.decode(new byte[]{},233), pendingRecords.toString());
            }
        }
        HashMap remoteParams = ConfigStore.getInstance().remoteParams;
        if (null != remoteParams && remoteParams.size() > 0) {
            // Remote parameters are added last, so any remote key equal to a local key replaces
            // the local value.
            map.putAll(remoteParams);

            Logger2.debug(StringDecoder.decode(new byte[]{},168), StringCodec.decode(new byte[]{},191) + remoteParams.size());
        }

        EventReporter.getInstance().reportEvent(StringCodec.decode(new byte[]{},216), map);
    }

    /**
     * Packs an ad id (boxed as Integer), an event name and an extra string into a fresh map under
     * three fixed keys.
     */
    public HashMap<String, Object> buildEventMap(int adId, String eventName, String ext) {
        HashMap<String, Object> map = new HashMap<>();
        map.put(StringDecoder.decode(new byte[]{},57),adId);
        map.put(StringCodec.decode(new byte[]{},224),eventName);
        map.put(StringDecoder.decode(new byte[]{},25),ext);
        return map;
    }

    /**
     * Missing keys come back as "", which also clears any identifier already held in memory.
     */
    public void loadFromPrefs() {
        userId = MmkvStore.getString2(StringDecoder.decode(new byte[]{},155), "");
        deviceId = MmkvStore.getString2(StringDecoder.decode(new byte[]{},21), "");
        sessionId = MmkvStore.getString2(StringDecoder.decode(new byte[]{},249), "");
        channel = MmkvStore.getString2(StringCodec.decode(new byte[]{},62), "");

        String adListRecord = MmkvStore.getString2(StringCodec.decode(new byte[]{},208), "");

        if (adListRecord.length() > 0) {
            try {
                pendingRecords = new JSONArray(adListRecord);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    public void onEvent(String eventType, Map<String, Object> map) {
        // Both type checks run independently; an event type matching the first branch can still
        // also match the second.
        if (TextUtils.equals(StringCodec.decode(new byte[]{},170), eventType) && map.containsKey(StringCodec.decode(new byte[]{},131))) {
            userId = (String) map.get(StringDecoder.decode(new byte[]{},17));
            putIfNotEmpty(StringCodec.decode(new byte[]{},1), userId);
        }
        if (TextUtils.equals(StringDecoder.decode(new byte[]{},243), eventType) || TextUtils.equals(StringDecoder.decode(new byte[]{},143), eventType)) {
            updateFromMap(map);
        }
    }

    /**
     * Handles three independent sections of the map; a value that is not a String throws
     * ClassCastException here, and the catch below then abandons the sections not yet processed.
     */
    private static void updateFromMap(Map<String, Object> map) {
        try {
            if (map.containsKey(StringCodec.decode(new byte[]{},195))) {
                userId = (String) map.get(StringDecoder.decode(new byte[]{},204));
                putIfNotEmpty(StringCodec.decode(new byte[]{},24), userId);
            }
            if (map.containsKey(StringDecoder.decode(new byte[]{},154))) {
                // The key names which identifier the value belongs to; keys matching none of the
                // three branches are ignored.
                String key = (String) map.get(StringCodec.decode(new byte[]{},88));
                String value = (String) map.get(StringDecoder.decode(new byte[]{},94));
                if (TextUtils.equals(StringDecoder.decode(new byte[]{},201), key)) {
                    // An empty value clears the field in memory, but putIfNotEmpty leaves the
                    // stored copy, so the next loadFromPrefs brings the old value back.
                    deviceId = value;
                    putIfNotEmpty(StringDecoder.decode(new byte[]{},162), deviceId);
                }
                else if (TextUtils.equals(StringDecoder.decode(new byte[]{},39), key)) {
                    sessionId = value;
                    putIfNotEmpty(StringCodec.decode(new byte[]{},142), sessionId);
                }
                else if (TextUtils.equals(StringCodec.decode(new byte[]{},240), key)) {
                    channel = value;
                    putIfNotEmpty(StringDecoder.decode(new byte[]{},241), channel);
                }
            }
            if (map.containsKey(StringDecoder.decode(new byte[]{},71))) {
                String eventName = (String) map.get(StringCodec.decode(new byte[]{},179));
                // Optional record fields default to "" when the map lacks them.
                String eventDate = "";
                String adUnitId = "";
                String revenue = "";
                if (map.containsKey(StringCodec.decode(new byte[]{},183))) {
                    eventDate = (String) map.get(StringDecoder.decode(new byte[]{},167));
                }
                if (map.containsKey(StringDecoder.decode(new byte[]{},143))) {
                    adUnitId = (String) map.get(StringCodec.decode(new byte[]{},41));
                }
                if (map.containsKey(StringDecoder.decode(new byte[]{},174))) {
                    revenue = (String) map.get(StringCodec.decode(new byte[]{},62));
                }
                boolean foundEvent = false;
                if ( null != pendingRecords && pendingRecords.length() > 0 ) {
                    // Finds the first record with the same event name and overwrites its fields in
                    // place, so each name keeps at most one record.
                    for (int i = 0; i < pendingRecords.length(); i++) {
                        JSONObject o = (JSONObject) pendingRecords.get(i);
                        if (o.has(StringCodec.decode(new byte[]{},116))) {
                            if (TextUtils.equals(o.getString(StringDecoder.decode(new byte[]{},82)), eventName)) {
                                o.put(StringCodec.decode(new byte[]{},72), eventName);
                                o.put(StringDecoder.decode(new byte[]{},245), eventDate);
                                o.put(StringDecoder.decode(new byte[]{},34), adUnitId);
                                o.put(StringCodec.decode(new byte[]{},68), revenue);
                                foundEvent = true;
                                break;
                            }
                        }
                    }
                }
                else {
                    // The else branch also runs for an existing empty array; only the null case
                    // needs a new array.
                    if (null == pendingRecords) {
                        pendingRecords = new JSONArray();
                    }
                }
                if (!foundEvent) {
                    // No record matched the name, so a new one is appended at the end.
                    JSONObject o = new JSONObject();
                    o.put(StringDecoder.decode(new byte[]{},74), eventName);
                    o.put(StringDecoder.decode(new byte[]{},122), eventDate);
                    o.put(StringCodec.decode(new byte[]{},64), adUnitId);
                    o.put(StringCodec.decode(new byte[]{},254), revenue);
                    pendingRecords.put(o);
                }
                // The whole array is serialized and persisted after every change.
                putIfNotEmpty(StringCodec.decode(new byte[]{},160), pendingRecords.toString());
            }
            return;
        }
        catch (Throwable t) {
            t.printStackTrace();
        }
    }

    /**
     * TextUtils.isEmpty treats null as empty, so null and "" are both skipped and the stored value
     * is left unchanged.
     */
    private static void putIfNotEmpty(String key, String value) {
        if (!TextUtils.isEmpty(value))
            MmkvStore.putString2(key, value);
    }

    private static void removeExpiredRecords() {
        // A time of zero means no synced time is available; returning before the flag is set lets
        // a later report retry the pass.
        if (TimeSync.getInstance().getCurrentDate().getTime() == 0) {
            return;
        }

        if (!expiryChecked) {
            expiryChecked = true;
            if (null == pendingRecords || pendingRecords.length() <= 0) {
                return;
            }

            for (int i = 0; i < pendingRecords.length(); i++) {
                try {
                    JSONObject o = (JSONObject) pendingRecords.get(i);
                    if (!o.has(StringDecoder.decode(new byte[]{},153))) {
                        continue;
                    }
                    String adDate = o.getString(StringCodec.decode(new byte[]{},27));
                    // The stored date and the formatted current date are each split into parts,
                    // and the first three parts are compared in order.
                    String[] adDateStr = adDate.split(StringDecoder.decode(new byte[]{},102));
                    Date curr = new Date(TimeSync.getInstance().getCurrentDate().getTime());
                    SimpleDateFormat sdf = new SimpleDateFormat(StringDecoder.decode(new byte[]{},94));
                    String currDate = sdf.format(curr);
                    String[] currDateStr = currDate.split(StringCodec.decode(new byte[]{},108));
                    // drop records whose date lies before the current date
                    if (Integer.parseInt(currDateStr[0]) > Integer.parseInt(adDateStr[0])
                            || Integer.parseInt(currDateStr[0]) == Integer.parseInt(adDateStr[0]) && Integer.parseInt(currDateStr[1]) > Integer.parseInt(adDateStr[1])
                            || Integer.parseInt(currDateStr[0]) == Integer.parseInt(adDateStr[0]) && Integer.parseInt(currDateStr[1]) == Integer.parseInt(adDateStr[1]) && Integer.parseInt(currDateStr[2]) > Integer.parseInt(adDateStr[2])) {
                        // JSONArray.remove is only available from KITKAT onward, so on older
                        // versions expired records are never dropped.
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                            pendingRecords.remove(i);
                            // Stepping back keeps the index on the element that shifted into
                            // position i after removal.
                            i--;
                        }
                    }
                }
                catch (Throwable t) {
                    // A record with too few date parts or non-numeric parts throws here, and only
                    // that record is skipped.
                    t.printStackTrace();
                }
            }
        }
    }
}
