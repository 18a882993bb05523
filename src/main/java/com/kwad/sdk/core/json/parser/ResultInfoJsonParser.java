/*
 * Converts an AdLogResult's integer code and message text to and from JSON through the two static
 * helpers that parseJson and toJson call.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser;
import com.kwad.sdk.core.adlog.AdLog;
import com.kwad.sdk.utils.JsonUtils;

import guard.strings.runtime.ObfuscatedHelper.StringDecoder.StringDecoder;

import org.json.JSONObject;

public final class ResultInfoJsonParser implements JsonParser {
    @Override
    public final void parseJson(JsonModel jsonModel, JSONObject jsonObject) {
        readFields((AdLog.AdLogResult) jsonModel, jsonObject);
    }

    @Override
    public final JSONObject toJson(JsonModel jsonModel, JSONObject jsonObject) {
        return writeFields((AdLog.AdLogResult) jsonModel, jsonObject);
    }

    private static void readFields(AdLog.AdLogResult adLogResult, JSONObject jsonObject) {
        if (jsonObject != null) {
            // A missing or non-numeric code reads as 0, the same value the writer treats as unset.
            adLogResult.code = jsonObject.optInt(com.chi.lp.StringDecoder.decode(new byte[0], 83));
            adLogResult.msg = jsonObject.optString(StringDecoder.decode(new byte[0], 134));
            // JSON null arrives from optString as the text "null" and is replaced by an empty
            // message.
            if (JSONObject.NULL.toString().equals(adLogResult.msg)) {
                adLogResult.msg = "";
            }
        }
    }

    private static JSONObject writeFields(AdLog.AdLogResult adLogResult, JSONObject jsonObject) {
        if (jsonObject == null) {
            jsonObject = new JSONObject();
        }
        // A zero code and a null or empty message are both left out, so a result holding only
        // default values writes no entries.
        if (adLogResult.code != 0) {
            JsonUtils.putValue(jsonObject, StringDecoder.decode(new byte[0], 221), adLogResult.code);
        }
        if (!(adLogResult.msg == null || adLogResult.msg.equals(""))) {
            JsonUtils.putValue(jsonObject, StringDecoder.decode(new byte[0], 16), adLogResult.msg);
        }
        return jsonObject;
    }
}
