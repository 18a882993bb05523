// Stand-in for the bundled ad SDK's telemetry of its offline components' downloads: recorded with the other start
// events.
package com.kwad.components.core.commercial;

public final class CommercialActionLogger {
    private CommercialActionLogger() {
    }

    public static void reportDownloadStart(String tag, long duration, String msg) {
        CommercialLogger.EVENTS.add("downloadStart " + tag);
    }

    public static void reportDownloadSuccess(String tag, long duration, long downloadTime, String msg) {
        CommercialLogger.EVENTS.add("downloadSuccess " + tag);
    }

    public static void reportDownloadFail(String tag, long duration, int code, String msg, String error) {
        CommercialLogger.EVENTS.add("downloadFail " + code + " " + tag);
    }
}
