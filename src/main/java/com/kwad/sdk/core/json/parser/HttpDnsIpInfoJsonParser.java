/*
 * Reads and writes an HttpDnsInfo.IpInfo, an ip string plus an integer weight, against a
 * JSONObject. The JsonParser overrides cast the model and pass it to static helpers. Writing skips
 * an empty ip and a zero weight, and reading turns those absent keys back into "" and 0.
 */
package com.kwad.sdk.core.json.parser;

import com.chi.lp.StringDecoder;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser;
import com.kwad.sdk.core.response.model.HttpDnsInfo;
import com.kwad.sdk.utils.JsonUtils;

import strings.runtime.support.text.codec.ByteStringDecoder;

import org.json.JSONObject;

public final class HttpDnsIpInfoJsonParser implements JsonParser {
    @Override
    public final void parseJson(JsonModel model, JSONObject jSONObject) {
        // The cast throws ClassCastException for any model that is not an HttpDnsInfo.IpInfo.
        parseJson((HttpDnsInfo.IpInfo) model, jSONObject);
    }

    @Override
    public final JSONObject toJson(JsonModel model, JSONObject jSONObject) {
        return writeJson((HttpDnsInfo.IpInfo) model, jSONObject);
    }

    private static void parseJson(HttpDnsInfo.IpInfo ipInfo, JSONObject jSONObject) {
        // A null object leaves ip and weight unchanged.
        if (jSONObject == null) {
            return;
        }
        ipInfo.ip = jSONObject.optString(StringDecoder.decode(new byte[]{}, 154));
        // A JSON null or the text "null" is stored as "" rather than as the word itself.
        if (JSONObject.NULL.toString().equals(ipInfo.ip)) {
            ipInfo.ip = "";
        }
        // A missing or non-numeric weight reads as 0, which is also the value writeJson omits.
        ipInfo.weight = jSONObject.optInt(ByteStringDecoder.decode(new byte[]{}, 64));
    }

    private static JSONObject writeJson(HttpDnsInfo.IpInfo ipInfo, JSONObject jSONObject) {
        if (jSONObject == null) {
            // A null target gets a new object; a given object is filled in place.
            jSONObject = new JSONObject();
        }
        String str = ipInfo.ip;
        // Both null and "" are skipped.
        if (str != null && !str.equals("")) {
            JsonUtils.putValue(jSONObject, ByteStringDecoder.decode(new byte[]{}, 124), ipInfo.ip);
        }
        if (ipInfo.weight != 0) {
            JsonUtils.putValue(jSONObject, StringDecoder.decode(new byte[]{}, 246), ipInfo.weight);
        }
        return jSONObject;
    }
}
