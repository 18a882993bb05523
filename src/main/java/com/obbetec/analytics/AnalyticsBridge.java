package com.obbetec.analytics;

import android.text.TextUtils;

import com.umeng.analytics.MobclickAgent;
import com.velraria.info.DeviceInfo;

import java.util.HashMap;
import java.util.Map;

/**
 * Static analytics entry for the notice views and the bridge dialog: each call becomes one
 * analytics event. Missing from the first commit; written from its callers.
 */
public final class AnalyticsBridge {

    private AnalyticsBridge() {
    }

    /** The event {@code eventId} with {@code label} as its value under the event's own name. */
    public static void report(String eventId, String label) {
        if (TextUtils.isEmpty(eventId)) {
            return;
        }
        if (TextUtils.isEmpty(label)) {
            MobclickAgent.onEvent(DeviceInfo.context(), eventId);
            return;
        }
        Map<String, Object> params = new HashMap<>();
        params.put(eventId, label);
        MobclickAgent.onEventObject(DeviceInfo.context(), eventId, params);
    }

    /** A dialog action that names its event. */
    public static void WxNneP(String eventId) {
        report(eventId, null);
    }

    /** A dialog action that names its event, counted once. */
    public static void baKsIvkMOijpV(String eventId) {
        Map<String, String> params = new HashMap<>();
        MobclickAgent.onEventValue(DeviceInfo.context(), eventId, params, 1);
    }
}
