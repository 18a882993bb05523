// Stand-in for the bundled ad SDK's telemetry of its offline components' start: each event is recorded where the
// project can read it back.
package com.kwad.components.core.commercial;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public final class CommercialLogger {
    /** The events, one line each: the event and the component's stat tag. */
    public static final List<String> EVENTS = new CopyOnWriteArrayList<>();

    private CommercialLogger() {
    }

    private static void record(String event, String tag) {
        EVENTS.add(event + " " + tag);
    }

    public static void reportInitStart(String tag, long duration) {
        record("initStart", tag);
    }

    public static void reportUpdateStart(String tag, long duration, String msg) {
        record("updateStart", tag);
    }

    public static void reportUpdateFinished(String tag, long duration, String msg) {
        record("updateFinished", tag);
    }

    public static void reportCanceled(String tag, long duration, int versionCode) {
        record("canceled", tag);
    }

    public static void reportPluginLoaded(String tag, long duration, String msg) {
        record("pluginLoaded", tag);
    }

    public static void reportCompoLoading(String tag, long duration) {
        record("compoLoading", tag);
    }

    public static void reportError(String tag, long duration, int code, String error, String msg) {
        record("error " + code, tag);
    }

    public static void reportVersion(String tag, long duration, int versionCode) {
        record("version", tag);
    }
}
