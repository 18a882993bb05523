/*
 * Buffers event JSON in memory and, on flush, sends the whole buffer through ConfigStore as one
 * batch. reportEvent bypasses the buffer and sends a single event at once. Events kept for retry
 * are stored separately, as one JSON array in MmkvStore under RETRY_KEY. uploadRetryEvents sends
 * all of them together and removes them.
 */
package app.analytics.queue;

import android.content.Context;

import app.analytics.ConfigStore;
import app.assets.archive.MmkvStore;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.Map;

/** The reporter's queue: keeps events, counts them and sends them as one batch when drained. */
public class EventQueue {
    private static final String RETRY_KEY = "event_queue_retry";
    private static EventQueue instance;
    private final ArrayList<String> events = new ArrayList<>();
    private Context context;

    public static synchronized EventQueue getInstance() {
        if (instance == null) {
            instance = new EventQueue();
        }
        return instance;
    }

    public void init(Context context) {
        this.context = context;
    }

    /**
     * Only the JSON text is queued; eventName is not kept.
     */
    public synchronized void insert(String eventName, String json) {
        events.add(json);
    }

    public synchronized int getLogCount() {
        return events.size();
    }

    public void flush() {
        ArrayList<String> batch;
        synchronized (this) {
            if (events.isEmpty()) {
                return;
            }
            // The buffer is copied and cleared under the lock and sent after it is released, so
            // events inserted meanwhile wait for the next flush. An empty buffer sends nothing.
            batch = new ArrayList<>(events);
            events.clear();
        }
        ConfigStore.getInstance().sendBatch(batch);
    }

    public void reportEvent(String eventName, Map<String, Object> properties) {
        ArrayList<String> batch = new ArrayList<>();
        // properties become the text of one JSON object, sent as a batch of one.
        batch.add(new JSONObject(properties).toString());
        ConfigStore.getInstance().sendBatch(batch);
    }

    /**
     * The stored array is read, appended to and written back under the lock, so two concurrent
     * inserts cannot overwrite each other's entry.
     */
    public synchronized void insertLog(String key, String json) {
        JSONArray logs = readRetryLogs();
        logs.put(json);
        MmkvStore.putString2(RETRY_KEY, logs.toString());
    }

    public void uploadRetryEvents() {
        ArrayList<String> batch = new ArrayList<>();
        synchronized (this) {
            JSONArray logs = readRetryLogs();
            for (int i = 0; i < logs.length(); i++) {
                batch.add(logs.optString(i));
            }
            // The key is removed inside the lock, before sending, so a log inserted after this
            // point is kept for the next upload.
            MmkvStore.remove2(RETRY_KEY);
        }
        if (!batch.isEmpty()) {
            ConfigStore.getInstance().sendBatch(batch);
        }
    }

    /**
     * A missing key reads as an empty array, and stored text that does not parse as a JSON array
     * also gives an empty array.
     */
    private JSONArray readRetryLogs() {
        try {
            return new JSONArray(MmkvStore.getString2(RETRY_KEY, "[]"));
        } catch (Exception e) {
            return new JSONArray();
        }
    }
}
