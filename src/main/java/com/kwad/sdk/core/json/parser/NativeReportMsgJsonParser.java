/*
 * Serializes NativeAdMonitor.NativeReportMsg, an int state plus two strings, to and from JSON.
 * Reading copies the three values and turns the null literal into an empty string. Writing leaves
 * out zero and empty values, so the two directions agree on defaults.
 */
package com.kwad.sdk.core.json.parser;

import com.chi.lp.TextDecoder;
import com.kwad.components.ad.nativead.monitor.NativeAdMonitor;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser;
import com.kwad.sdk.utils.JsonUtils;

import guard.strings.runtime.codec.text.StringDecoder;

import org.json.JSONObject;

public final class NativeReportMsgJsonParser implements JsonParser {
    @Override
    public final void parseJson(JsonModel jsonModel, JSONObject jSONObject) {
        readFields((NativeAdMonitor.NativeReportMsg) jsonModel, jSONObject);
    }

    @Override
    public final JSONObject toJson(JsonModel jsonModel, JSONObject jSONObject) {
        return writeFields((NativeAdMonitor.NativeReportMsg) jsonModel, jSONObject);
    }

    private static void readFields(NativeAdMonitor.NativeReportMsg nativeReportMsg, JSONObject jSONObject) {
        if (jSONObject == null) {
            return;
        }

        // optInt yields 0 when the key is missing or its value is not numeric.
        nativeReportMsg.state = jSONObject.optInt(StringDecoder.decode(new byte[]{}, 57));
        nativeReportMsg.containerType = jSONObject.optString(StringDecoder.decode(new byte[]{}, 157));
        // optString can return the text of JSONObject.NULL when the key holds a JSON null.
        // Comparing against that text maps such a value, as in {key: null}, to "", so the field
        // never carries the word null.
        if (JSONObject.NULL.toString().equals(nativeReportMsg.containerType)) {
            nativeReportMsg.containerType = "";
        }
        nativeReportMsg.containerName = jSONObject.optString(TextDecoder.decodeText(new byte[]{}, 121));
        if (JSONObject.NULL.toString().equals(nativeReportMsg.containerName)) {
            nativeReportMsg.containerName = "";
        }
    }

    private static JSONObject writeFields(NativeAdMonitor.NativeReportMsg nativeReportMsg, JSONObject jSONObject) {
        if (jSONObject == null) {
            jSONObject = new JSONObject();
        }
        if (nativeReportMsg.state != 0) {
            JsonUtils.putValue(jSONObject, StringDecoder.decode(new byte[]{}, 94), nativeReportMsg.state);
        }
        // Null and empty strings are both skipped, which matches the read side: an absent key
        // comes back as "" through optString.
        if (nativeReportMsg.containerType != null && !nativeReportMsg.containerType.equals("")) {
            JsonUtils.putValue(jSONObject, TextDecoder.decodeText(new byte[]{}, 220), nativeReportMsg.containerType);
        }
        if (nativeReportMsg.containerName != null && !nativeReportMsg.containerName.equals("")) {
            JsonUtils.putValue(jSONObject, StringDecoder.decode(new byte[]{}, 220), nativeReportMsg.containerName);
        }
        return jSONObject;
    }
}
