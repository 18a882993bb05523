// Stand-in for the bundled ad SDK's commercial (telemetry) reporter. No event is sent anywhere: each one is
// recorded in the order it came, where the app (or a test) can read it back.
package com.kwad.sdk.commercial;

import com.kwad.sdk.core.JsonModel;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public final class CommercialReport {
    public static final List<JSONObject> events = new CopyOnWriteArrayList<>();

    public static void report(CommercialEventBuilder builder) {
        if (builder != null) {
            events.add(builder.record);
        }
    }

    public static void reportEvent(CommercialEventBuilder builder) {
        report(builder);
    }

    public static void report(String category, JsonModel message) {
        report(CommercialEventBuilder.create().setCategory(category).setEvent(message));
    }

    public static void reportDirect(String category, JsonModel message) {
        report(category, message);
    }

    public static void reportRecord(JsonModel record) {
        report(CommercialEventBuilder.create().setEvent(record));
    }
}
