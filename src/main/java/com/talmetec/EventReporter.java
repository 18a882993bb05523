/*
 * Static helpers that send analytics events through the EventManager singleton, passing the
 * application object held by AdSdkManager. Every method catches Throwable and only prints it, so a
 * reporting failure never reaches the caller. One helper adds four remote-config values to a
 * single specific event, and another converts an object-valued map into the string map
 * EventManager takes.
 */
package com.talmetec;

import android.text.TextUtils;

import com.chi.lp.StringDecoder;
import com.app.sdk.RemoteConfig;

import java.util.HashMap;
import java.util.Map;

import analytics.events.EventManager;
import app.ads.manager.AdSdkManager;
import app.text.codec.bytes.impl.TextDecoder;

public final class EventReporter {
    static private boolean initialized = false;

    static public void touchInitFlag() {
        boolean ok = initialized;
    }

    private EventReporter() {

    }

    static public void trackEvent(String event, HashMap<String, String> label) {
        try {
            EventManager.getInstance().event(AdSdkManager.getManager().getApplication(), event, label);
        } catch (Throwable e) {
            e.printStackTrace();
            return;
        }
    }

    static public void trackEventWithDeviceInfo(String event) {
        try {
            // Only one specific event carries the extra parameters
            if (!TextUtils.equals(event, StringDecoder.decode(new byte[]{}, 189))) {
                EventManager.getInstance().event(AdSdkManager.getManager().getApplication(), event);
                return;
            }
            // Each of the four values comes from RemoteConfig at call time, so the parameters
            // reflect whatever config is loaded when the event fires.
            HashMap<String, String> params = new HashMap<String, String>();
            params.put(TextDecoder.decode(new byte[]{}, 236), RemoteConfig.getValue(StringDecoder.decode(new byte[]{}, 220)));
            params.put(StringDecoder.decode(new byte[]{}, 25), RemoteConfig.getValue(TextDecoder.decode(new byte[]{}, 196)));
            params.put(TextDecoder.decode(new byte[]{}, 94), RemoteConfig.getValue(StringDecoder.decode(new byte[]{}, 55)));
            params.put(TextDecoder.decode(new byte[]{}, 69), RemoteConfig.getValue(TextDecoder.decode(new byte[]{}, 214)));
            EventManager.getInstance().event(AdSdkManager.getManager().getApplication(), event, params);
        } catch (Throwable e) {
            e.printStackTrace();
            return;
        }
    }

    static public void trackEventWithObjects(String event, Map<String, Object> param) {
        try {
            HashMap<String, String> params = new HashMap<>();
            // A null map still sends the event, with an empty parameter map.
            if (param != null) {
                for (String key : param.keySet()) {
                    // String concatenation turns each value into text, so a null value becomes
                    // "null" and a number such as 3 becomes "3".
                    params.put(key, "" + param.get(key));
                }
            }
            EventManager.getInstance().event(AdSdkManager.getManager().getApplication(), event, params);
        } catch (Throwable e) {
            e.printStackTrace();
            return;
        }
    }
}
