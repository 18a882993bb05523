/*
 * Converts a CrashMonitorItem, made of seven string fields, to and from a JSONObject. parseJson
 * and toJson cast the model and pass it to readFields and writeFields, so any other JsonModel type
 * throws ClassCastException. Reading overwrites every field and maps an absent key or a JSON null
 * to an empty string. Writing skips null or empty fields, so both directions treat an empty string
 * as unset.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser;
import com.kwad.sdk.crash.online.monitor.config.CrashMonitorItem;
import com.kwad.sdk.utils.JsonUtils;

import guard.strings.runtime.ObfuscatedHelper.StringDecoder.StringDecoder;

import org.json.JSONObject;

public final class MonitorInfoJsonParser implements JsonParser {
    @Override
    public final void parseJson(JsonModel jsonModel, JSONObject jsonObject) {
        readFields((CrashMonitorItem) jsonModel, jsonObject);
    }

    @Override
    public final JSONObject toJson(JsonModel jsonModel, JSONObject jsonObject) {
        return writeFields((CrashMonitorItem) jsonModel, jsonObject);
    }

    /**
     * With a null source nothing is touched, and fields keep the values they held before.
     */
    private static void readFields(CrashMonitorItem crashMonitorItem, JSONObject jsonObject) {
        if (jsonObject != null) {
            crashMonitorItem.appId = jsonObject.optString(StringDecoder.decode(new byte[0], 159));
            // optString turns a JSON null into the text "null". Replacing it keeps that marker out
            // of the model, and the same conversion follows each field below.
            if (JSONObject.NULL.toString().equals(crashMonitorItem.appId)) {
                crashMonitorItem.appId = "";
            }
            crashMonitorItem.appName = jsonObject.optString(StringDecoder.decode(new byte[0], 161));
            if (JSONObject.NULL.toString().equals(crashMonitorItem.appName)) {
                crashMonitorItem.appName = "";
            }
            crashMonitorItem.appVersion = jsonObject.optString(com.chi.lp.StringDecoder.decode(new byte[0], 131));
            if (JSONObject.NULL.toString().equals(crashMonitorItem.appVersion)) {
                crashMonitorItem.appVersion = "";
            }
            crashMonitorItem.sdkVersion = jsonObject.optString(StringDecoder.decode(new byte[0], 150));
            if (JSONObject.NULL.toString().equals(crashMonitorItem.sdkVersion)) {
                crashMonitorItem.sdkVersion = "";
            }
            crashMonitorItem.deviceId = jsonObject.optString(com.chi.lp.StringDecoder.decode(new byte[0], 58));
            if (JSONObject.NULL.toString().equals(crashMonitorItem.deviceId)) {
                crashMonitorItem.deviceId = "";
            }
            crashMonitorItem.channel = jsonObject.optString(StringDecoder.decode(new byte[0], 167));
            if (JSONObject.NULL.toString().equals(crashMonitorItem.channel)) {
                crashMonitorItem.channel = "";
            }
            // extra is kept as plain text: a nested object or array under this key comes back as
            // its JSON string form and is not parsed.
            crashMonitorItem.extra = jsonObject.optString(com.chi.lp.StringDecoder.decode(new byte[0], 103));
            if (JSONObject.NULL.toString().equals(crashMonitorItem.extra)) {
                crashMonitorItem.extra = "";
            }
        }
    }

    /**
     * Fills the caller's object in place when one is passed and returns it; otherwise it starts
     * from a new object.
     */
    private static JSONObject writeFields(CrashMonitorItem crashMonitorItem, JSONObject jsonObject) {
        if (jsonObject == null) {
            jsonObject = new JSONObject();
        }
        // Each field is written only when it is non-null and non-empty, so an item whose fields
        // are all empty produces no entries.
        if (!(crashMonitorItem.appId == null || crashMonitorItem.appId.equals(""))) {
            JsonUtils.putValue(jsonObject, StringDecoder.decode(new byte[0], 160), crashMonitorItem.appId);
        }
        if (!(crashMonitorItem.appName == null || crashMonitorItem.appName.equals(""))) {
            JsonUtils.putValue(jsonObject, StringDecoder.decode(new byte[0], 3), crashMonitorItem.appName);
        }
        if (!(crashMonitorItem.appVersion == null || crashMonitorItem.appVersion.equals(""))) {
            JsonUtils.putValue(jsonObject, StringDecoder.decode(new byte[0], 193), crashMonitorItem.appVersion);
        }
        if (!(crashMonitorItem.sdkVersion == null || crashMonitorItem.sdkVersion.equals(""))) {
            JsonUtils.putValue(jsonObject, com.chi.lp.StringDecoder.decode(new byte[0], 3), crashMonitorItem.sdkVersion);
        }
        if (!(crashMonitorItem.deviceId == null || crashMonitorItem.deviceId.equals(""))) {
            JsonUtils.putValue(jsonObject, StringDecoder.decode(new byte[0], 3), crashMonitorItem.deviceId);
        }
        if (!(crashMonitorItem.channel == null || crashMonitorItem.channel.equals(""))) {
            JsonUtils.putValue(jsonObject, StringDecoder.decode(new byte[0], 161), crashMonitorItem.channel);
        }
        if (!(crashMonitorItem.extra == null || crashMonitorItem.extra.equals(""))) {
            JsonUtils.putValue(jsonObject, com.chi.lp.StringDecoder.decode(new byte[0], 213), crashMonitorItem.extra);
        }
        return jsonObject;
    }
}
