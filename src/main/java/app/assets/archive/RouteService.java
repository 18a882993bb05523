/*
 * Reads an int or string field from a JSONObject and falls back to the caller's default when the
 * key is absent or its value cannot be converted.
 */
package app.assets.archive;

import org.json.JSONException;
import org.json.JSONObject;

public final class RouteService {
    private RouteService() {
    }

    public static int getIntOrDefault(JSONObject jSONObject, String str, int i) {
        if (!jSONObject.has(str)) {
            return i;
        }
        // has() screens out absent keys; a present value that cannot be converted, such as "abc"
        // for getInt, throws JSONException, which is printed and replaced by the default.
        try {
            return jSONObject.getInt(str);
        } catch (JSONException e) {
            e.printStackTrace();
            return i;
        }
    }

    public static String getStringOrDefault(JSONObject jSONObject, String str, String str2) {
        if (!jSONObject.has(str)) {
            return str2;
        }
        try {
            return jSONObject.getString(str);
        } catch (JSONException e) {
            e.printStackTrace();
            return str2;
        }
    }
}
