package ad.overlay;

import android.text.TextUtils;

import com.talmetec.EventReporter;
import com.chi.lp.StringDecoder;
import com.velraria.info.DeviceInfo;
import ad.text.codec.core.decoder.ByteStringDecoder;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import app.ads.manager.StatsReporter;
import app.assets.archive.Logger2;
import util.singleton.Singleton;

/**
 * Dispatches tracking events.
 * <p>
 * Counts events, limits the rate of events within a time window and keeps a
 * ring buffer of recent event states, sending summary events when thresholds
 * are reached.
 * </p>
 */
public class EventTracker extends Singleton {

    private int sequence;
    private int clickCount;
    private int reportedClickCount;  // 上次进度检查时的点击数
    private ArrayList<Long> eventTimes = new ArrayList<Long>();
    private int burstCount;  // 当前窗口内事件数

    private static final EventTracker instance = new EventTracker();
    public static EventTracker getInstance2() {
        return instance;
    }

    /**
     * Counts events within a time window and reports when the limit is exceeded.
     *
     * @param eventName Name of the event
     */
    public void recordRapidEvent(String eventName) {
        if (!isValidEvent(eventName)) {
            return;
        }
        String params2 = StringDecoder.decode(new byte[]{}, 43) + burstCount + StringDecoder.decode(new byte[]{}, 103) + windowStartTime;
        Logger2.debug(ByteStringDecoder.decode(new byte[]{}, 107), params2);

        long elapsed = DeviceInfo.elapsedRealtimeMillis() - windowStartTime;

        // 窗口过期或时间回退
        if (elapsed > EVENT_WINDOW_MS || elapsed < 0) {
            windowStartTime = DeviceInfo.elapsedRealtimeMillis();
            burstCount = 0;
        }

        burstCount++;
        if (burstCount > MAX_EVENTS_PER_WINDOW) {
            // 超过上限：重置窗口并上报
            windowStartTime = DeviceInfo.elapsedRealtimeMillis();
            burstCount = 0;
            sendBurstReport();
        }
    }

    private long windowStartTime = 0;
    private static final long EVENT_WINDOW_MS = 60_000; // 60s
    private static final int MAX_EVENTS_PER_WINDOW = 100; // 窗口内最大允许100次事件

    private void sendSessionReport(){
        logEvent(StringDecoder.decode(new byte[]{}, 243));
        Logger2.log(StringDecoder.decode(new byte[]{}, 244), StringDecoder.decode(new byte[]{}, 238));
    }

    /**
     * Validates whether the provided category is eligible for event tracking.
     *
     * @param category The category name to validate
     * @return true if category is non-empty and contains none of the excluded parts, false otherwise
     */
    private boolean isValidEvent(String category) {
        if (TextUtils.isEmpty(category)) {
            return false;
        }
        String lowerCategory = category.toLowerCase();
        if (lowerCategory.contains(StringDecoder.decode(new byte[]{}, 131)) || lowerCategory.contains(ByteStringDecoder.decode(new byte[]{}, 254))
            || lowerCategory.contains(StringDecoder.decode(new byte[]{}, 247))) {
            return false;
        }
        return true;
    }

    private void sendBurstReport(){
        logEvent(StringDecoder.decode(new byte[]{}, 156));
        Logger2.log(StringDecoder.decode(new byte[]{}, 40), StringDecoder.decode(new byte[]{}, 223));
    }

    /**
     * Logs a progress event when the event count or the click count reaches
     * one of the tracked values.
     **/
    public void reportProgress() {
        switch (eventCount) {
            case 50:
                logEvent(StringDecoder.decode(new byte[]{}, 73));
                break;
            case 20:
                logEvent(ByteStringDecoder.decode(new byte[]{}, 121));
                break;
            case 40:
                logEvent(StringDecoder.decode(new byte[]{}, 237));
                break;
            case 30:
                logEvent(StringDecoder.decode(new byte[]{}, 138));
                break;
        }
        int clicks = clickCount == reportedClickCount ? 0 : clickCount;
        reportedClickCount = clickCount;
        switch (clicks) {
            case 10:
                logEvent(StringDecoder.decode(new byte[]{}, 155));
                break;
            case 30:
                logEvent(ByteStringDecoder.decode(new byte[]{}, 39));
                break;
            case 20:
                logEvent(StringDecoder.decode(new byte[]{}, 167));
                break;
            default:
                break;
        }
    }

    /**
     * Logs a fixed event with the given data.
     *
     * @param data Event parameters
     **/
    public void sendEventWithData(Map<String, String> data){
        logEventWithParams(ByteStringDecoder.decode(new byte[]{}, 138), data);
        Logger2.log(StringDecoder.decode(new byte[]{}, 165), ByteStringDecoder.decode(new byte[]{}, 135));
    }

    /**
     * Updates the internal state tracker by recording the current operation status.
     * <p>
     * This method uses a synchronization lock to prevent concurrent access issues
     * when multiple threads attempt to update the ring buffer of operation states.
     */
    public void recordEvent(String eventName) {
        if (!isValidEvent(eventName)) {
            return;
        }
        synchronized (recentStates) {
            String TAG = ByteStringDecoder.decode(new byte[]{}, 84);
            String msg = ByteStringDecoder.decode(new byte[]{76, 48, 65, 115, 83, 68, 82, 108, 66, 102, 50, 49, 116, 118, 78, 75, 73, 107, 104, 74, 115, 108, 117, 103, 97, 85, 51, 114, 109, 84, 105, 84, 51, 67, 56, 43, 73, 78, 48, 82, 112, 47, 118, 98, 49, 114, 81, 61, 10}, 225);
            msg += sequence + StringDecoder.decode(new byte[]{}, 241) + errorCount;
            Logger2.debug(TAG, msg);

            int index = sequence % 16;
            if (recentStates[index] == 2) {
                errorCount--;
            }
            recentStates[sequence % 16] = 1;
            sequence++;
        }
    }

    // 最近16次事件的状态环形缓冲（1 = recordEvent，2 = onEvent）
    private final int[] recentStates = new int[16];
    private int errorCount;

    /**
     * Logs an event without parameters.
     *
     * @param eventName The name of the event that was logged.
     */
    public void logEvent(String eventName) {
        logEventWithParams(eventName, null);
    }

    /**
     * 记录带参数的自定义事件
     *
     * @param eventName 事件名称
     * @param params 事件参数，可为null
     */
    public void logEventWithParams(String eventName, Map<String, String> params) {
        if (params != null) {
            StatsReporter.sendEventDefault(eventName, params);
        } else {
            StatsReporter.reportKey(eventName);
        }

        try {
            Map<String, Object> objParams = new HashMap<>();
            if (params != null) {
                objParams.putAll(params);
            }
            EventReporter.trackEventWithObjects(eventName, objParams);
        } catch (Exception ignored) {
        }
    }

    /**
     * 事件触发时的回调方法
     * 用于处理事件触发时的逻辑，如更新事件计数、检查事件频率等
     *
     * @param eventName 触发的事件名称
     */
    public void onEvent(String eventName) {
        ++eventCount;
        if (eventName.equals(StringDecoder.decode(new byte[]{}, 144))) {
            ++clickCount;
        }
        // 如果事件记录超过限制
        if (eventTimes.size() >= 9) {
            // 且事件记录等于限制
            if (eventTimes.size() == 9) {
                // 其中最早一次距今不超过180
                if (DeviceInfo.elapsedRealtimeMillis() - eventTimes.get(0) <= 180) {
                    // 清空记录
                    eventTimes.clear();
                    logEvent(ByteStringDecoder.decode(new byte[]{}, 233));
                } else {
                    eventTimes.remove(0);
                    eventTimes.add(DeviceInfo.elapsedRealtimeMillis());
                }

            }
        } else {
            eventTimes.add(DeviceInfo.elapsedRealtimeMillis());
        }
        reportProgress();
        if (!isValidEvent(eventName)) {
            return;
        }
        synchronized (recentStates) {
            String TAG = StringDecoder.decode(new byte[]{}, 32);
            String msg = ByteStringDecoder.decode(new byte[]{}, 189);
            msg += sequence + StringDecoder.decode(new byte[]{}, 166) + errorCount;
            Logger2.debug(TAG, msg);

            int index = sequence % 16;
            if (recentStates[index] != 2) {
                errorCount++;
            }
            recentStates[sequence % 16] = 2;
            sequence++;

            String TAG2 = ByteStringDecoder.decode(new byte[]{}, 66);
            String msg2 = StringDecoder.decode(new byte[]{}, 181);
            msg2 += sequence + ByteStringDecoder.decode(new byte[]{}, 102) + errorCount;
            Logger2.debug(TAG2, msg2);

            if (errorCount >= 6) {
                sendSessionReport();
                // 清空状态
                sequence = 0;
                errorCount = 0;
                System.arraycopy(new int[recentStates.length], 0, recentStates, 0, recentStates.length);
            }
        }
    }

    private int eventCount;
}
