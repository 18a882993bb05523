// Stand-in for the ByteDance content SDK's internal settings parser (obfuscated name kept, as the app calls it):
// the settings object of a JSON text, or null when the text is no JSON object.
package com.bytedance.sdk.dp.proguard.r;

import com.bytedance.sdk.dp.proguard.al.c;

import org.json.JSONException;
import org.json.JSONObject;

public final class b {
    private b() {
    }

    public static c a(String text) {
        try {
            return new c(new JSONObject(text));
        } catch (JSONException | NullPointerException e) {
            return null;
        }
    }
}
