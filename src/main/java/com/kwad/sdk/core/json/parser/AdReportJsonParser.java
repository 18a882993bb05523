/*
 * Converts an AdReportInfo between its fields and a JSONObject in both directions. parseJson and
 * toJson cast the generic JsonModel and hand it to a private static helper, which reads or writes
 * each field under a key produced by a decoding call at the point of use. Writing leaves out zero
 * numbers and null or empty strings, so reading them back gives the same 0 or empty defaults,
 * except duration, which reads back with a default of its own.
 */
package com.kwad.sdk.core.json.parser;

import com.chi.lp.ByteStrings;
import com.kwad.components.core.commercial.AdReportInfo;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser;
import com.kwad.sdk.utils.JsonUtils;

import stringshield.runtime.text.ObfuscatedHelper.StringDecoder.StringDecoder;

import org.json.JSONObject;

public final class AdReportJsonParser implements JsonParser {
    @Override
    public final void parseJson(JsonModel jsonModel, JSONObject json) {
        // The cast throws ClassCastException for any other JsonModel type; a null json is ignored
        // by the helper, leaving the model unchanged.
        parseReportFields((AdReportInfo) jsonModel, json);
    }

    @Override
    public final JSONObject toJson(JsonModel jsonModel, JSONObject json) {
        // The helper returns the object it filled, so passing null gets back a newly created
        // JSONObject.
        return buildReportJson((AdReportInfo) jsonModel, json);
    }

    private static void parseReportFields(AdReportInfo monitorLogReportInfo, JSONObject json) {
        // Every field is overwritten when json is present, so parsing into a reused object
        // replaces earlier values even for keys that are absent.
        if (json != null) {
            monitorLogReportInfo.actionName = json.optString(ByteStrings.decode(new byte[]{}, 28));
            // optString turns a JSON null into the text "null"; keep it empty instead
            if (JSONObject.NULL.toString().equals(monitorLogReportInfo.actionName)) {
                monitorLogReportInfo.actionName = "";
            }
            monitorLogReportInfo.startTime = json.optLong(StringDecoder.decode(new byte[]{}, 240));
            monitorLogReportInfo.endTime = json.optLong(StringDecoder.decode(new byte[]{}, 104));
            // A missing or non-numeric duration falls back to a default parsed from a decoded
            // string on each call; that parse throws NumberFormatException if the text is not a
            // number.
            monitorLogReportInfo.duration = json.optLong(ByteStrings.decode(new byte[]{}, 25),
                    new Long(ByteStrings.decode(new byte[]{}, 44)).longValue());
            monitorLogReportInfo.extra = json.optString(ByteStrings.decode(new byte[]{}, 23));
            if (JSONObject.NULL.toString().equals(monitorLogReportInfo.extra)) {
                monitorLogReportInfo.extra = "";
            }
        }
    }

    private static JSONObject buildReportJson(AdReportInfo monitorLogReportInfo, JSONObject json) {
        if (json == null) {
            json = new JSONObject();
        }
        // Null and empty both count as absent, matching the empty string that parsing leaves for a
        // missing or null key.
        if (monitorLogReportInfo.actionName != null && !monitorLogReportInfo.actionName.equals("")) {
            JsonUtils.putValue(json, ByteStrings.decode(new byte[]{}, 203), monitorLogReportInfo.actionName);
        }
        if (monitorLogReportInfo.startTime != 0) {
            JsonUtils.putValue(json, ByteStrings.decode(new byte[]{}, 90), monitorLogReportInfo.startTime);
        }
        if (monitorLogReportInfo.endTime != 0) {
            JsonUtils.putValue(json, ByteStrings.decode(new byte[]{}, 22), monitorLogReportInfo.endTime);
        }
        // written even when zero, since it has a non-zero default
        JsonUtils.putValue(json, ByteStrings.decode(new byte[]{}, 61), monitorLogReportInfo.duration);
        if (monitorLogReportInfo.extra != null && !monitorLogReportInfo.extra.equals("")) {
            JsonUtils.putValue(json, StringDecoder.decode(new byte[]{}, 95), monitorLogReportInfo.extra);
        }
        return json;
    }
}
