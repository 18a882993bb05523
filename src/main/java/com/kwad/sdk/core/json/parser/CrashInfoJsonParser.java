/*
 * Maps a CrashInfo to and from a JSONObject field by field. parseJson and toJson only cast the
 * generic model and pass it to readFields and writeFields, so passing any other JsonModel type
 * throws ClassCastException. Reading fills two int fields and seven string fields, and turns
 * missing or JSON null strings into empty strings. Writing leaves out zero ints and null or empty
 * strings, so a CrashInfo holding only default values produces no entries.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser;
import com.kwad.sdk.crash.model.CrashInfo;
import com.kwad.sdk.utils.JsonUtils;

import guard.strings.runtime.ObfuscatedHelper.StringDecoder.StringDecoder;

import org.json.JSONObject;

public final class CrashInfoJsonParser implements JsonParser {
    @Override
    public final void parseJson(JsonModel jsonModel, JSONObject jsonObject) {
        readFields((CrashInfo) jsonModel, jsonObject);
    }

    @Override
    public final JSONObject toJson(JsonModel jsonModel, JSONObject jsonObject) {
        return writeFields((CrashInfo) jsonModel, jsonObject);
    }

    /**
     * A null source leaves every field of crashInfo as it was. Otherwise every field is
     * overwritten: an absent key gives 0 for the ints and an empty string for the strings, because
     * those are the defaults of optInt and optString.
     */
    private static void readFields(CrashInfo crashInfo, JSONObject jsonObject) {
        if (jsonObject != null) {
            // optInt also converts a numeric string, so "42" reads as 42, while a value that is
            // not numeric reads as 0.
            crashInfo.code = jsonObject.optInt(StringDecoder.decode(new byte[0], 55));
            crashInfo.reason = jsonObject.optString(com.chi.lp.StringDecoder.decode(new byte[0], 146));
            // optString returns a JSON null value as the text "null". This check maps it to an
            // empty string, which also means a literal string "null" in the payload is read as
            // empty. The same conversion follows each string field below.
            if (JSONObject.NULL.toString().equals(crashInfo.reason)) {
                crashInfo.reason = "";
            }
            crashInfo.stackTrace = jsonObject.optString(StringDecoder.decode(new byte[0], 89));
            if (JSONObject.NULL.toString().equals(crashInfo.stackTrace)) {
                crashInfo.stackTrace = "";
            }
            crashInfo.sdkType = jsonObject.optInt(StringDecoder.decode(new byte[0], 139));
            crashInfo.processName = jsonObject.optString(StringDecoder.decode(new byte[0], 149));
            if (JSONObject.NULL.toString().equals(crashInfo.processName)) {
                crashInfo.processName = "";
            }
            crashInfo.packageName = jsonObject.optString(StringDecoder.decode(new byte[0], 132));
            if (JSONObject.NULL.toString().equals(crashInfo.packageName)) {
                crashInfo.packageName = "";
            }
            crashInfo.version = jsonObject.optString(StringDecoder.decode(new byte[0], 252));
            if (JSONObject.NULL.toString().equals(crashInfo.version)) {
                crashInfo.version = "";
            }
            crashInfo.deviceModel = jsonObject.optString(StringDecoder.decode(new byte[0], 66));
            if (JSONObject.NULL.toString().equals(crashInfo.deviceModel)) {
                crashInfo.deviceModel = "";
            }
            crashInfo.osVersion = jsonObject.optString(com.chi.lp.StringDecoder.decode(new byte[0], 149));
            if (JSONObject.NULL.toString().equals(crashInfo.osVersion)) {
                crashInfo.osVersion = "";
            }
        }
    }

    /**
     * Adds entries to the object it is given and returns that same instance, or creates a new one
     * when none is given, so several models can be written into one JSONObject.
     */
    private static JSONObject writeFields(CrashInfo crashInfo, JSONObject jsonObject) {
        if (jsonObject == null) {
            jsonObject = new JSONObject();
        }
        // Zero counts as unset and is left out of the output; sdkType below follows the same rule.
        if (crashInfo.code != 0) {
            JsonUtils.putValue(jsonObject, StringDecoder.decode(new byte[0], 167), crashInfo.code);
        }
        // Null and empty strings are both skipped, so the output never holds an empty value for
        // any string field here.
        if (!(crashInfo.reason == null || crashInfo.reason.equals(""))) {
            JsonUtils.putValue(jsonObject, com.chi.lp.StringDecoder.decode(new byte[0], 149), crashInfo.reason);
        }
        if (!(crashInfo.stackTrace == null || crashInfo.stackTrace.equals(""))) {
            JsonUtils.putValue(jsonObject, com.chi.lp.StringDecoder.decode(new byte[0], 197), crashInfo.stackTrace);
        }
        if (crashInfo.sdkType != 0) {
            JsonUtils.putValue(jsonObject, StringDecoder.decode(new byte[0], 254), crashInfo.sdkType);
        }
        if (!(crashInfo.processName == null || crashInfo.processName.equals(""))) {
            JsonUtils.putValue(jsonObject, StringDecoder.decode(new byte[0], 25), crashInfo.processName);
        }
        if (!(crashInfo.packageName == null || crashInfo.packageName.equals(""))) {
            JsonUtils.putValue(jsonObject, StringDecoder.decode(new byte[0], 150), crashInfo.packageName);
        }
        if (!(crashInfo.version == null || crashInfo.version.equals(""))) {
            JsonUtils.putValue(jsonObject, StringDecoder.decode(new byte[0], 201), crashInfo.version);
        }
        if (!(crashInfo.deviceModel == null || crashInfo.deviceModel.equals(""))) {
            JsonUtils.putValue(jsonObject, StringDecoder.decode(new byte[0], 54), crashInfo.deviceModel);
        }
        if (!(crashInfo.osVersion == null || crashInfo.osVersion.equals(""))) {
            JsonUtils.putValue(jsonObject, StringDecoder.decode(new byte[0], 240), crashInfo.osVersion);
        }
        return jsonObject;
    }
}
