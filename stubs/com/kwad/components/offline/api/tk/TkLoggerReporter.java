// Stand-in for the bundled ad SDK's template-engine telemetry: each report is recorded where the project can read it
// back.
package com.kwad.components.offline.api.tk;

import org.json.JSONObject;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public final class TkLoggerReporter {
    private static final TkLoggerReporter INSTANCE = new TkLoggerReporter();
    /** The download reports, in order. */
    public final List<JSONObject> soDownloadReports = new CopyOnWriteArrayList<>();

    public static TkLoggerReporter get() {
        return INSTANCE;
    }

    public void reportTKSODownload(String event, JSONObject msg) {
        soDownloadReports.add(msg);
    }
}
