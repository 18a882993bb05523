/*
 * Sends one "device_risk" event through the shared AdManagerHolder, with the code that
 * DeviceRiskChecker stored as the value of "code".
 */
package app.device.check;

import android.content.Context;

import java.util.HashMap;
import java.util.Map;

import app.device.core.base.report.AdManagerHolder;

/** Reports the stored environment verdict of DeviceRiskChecker. */
public final class AdInfo2 {
    private AdInfo2() {
    }

    public static void report(Context context) {
        Map<String, String> params = new HashMap<>();
        // The stored int goes into the map as its decimal text.
        params.put("code", String.valueOf(DeviceRiskChecker.getStoredCode()));
        AdManagerHolder.instance.reportEvent(context, "device_risk", params);
    }
}
