/*
 * Reads and writes the single nested MonitorConfig of a CrashMonitorConfig: the model is cast in
 * parseJson and toJson, and converting the nested object is left to MonitorConfig itself.
 */
package com.kwad.sdk.core.json.parser;

import com.chi.lp.StringDecoder;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser;
import com.kwad.sdk.crash.online.monitor.config.CrashMonitorConfig;
import com.kwad.sdk.crash.online.monitor.config.MonitorConfig;
import com.kwad.sdk.utils.JsonUtils;

import org.json.JSONObject;

import protect.strings.codec.text.decode.TextDecoder;

public final class MonitorInfoParser implements JsonParser {
    private static void readFields(CrashMonitorConfig crashMonitorConfig, JSONObject json) {
        if (json == null) {
            return;
        }
        // A new MonitorConfig replaces any earlier one on every read with a non-null object. When
        // the nested key is missing, null is handed to its parseJson.
        crashMonitorConfig.monitorConfig = new MonitorConfig();
        crashMonitorConfig.monitorConfig.parseJson(json.optJSONObject(TextDecoder.decode(new byte[]{}, 115)));
    }

    private static JSONObject writeFields(CrashMonitorConfig crashMonitorConfig, JSONObject json) {
        if (json == null) {
            json = new JSONObject();
        }
        // The nested model goes to JsonUtils.putModel without the null or default check that
        // scalar fields get.
        JsonUtils.putModel(json, StringDecoder.decode(new byte[]{}, 102), crashMonitorConfig.monitorConfig);
        return json;
    }

    @Override
    public final void parseJson(JsonModel model, JSONObject json) {
        readFields((CrashMonitorConfig) model, json);
    }

    @Override
    public final JSONObject toJson(JsonModel model, JSONObject json) {
        return writeFields((CrashMonitorConfig) model, json);
    }
}
