// Stand-in for the ByteDance content SDK's internal settings object (obfuscated name kept, as the app calls it):
// the settings JSON that the app hands the SDK.
package com.bytedance.sdk.dp.proguard.al;

import org.json.JSONObject;

public class c {
    public final JSONObject a;

    public c(JSONObject settings) {
        a = settings;
    }
}
