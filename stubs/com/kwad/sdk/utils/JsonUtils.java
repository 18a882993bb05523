// Stand-in for the bundled ad SDK's JSON helpers: puts values, lists and models into JSON objects and arrays.
package com.kwad.sdk.utils;

import com.kwad.sdk.core.JsonModel;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.List;

public final class JsonUtils {
    private JsonUtils() {
    }

    /** A new model from the factory, filled from the JSON text; null when the text is not a JSON object. */
    public static <T extends JsonModel> T parseJson(String json, com.kwad.sdk.core.AdConfigFactory<T> factory) {
        try {
            T model = factory.newInstance();
            model.parseJson(new JSONObject(json));
            return model;
        } catch (Exception e) {
            return null;
        }
    }

    public static void putValue(JSONObject json, String key, Object value) {
        if (json == null || key == null) {
            return;
        }
        try {
            json.put(key, value);
        } catch (JSONException ignored) {
        }
    }

    public static void putValue(JSONObject json, String key, int value) {
        putValue(json, key, (Object) value);
    }

    public static void putValue(JSONObject json, String key, long value) {
        putValue(json, key, (Object) value);
    }

    public static void putValue(JSONObject json, String key, double value) {
        putValue(json, key, (Object) value);
    }

    public static void putValue(JSONObject json, String key, boolean value) {
        putValue(json, key, (Object) value);
    }

    public static void putValue(JSONObject json, String key, String value) {
        putValue(json, key, (Object) value);
    }

    /** A list goes in as an array: each model as its JSON, any other item as it is. */
    public static void putValue(JSONObject json, String key, List<?> list) {
        if (list == null) {
            return;
        }
        JSONArray array = new JSONArray();
        for (Object item : list) {
            array.put(item instanceof JsonModel ? ((JsonModel) item).toJson() : item);
        }
        putValue(json, key, (Object) array);
    }

    public static void putModel(JSONObject json, String key, JsonModel model) {
        if (model != null) {
            putValue(json, key, (Object) model.toJson());
        }
    }

    public static void putJsonModel(JSONObject json, String key, JsonModel model) {
        putModel(json, key, model);
    }

    public static void putObject(JSONObject json, String key, JsonModel model) {
        putModel(json, key, model);
    }

    public static void appendValue(JSONArray array, JSONObject value) {
        if (array != null && value != null) {
            array.put(value);
        }
    }

    public static JSONArray toJsonArray(List<? extends JsonModel> models) {
        JSONArray array = new JSONArray();
        if (models != null) {
            for (JsonModel model : models) {
                array.put(model.toJson());
            }
        }
        return array;
    }
}
