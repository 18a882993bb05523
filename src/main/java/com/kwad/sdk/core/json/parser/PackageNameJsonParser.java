/*
 * Reads and writes the single packageName string of a JsPackageInfo. Reading maps absent or null
 * values to "". Writing skips null or empty names and otherwise adds the name to the given
 * JSONObject, or to a new one when none is given.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.components.core.webview.jshandler.PackageInfoHandler.JsPackageInfo;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser;
import com.kwad.sdk.utils.JsonUtils;

import strings.runtime.core.decoding.util.StringDecoder;

import org.json.JSONObject;

public final class PackageNameJsonParser implements JsonParser{
    @Override
    public final void parseJson(JsonModel jsonModel, JSONObject jSONObject) {
        readFrom((JsPackageInfo) jsonModel, jSONObject);
    }

    private static void readFrom(JsPackageInfo jsPackageInfo, JSONObject jSONObject) {
        // A null source leaves packageName as it was.
        if (jSONObject == null) {
            return;
        }
        jsPackageInfo.packageName = jSONObject.optString(StringDecoder.decode(new byte[]{}, 134));
        if (JSONObject.NULL.toString().equals(jsPackageInfo.packageName)) {
            jsPackageInfo.packageName = "";
        }
    }

    @Override
    public final JSONObject toJson(JsonModel jsonModel, JSONObject jSONObject) {
        return writeTo((JsPackageInfo) jsonModel, jSONObject);
    }

    private static JSONObject writeTo(JsPackageInfo jsPackageInfo, JSONObject jSONObject) {
        if (jSONObject == null) {
            jSONObject = new JSONObject();
        }
        String str = jsPackageInfo.packageName;
        // An empty name adds nothing, so writeTo on a model whose packageName is "" returns an
        // empty object when no object was passed in.
        if (str != null && !str.equals("")) {
            JsonUtils.putValue(jSONObject, StringDecoder.decode(new byte[]{}, 178), jsPackageInfo.packageName);
        }
        return jSONObject;
    }
}
