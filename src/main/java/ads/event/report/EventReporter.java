/*
 * Collects app analytics events, adds shared device, time and session fields to each, and routes
 * them toward upload. The main path is reportEvent: handleSpecialEvent may drop or divert an
 * event, fillCommonParams enriches it, and then it is either held in ConfigStore (before init) or
 * passed to ReportCache and sent at once or queued in EventQueue. init must succeed once before
 * events are sent instead of held; it starts the collaborators in a fixed order. Activity resume
 * and pause callbacks time the span spent in IBase activities and report it on pause.
 */
package ads.event.report;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.text.TextUtils;

import ads.common.text.codec.impl.StringDecoder;
import ads.sdk.analytics.event.DeviceCollector;
import app.analytics.queue.EventQueue;
import app.analytics.ConfigStore;
import app.assets.archive.Logger2;
import app.assets.archive.MmkvStore;
import app.assets.archive.TimeSync;

import com.chi.lp.ByteStrings;
import com.velraria.info.DeviceInfo;
import com.qq.e.base.IBase;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

import org.json.JSONObject;

/**
 * One lazily created instance from getInstance holds the timing fields and the init flag that
 * every method below shares.
 */
public class EventReporter {
    /**
     * Zero means unset; it is set by an IBase resume or by recordActiveTime, and cleared by
     * onActivityPaused once the elapsed time has been taken.
     */
    private long firstActivityTime = 0;
    public long lastActivityTime = 0;
    /**
     * Becomes true only at the end of an init that throws nothing; until then reportEvent hands
     * events to ConfigStore.store and sends nothing.
     */
    private boolean initialized = false;
    private static EventReporter instance;
    public Context context;

    private EventReporter() {
    }

    /**
     * Null or empty input is returned unchanged.
     */
    private String trimText(String str) {
        try {
            if (!TextUtils.isEmpty(str)) {
                return str.trim();
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
        return str;
    }

    /**
     * Only names that RemoteConfig marks trusted go straight to EventQueue.reportEvent; a false
     * result makes reportEvent insert the event into the queue instead.
     */
    private boolean trySendEvent(String name, Map<String, Object> properties) {
        if (RemoteConfig.getInstance().isTrusted(name)) {
            EventQueue.getInstance().reportEvent(name, properties);
            return true;
        }
        return false;
    }

    public static EventReporter getInstance() {
        if (instance == null) {
            instance = new EventReporter();
        }
        return instance;
    }

    /**
     * A true result ends reportEvent before trimming or enrichment. Three checks run in order: an
     * int setting of 0 drops every event; a stored string equal to a fixed value drops events
     * RemoteConfig does not block; and an event with a list type other than -1 goes to
     * recordFailure.
     */
    public boolean handleSpecialEvent(final String eventName, final Map<String, Object> properties) {
        if (ConfigStore.getInstance().getIntSetting() == 0) {
            Logger2.debug(ByteStrings.decode(new byte[]{}, 38), ByteStrings.decode(new byte[]{}, 22));
            return true;
        }
        String value = MmkvStore.getString2(StringDecoder.decode(new byte[]{}, 2), "");
        if (StringDecoder.decode(new byte[]{}, 46).equals(value)) {
            if (!RemoteConfig.getInstance().isBlocked(eventName)) {
                Logger2.debug(ByteStrings.decode(new byte[]{}, 105), eventName + StringDecoder.decode(new byte[]{}, 91) + value + ByteStrings.decode(new byte[]{}, 51));
                return true;
            }
        }
        // Any type other than -1 sends the raw, unenriched properties to recordFailure, and the
        // event is not queued.
        int type = RemoteConfig.getInstance().getListType(eventName);
        if (type != -1) {
            Logger2.debug(StringDecoder.decode(new byte[]{}, 111), StringDecoder.decode(new byte[]{}, 129) + eventName + StringDecoder.decode(new byte[]{}, 147) + properties);
            RemoteConfig.getInstance().recordFailure(type, eventName, properties);
            return true;
        }
        return false;
    }

    /**
     * ReportCache builds the properties from the index and the two timestamp strings, and they are
     * reported under one fixed event name.
     */
    public void reportEventWithValue(int i, String timestampStr, String timestamp24Str) {
        HashMap<String, Object> map = ReportCache.getInstance().buildEventMap(i, timestampStr, timestamp24Str);
        reportEvent(ByteStrings.decode(new byte[]{}, 6), map);
    }

    public void updateCommonParams(Map<String, Object> map) {
        ConfigStore.getInstance().setSessionParams(map);
    }

    /**
     * Puts the single string under one fixed key and runs it through the full reportEvent path.
     */
    public void reportSimpleEvent(String eventName, String properties) {
        HashMap<String, Object> map = new HashMap<String, Object>();
        map.put(ByteStrings.decode(new byte[]{}, 97), properties);
        reportEvent(eventName, map);
    }

    /**
     * Synchronized on the instance, the same lock onActivityPaused takes while it reads and clears
     * firstActivityTime.
     */
    public synchronized void reportEvent(String eventName, Map<String, Object> properties) {
        try {
            // handleSpecialEvent sees the name before it is trimmed and the properties before
            // common fields are added.
            if (handleSpecialEvent(eventName, properties)) {
                return;
            }
            eventName = trimText(eventName);
            // A null map is replaced so fillCommonParams has somewhere to write; a non-null caller
            // map is changed in place.
            if (properties == null) {
                properties = new HashMap<String, Object>();
            }
            fillCommonParams(eventName, properties);
            if (!initialized) {
                ConfigStore.getInstance().store(eventName, properties);
                return;
            }
            ReportCache.getInstance().onEvent(eventName, properties);
            if (!trySendEvent(eventName, properties)) {
                EventQueue.getInstance().insert(eventName, new JSONObject(properties).toString());
            }
            // Once the queue holds 30 or more logs, for example after the 30th insert, it is
            // flushed.
            if (EventQueue.getInstance().getLogCount() >= 30) {
                EventQueue.getInstance().flush();
            }
        } catch (Throwable t) {
            t.printStackTrace();
            Logger2.debugWithStack(ByteStrings.decode(new byte[]{}, 81), StringDecoder.decode(new byte[]{}, 255) + t);
        }
    }

    /**
     * Writes the fixed common keys, then applies session data with putAll, so a session key that
     * matches a common key overrides it.
     */
    public void fillCommonParams(String eventName, Map<String, Object> map) {
        map.put(StringDecoder.decode(new byte[]{}, 234), eventName);
        map.put(ByteStrings.decode(new byte[]{}, 147), TimeSync.getInstance().getCurrentDate().getTime());
        map.put(StringDecoder.decode(new byte[]{}, 83), UUID.randomUUID().toString());
        // Both stored ints default to 1 when no value is stored.
        map.put(StringDecoder.decode(new byte[]{}, 177), ConfigStore.getInstance().getStoredInt(ByteStrings.decode(new byte[]{}, 124), 1));
        map.put(ByteStrings.decode(new byte[]{}, 176), ConfigStore.getInstance().getStoredInt(StringDecoder.decode(new byte[]{}, 246), 1));
        // Records 1 when TimeSync reports it has synced, otherwise 0.
        map.put(StringDecoder.decode(new byte[]{}, 136), TimeSync.getInstance().synced ? 1 : 0);
        map.put(ByteStrings.decode(new byte[]{}, 228), MmkvStore.getString2(ByteStrings.decode(new byte[]{}, 69), ""));
        map.put(StringDecoder.decode(new byte[]{}, 67), TimeSync.getInstance().elapsedRealtime());
        map.put(StringDecoder.decode(new byte[]{}, 92), DeviceInfo.getAndroidIdValue());
        map.put(StringDecoder.decode(new byte[]{}, 140), DeviceInfo.getDeviceOaid());
        map.put(ByteStrings.decode(new byte[]{}, 214), DeviceInfo.getVersionName());
        map.put(StringDecoder.decode(new byte[]{}, 159), DeviceInfo.getDeviceKey());
        map.put(ByteStrings.decode(new byte[]{}, 14), DeviceInfo.getChannelOrDefault());

        HashMap<String, Object> sessionParams = ConfigStore.getInstance().sessionData;
        if (null != sessionParams && sessionParams.size() > 0) {
            Logger2.debug(ByteStrings.decode(new byte[]{}, 138), StringDecoder.decode(new byte[]{}, 91) + sessionParams);
            map.putAll(sessionParams);
        }
    }


    /**
     * Repeat calls return early only after a full success; if any step throws, initialized stays
     * false and the next call reruns every step from the start.
     */
    public void init(Context context) {
        if (initialized) {
            return;
        }
        Logger2.debug(StringDecoder.decode(new byte[]{}, 62), ByteStrings.decode(new byte[]{}, 239));
        this.context = context;
        try {
            persistPending();
            ReportScheduler2.getInstance().scheduleReports();

            ConfigStore.getInstance().putStoredInt(ByteStrings.decode(new byte[]{}, 5), 0);
            RemoteConfig.getInstance().reportDeviceInfo();
            TimeSync.getInstance().syncTime();
            // The queue is initialised here, before uploadRetryEvents runs on it further down.
            EventQueue.getInstance().init(context);
            DeviceCollector.getInstance().collect();
            ReportCache.getInstance().loadFromPrefs();
            ReportScheduler.getInstance().start();

            ConfigStore.getInstance().loadRemoteParams();
            ConfigStore.getInstance().loadSessionData();

            EventQueue.getInstance().uploadRetryEvents();

            initialized = true;
        } catch (Throwable t) {
            t.printStackTrace();
            Logger2.debug(StringDecoder.decode(new byte[]{}, 28), ByteStrings.decode(new byte[]{}, 64) + t);
        }
    }

    /**
     * Only stops ReportScheduler; EventQueue is not flushed here.
     */
    public void flushEvents() {
        ReportScheduler.getInstance().stop();
    }

    public void onActivityResumed(Activity activity) {
        Logger2.debug(ByteStrings.decode(new byte[]{}, 143), StringDecoder.decode(new byte[]{}, 121) + activity.getLocalClassName());
        // Only IBase activities start the timer, and the first resume keeps its timestamp until a
        // pause clears it.
        if (activity instanceof IBase) {
            if (this.firstActivityTime == 0) {
                this.firstActivityTime = TimeSync.getInstance().getCurrentDate().getTime();
            }
        }
    }

    public void persistPending() {
        ConfigStore.getInstance().updateLastActiveTime();
    }

    /**
     * Writes the current time only while the stored value is missing or 0, so later calls keep the
     * first value.
     */
    public void recordFirstOpenTime() {
        long firstOpenTime = MmkvStore.getLong2(StringDecoder.decode(new byte[]{}, 135), 0);
        if (firstOpenTime == 0) {
            MmkvStore.putLong2(ByteStrings.decode(new byte[]{}, 144), TimeSync.getInstance().getCurrentDate().getTime());
        }
    }

    /**
     * The last time is updated on every call; the first time is set only when it is unset.
     */
    public void recordActiveTime() {
        lastActivityTime = TimeSync.getInstance().getCurrentDate().getTime();
        if (firstActivityTime == 0) {
            firstActivityTime = TimeSync.getInstance().getCurrentDate().getTime();
        }
    }

    /**
     * Writes the map as a JSON log, then starts a retry upload.
     */
    public void storeAndFlush(String key, HashMap<String, Object> map) {
        EventQueue.getInstance().insertLog(key, new JSONObject(map).toString());
        EventQueue.getInstance().uploadRetryEvents();
    }

    public void onApplicationCreated(final Application app) {
        RemoteConfig.getInstance().refresh();
        ConfigStore.getInstance().loadEventRecords();
    }

    public void setUserId(String params) {
        ConfigStore.getInstance().parseRemoteParams(params);
    }

    public void onActivityPaused(Activity activity) {
        Logger2.debug(ByteStrings.decode(new byte[]{}, 198), StringDecoder.decode(new byte[]{}, 89) + activity.getLocalClassName());
        // For IBase activities the elapsed time is reported; for example, a resume at 1000 and a
        // pause at 6000 reports 5000 ms. Resetting to 0 means a second pause without a resume
        // reports nothing.
        if (activity instanceof IBase) {
            Logger2.debug(StringDecoder.decode(new byte[]{}, 102), StringDecoder.decode(new byte[]{}, 194) + firstActivityTime);
            synchronized (this) {
                if (firstActivityTime > 0) {
                    int difference = (int) (TimeSync.getInstance().getCurrentDate().getTime() - firstActivityTime);
                    firstActivityTime = 0;
                    if (difference > 0) {
                        ReportCache.getInstance().reportEvent(difference);
                    }
                }
            }
            // The queue is flushed on every IBase pause, even when no duration was reported.
            EventQueue.getInstance().flush();
        }
    }

    /**
     * Returns one of two fixed strings depending on whether at least 86,400,000 ms (24 hours) have
     * passed since a stored timestamp; a missing timestamp reads as 0, which gives the first
     * string.
     */
    public String getDailyStatus() {
        long currentTime = TimeSync.getInstance().getCurrentDate().getTime();
        long lastTrackTime = MmkvStore.getLong2(StringDecoder.decode(new byte[]{}, 160), 0);
        long interval = 24 * 60 * 60 * 1000;
        if (currentTime - lastTrackTime >= interval) {
            return StringDecoder.decode(new byte[]{}, 48);
        }
        return StringDecoder.decode(new byte[]{}, 165);
    }

    /**
     * Skips handleSpecialEvent, the common fields and the init check; the map is given to
     * EventQueue exactly as passed.
     */
    public void reportDirect(String tagname, HashMap<String, Object> data) {
        EventQueue.getInstance().reportEvent(tagname, data);
    }

    public void setChannel(String cId) {
        MmkvStore.putString2(StringDecoder.decode(new byte[]{}, 52), cId);
    }

    public void setExtraParams(String key, HashMap<String, String> map) {
        ConfigStore.getInstance().sendEvent(key, map);
    }
}
