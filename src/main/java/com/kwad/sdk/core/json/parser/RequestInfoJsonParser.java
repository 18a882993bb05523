/*
 * Serializes RequestInfo, which holds two identifying strings and two int page values, to and from
 * JSON. Reading tolerates a null source and turns null literals into empty strings. Writing omits
 * empty strings and zero ints, so a round trip keeps defaults as defaults.
 */
package com.kwad.sdk.core.json.parser;

import com.chi.lp.TextDecoder;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser;
import com.kwad.sdk.core.request.model.RequestInfo;
import com.kwad.sdk.utils.JsonUtils;

import guard.strings.runtime.codec.text.StringDecoder;

import org.json.JSONObject;

public final class RequestInfoJsonParser implements JsonParser {
    @Override
    public final void parseJson(JsonModel jsonModel, JSONObject jSONObject) {
        readFields((RequestInfo) jsonModel, jSONObject);
    }

    @Override
    public final JSONObject toJson(JsonModel jsonModel, JSONObject jSONObject) {
        return writeFields((RequestInfo) jsonModel, jSONObject);
    }

    private static void readFields(RequestInfo requestInfo, JSONObject jSONObject) {
        if (jSONObject == null) {
            return;
        }

        // optString gives "" for a missing key. The check that follows also maps a JSON null,
        // which optString returns as the text of JSONObject.NULL, to "".
        requestInfo.requestId = jSONObject.optString(StringDecoder.decode(new byte[]{}, 84));
        if (JSONObject.NULL.toString().equals(requestInfo.requestId)) {
            requestInfo.requestId = "";
        }
        requestInfo.pageName = jSONObject.optString(StringDecoder.decode(new byte[]{}, 190));
        if (JSONObject.NULL.toString().equals(requestInfo.pageName)) {
            requestInfo.pageName = "";
        }
        // pageType and pageIndex default to 0 when absent, which cannot be told apart from an
        // explicit 0.
        requestInfo.pageType = jSONObject.optInt(StringDecoder.decode(new byte[]{}, 147));
        requestInfo.pageIndex = jSONObject.optInt(StringDecoder.decode(new byte[]{}, 11));
    }


    private static JSONObject writeFields(RequestInfo requestInfo, JSONObject jSONObject) {
        if (jSONObject == null) {
            jSONObject = new JSONObject();
        }
        if (requestInfo.requestId != null && !requestInfo.requestId.equals("")) {
            JsonUtils.putValue(jSONObject, TextDecoder.decodeText(new byte[]{}, 152), requestInfo.requestId);
        }
        if (requestInfo.pageName != null && !requestInfo.pageName.equals("")) {
            JsonUtils.putValue(jSONObject, TextDecoder.decodeText(new byte[]{}, 110), requestInfo.pageName);
        }
        // A zero pageType or pageIndex is not emitted. Reading the result back still yields 0
        // through optInt, so no value is lost.
        if (requestInfo.pageType != 0) {
            JsonUtils.putValue(jSONObject, TextDecoder.decodeText(new byte[]{}, 73), requestInfo.pageType);
        }
        if (requestInfo.pageIndex != 0) {
            JsonUtils.putValue(jSONObject, StringDecoder.decode(new byte[]{}, 179), requestInfo.pageIndex);
        }
        return jSONObject;
    }
}
