/*
 * Converts the single integer status of a WebStatusHandler.WebStatusInfo to and from JSON.
 * parseJson leaves the model untouched when the JSON is null and otherwise reads the status, which
 * is 0 when the key is missing. toJson writes the status only when it is non-zero, into the given
 * object or a new one.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.components.core.webview.jshandler.WebStatusHandler.WebStatusInfo;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser;
import com.kwad.sdk.utils.JsonUtils;

import stringguard.runtime.support.codec.core.EncodedStrings;

import org.json.JSONObject;

public final class WebStatusInfoParser implements JsonParser {
    @Override
    public final void parseJson(JsonModel jsonModel, JSONObject jSONObject) {
        WebStatusInfo webStatusInfo = (WebStatusInfo) jsonModel;
        if (jSONObject == null) {
            return;
        }
        webStatusInfo.status = jSONObject.optInt(EncodedStrings.decode(new byte[]{}, 21));
    }

    @Override
    public final JSONObject toJson(JsonModel jsonModel, JSONObject jSONObject) {
        WebStatusInfo webStatusInfo = (WebStatusInfo) jsonModel;
        if (jSONObject == null) {
            jSONObject = new JSONObject();
        }
        // Zero is skipped because it is what parseJson gives for a missing key.
        if (webStatusInfo.status != 0) {
            JsonUtils.putValue(jSONObject, EncodedStrings.decode(new byte[]{}, 127), webStatusInfo.status);
        }
        return jSONObject;
    }
}
