/*
 * Singleton that answers device identifier queries by passing each getter to a static
 * DeviceIdDelegate, returning a JSON status string when no delegate is set. buildJson puts a
 * success flag, a value and a reason code into a map under three decoded keys. The fallback calls
 * it with false, an empty value and reason 2. Because the delegate is static, setDelegate affects
 * every caller of getInstance and may run before or after the instance exists.
 */
package com.kwad.sdk.identity;

import com.chi.lp.StringDecoder;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

public class DeviceIdManager implements DeviceIdProvider {
    private static volatile DeviceIdManager instance = null;
    /**
     * Shared by all getters; stays null until setDelegate is called, and setting it back to null
     * restores the JSON fallback.
     */
    private static DeviceIdDelegate delegate = null;

    private DeviceIdManager() {

    }

    /**
     * Creates the instance on the first call; every later call returns that same object.
     */
    public static synchronized DeviceIdManager getInstance() {
        if (instance == null) {
            synchronized (DeviceIdManager.class) {
                if (instance == null) {
                    instance = new DeviceIdManager();
                }
            }
        }
        return instance;
    }

    private static String emptyJson() {
        return buildJson(false, "", 2);
    }

    public static void setDelegate(DeviceIdDelegate deviceIdDelegate) {
        delegate = deviceIdDelegate;
    }

    @Override
    public final String getImei() {
        if (delegate != null) {
            return delegate.getImei();
        }
        return emptyJson();
    }

    @Override
    public final String getAndroidId() {
        if (delegate != null) {
            return delegate.getAndroidId();
        }
        return emptyJson();
    }

    @Override
    public final String getSerialNumber() {
        if (delegate != null) {
            return delegate.getSerialNumber();
        }
        return emptyJson();
    }

    @Override
    public final String getIccId() {
        if (delegate != null) {
            return delegate.getIccId();
        }
        return emptyJson();
    }

    @Override
    public final String getOaid() {
        if (delegate != null) {
            return delegate.getOaid();
        }
        return emptyJson();
    }

    public static String buildJson(boolean success, Object value, int reason) {
        Map<String, Object> map = new HashMap<>();
        // The flag and reason are stored as strings, so buildJson(false, "", 2) yields the string
        // values "false" and "2" rather than a JSON boolean and number.
        map.put(StringDecoder.decode(new byte[]{}, 186), String.valueOf(success));
        map.put(shield.text.codec.runtime.core.TextCodec.decode(new byte[]{}, 249), value);
        map.put(StringDecoder.decode(new byte[]{}, 10), String.valueOf(reason));
        return new JSONObject(map).toString();
    }
}
