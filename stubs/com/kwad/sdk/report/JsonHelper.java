// Stand-in for the ad SDK's JSON writing helpers of the report models; a put that fails is skipped.
package com.kwad.sdk.report;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.List;

public final class JsonHelper {
    public static void putObject(JSONObject json, String key, Object value) {
        try {
            json.put(key, value);
        } catch (Exception ignored) {
        }
    }

    public static void putValue(JSONObject json, String key, String value) {
        putObject(json, key, value);
    }

    public static void putValue(JSONObject json, String key, long value) {
        putObject(json, key, value);
    }

    public static void putValue(JSONObject json, String key, List<? extends JsonSerializable> list) {
        JSONArray array = new JSONArray();
        if (list != null) {
            for (JsonSerializable item : list) {
                array.put(item.toJson());
            }
        }
        putObject(json, key, array);
    }

    public static void putDouble(JSONObject json, String key, double value) {
        putObject(json, key, value);
    }
}
