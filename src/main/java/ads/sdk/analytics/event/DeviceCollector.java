/*
 * A lazily built singleton whose collect writes build brand, model, manufacturer, release and SDK
 * level into its one fields map and returns that same map, so every caller shares and sees each
 * refresh.
 */
package ads.sdk.analytics.event;

import android.os.Build;

import java.util.HashMap;

/** Collects the device fields that the reporter sends. */
public class DeviceCollector {
    private static DeviceCollector instance;
    public final HashMap<String, Object> fields = new HashMap<>();

    public static synchronized DeviceCollector getInstance() {
        if (instance == null) {
            instance = new DeviceCollector();
        }
        return instance;
    }

    public HashMap<String, Object> collect() {
        fields.put("brand", Build.BRAND);
        fields.put("model", Build.MODEL);
        fields.put("manufacturer", Build.MANUFACTURER);
        fields.put("os_version", Build.VERSION.RELEASE);
        fields.put("sdk_int", Build.VERSION.SDK_INT);
        return fields;
    }
}
