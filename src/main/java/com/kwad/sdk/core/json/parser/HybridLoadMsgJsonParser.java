/*
 * Moves the fields of a HybridLoadMsg, a mix of strings and ints, between the model and a
 * JSONObject. readFrom reads every field in a fixed order using optString or optInt, so absent
 * keys yield "" for strings and 0 for ints. writeTo omits each string that is null or empty and
 * each int that is 0. Values equal to those defaults are therefore dropped from the output and
 * come back as the same defaults on a later read.
 */
package com.kwad.sdk.core.json.parser;

import com.chi.lp.TextDecoder;
import com.kwad.sdk.commercial.model.HybridLoadMsg;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser;
import com.kwad.sdk.utils.JsonUtils;

import strings.runtime.core.decoding.util.StringDecoder;

import org.json.JSONObject;

public final class HybridLoadMsgJsonParser implements JsonParser{
    @Override
    public final void parseJson(JsonModel jsonModel, JSONObject jSONObject) {
        readFrom((HybridLoadMsg) jsonModel, jSONObject);
    }

    private static void readFrom(HybridLoadMsg hybridLoadMsg, JSONObject jSONObject) {
        // When the source is null, every field keeps its prior value and no defaults are applied.
        if (jSONObject == null) {
            return;
        }
        hybridLoadMsg.sceneId = jSONObject.optString(StringDecoder.decode(new byte[]{}, 73));
        if (JSONObject.NULL.toString().equals(hybridLoadMsg.sceneId)) {
            hybridLoadMsg.sceneId = "";
        }
        hybridLoadMsg.h5Version = jSONObject.optString(StringDecoder.decode(new byte[]{}, 79));
        if (JSONObject.NULL.toString().equals(hybridLoadMsg.h5Version)) {
            hybridLoadMsg.h5Version = "";
        }
        // optInt also returns 0 when the value cannot be read as a number, so 0 stands for both
        // absent and unreadable; a numeric string such as "3" is coerced to 3.
        hybridLoadMsg.loadType = jSONObject.optInt(StringDecoder.decode(new byte[]{}, 26));
        hybridLoadMsg.state = jSONObject.optInt(StringDecoder.decode(new byte[]{}, 200));
        // interval is kept as a string, so a numeric JSON value such as 250 is read by optString
        // as the text "250".
        hybridLoadMsg.interval = jSONObject.optString(TextDecoder.decode(new byte[]{}, 146));
        if (JSONObject.NULL.toString().equals(hybridLoadMsg.interval)) {
            hybridLoadMsg.interval = "";
        }
        hybridLoadMsg.failState = jSONObject.optInt(TextDecoder.decode(new byte[]{}, 241));
        hybridLoadMsg.failReason = jSONObject.optString(TextDecoder.decode(new byte[]{}, 17));
        if (JSONObject.NULL.toString().equals(hybridLoadMsg.failReason)) {
            hybridLoadMsg.failReason = "";
        }
        hybridLoadMsg.url = jSONObject.optString(StringDecoder.decode(new byte[]{}, 74));
        if (JSONObject.NULL.toString().equals(hybridLoadMsg.url)) {
            hybridLoadMsg.url = "";
        }
        hybridLoadMsg.packageUrl = jSONObject.optString(StringDecoder.decode(new byte[]{}, 107));
        if (JSONObject.NULL.toString().equals(hybridLoadMsg.packageUrl)) {
            hybridLoadMsg.packageUrl = "";
        }
    }

    @Override
    public final JSONObject toJson(JsonModel jsonModel, JSONObject jSONObject) {
        return writeTo((HybridLoadMsg) jsonModel, jSONObject);
    }

    private static JSONObject writeTo(HybridLoadMsg hybridLoadMsg, JSONObject jSONObject) {
        if (jSONObject == null) {
            jSONObject = new JSONObject();
        }
        String str = hybridLoadMsg.sceneId;
        if (str != null && !str.equals("")) {
            JsonUtils.putValue(jSONObject, TextDecoder.decode(new byte[]{}, 79), hybridLoadMsg.sceneId);
        }
        String str2 = hybridLoadMsg.h5Version;
        if (str2 != null && !str2.equals("")) {
            JsonUtils.putValue(jSONObject, TextDecoder.decode(new byte[]{}, 60), hybridLoadMsg.h5Version);
        }
        int i = hybridLoadMsg.loadType;
        // Zero is treated as unset and omitted, so a load type of 0 cannot be told apart from a
        // missing one in the written object; state and failState follow the same rule.
        if (i != 0) {
            JsonUtils.putValue(jSONObject, TextDecoder.decode(new byte[]{}, 127), i);
        }
        int i2 = hybridLoadMsg.state;
        if (i2 != 0) {
            JsonUtils.putValue(jSONObject, TextDecoder.decode(new byte[]{}, 16), i2);
        }
        String str3 = hybridLoadMsg.interval;
        if (str3 != null && !str3.equals("")) {
            JsonUtils.putValue(jSONObject, TextDecoder.decode(new byte[]{}, 85), hybridLoadMsg.interval);
        }
        int i3 = hybridLoadMsg.failState;
        if (i3 != 0) {
            JsonUtils.putValue(jSONObject, StringDecoder.decode(new byte[]{}, 226), i3);
        }
        String str4 = hybridLoadMsg.failReason;
        if (str4 != null && !str4.equals("")) {
            JsonUtils.putValue(jSONObject, StringDecoder.decode(new byte[]{}, 43), hybridLoadMsg.failReason);
        }
        String str5 = hybridLoadMsg.url;
        // url and packageUrl follow the same rule as the other strings: only non-empty values are
        // written.
        if (str5 != null && !str5.equals("")) {
            JsonUtils.putValue(jSONObject, TextDecoder.decode(new byte[]{}, 137), hybridLoadMsg.url);
        }
        String str6 = hybridLoadMsg.packageUrl;
        if (str6 != null && !str6.equals("")) {
            JsonUtils.putValue(jSONObject, StringDecoder.decode(new byte[]{}, 58), hybridLoadMsg.packageUrl);
        }
        return jSONObject;
    }
}
