/*
 * Wraps the report string in a one-entry map under KEY_DATA and passes it to the analytics manager
 * as the key behavior event EVENT_AD_REPORT.
 */
package app.remote.config;

import java.util.HashMap;

import app.analytics.AnalyticsManager;

/** Sends an ad's report data as a key event. */
public final class IniConfig {
    public static final String EVENT_AD_REPORT = "ad_report", KEY_DATA = "data";

    private IniConfig() {
    }

    public static void sendReport(String data) {
        HashMap<String, String> params = new HashMap<>();
        params.put(KEY_DATA, data);
        AnalyticsManager.getInstance().keyBehaviorEvent(EVENT_AD_REPORT, params);
    }
}
