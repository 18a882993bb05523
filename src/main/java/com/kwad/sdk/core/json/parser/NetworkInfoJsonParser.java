/*
 * Moves the fields of HttpRequestInfo between the model and a JSONObject: url, host, IP address,
 * HTTP status code and network type. Strings are read with optString and cleared of the null
 * literal, and ints are read with optInt. On the way out each field is written only if it is
 * non-empty or non-zero. The read and write methods are stateless statics, so one parser instance
 * can serve any number of models.
 */
package com.kwad.sdk.core.json.parser;

import com.chi.lp.TextDecoder;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser;
import com.kwad.sdk.core.network.HttpRequestInfo;
import com.kwad.sdk.utils.JsonUtils;

import guard.strings.runtime.codec.text.StringDecoder;

import org.json.JSONObject;

public final class NetworkInfoJsonParser implements JsonParser {
    @Override
    public final void parseJson(JsonModel jsonModel, JSONObject jSONObject) {
        readFields((HttpRequestInfo) jsonModel, jSONObject);
    }

    @Override
    public final JSONObject toJson(JsonModel jsonModel, JSONObject jSONObject) {
        return writeFields((HttpRequestInfo) jsonModel, jSONObject);
    }

    /**
     * Returns without touching the model when the source is null, so earlier values stay.
     */
    private static void readFields(HttpRequestInfo httpRequestInfo, JSONObject jSONObject) {
        if (jSONObject == null) {
            return;
        }

        httpRequestInfo.url = jSONObject.optString(TextDecoder.decodeText(new byte[]{}, 135));
        // An explicit JSON null arrives from optString as the text of JSONObject.NULL. The check
        // resets it to "", so callers see the same empty value as for a missing key.
        if (JSONObject.NULL.toString().equals(httpRequestInfo.url)) {
            httpRequestInfo.url = "";
        }
        httpRequestInfo.host = jSONObject.optString(TextDecoder.decodeText(new byte[]{}, 226));
        if (JSONObject.NULL.toString().equals(httpRequestInfo.host)) {
            httpRequestInfo.host = "";
        }
        // A missing or non-numeric code becomes 0, which toJson then omits.
        httpRequestInfo.httpCode = jSONObject.optInt(TextDecoder.decodeText(new byte[]{}, 235));
        httpRequestInfo.ipAddress = jSONObject.optString(TextDecoder.decodeText(new byte[]{}, 97));
        if (JSONObject.NULL.toString().equals(httpRequestInfo.ipAddress)) {
            httpRequestInfo.ipAddress = "";
        }
        httpRequestInfo.networkType = jSONObject.optInt(TextDecoder.decodeText(new byte[]{}, 186));
    }

    private static JSONObject writeFields(HttpRequestInfo httpRequestInfo, JSONObject jSONObject) {
        if (jSONObject == null) {
            jSONObject = new JSONObject();
        }
        // Null and "" are both left out. For example, a model with only httpCode 200 set produces
        // an object with that one key.
        if (httpRequestInfo.url != null && !httpRequestInfo.url.equals("")) {
            JsonUtils.putValue(jSONObject, TextDecoder.decodeText(new byte[]{}, 51), httpRequestInfo.url);
        }
        if (httpRequestInfo.host != null && !httpRequestInfo.host.equals("")) {
            JsonUtils.putValue(jSONObject, TextDecoder.decodeText(new byte[]{}, 113), httpRequestInfo.host);
        }
        if (httpRequestInfo.httpCode != 0) {
            JsonUtils.putValue(jSONObject, StringDecoder.decode(new byte[]{}, 42), httpRequestInfo.httpCode);
        }
        if (httpRequestInfo.ipAddress != null && !httpRequestInfo.ipAddress.equals("")) {
            JsonUtils.putValue(jSONObject, StringDecoder.decode(new byte[]{}, 121), httpRequestInfo.ipAddress);
        }
        if (httpRequestInfo.networkType != 0) {
            JsonUtils.putValue(jSONObject, StringDecoder.decode(new byte[]{}, 171), httpRequestInfo.networkType);
        }
        return jSONObject;
    }
}
