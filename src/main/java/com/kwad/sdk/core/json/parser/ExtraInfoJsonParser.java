/*
 * Copies four page-describing string fields of a WebViewExtraInfo between the model and a
 * JSONObject, with parseJson and toJson only casting and delegating to readFrom and writeTo.
 * readFrom leaves the model unchanged when the object is null. Otherwise it overwrites all four
 * fields, and missing keys give "". writeTo adds keys to the caller's object and returns that same
 * instance when one is given, and creates a fresh object only for null.
 */
package com.kwad.sdk.core.json.parser;

import com.chi.lp.TextDecoder;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser;
import com.kwad.sdk.core.webview.cache.model.WebViewExtraInfo;
import com.kwad.sdk.utils.JsonUtils;

import strings.runtime.core.decoding.util.StringDecoder;

import org.json.JSONObject;

public final class ExtraInfoJsonParser implements JsonParser{
    @Override
    public final void parseJson(JsonModel jsonModel, JSONObject jSONObject) {
        readFrom((WebViewExtraInfo) jsonModel, jSONObject);
    }

    private static void readFrom(WebViewExtraInfo webViewExtraInfo, JSONObject jSONObject) {
        // A null source leaves every field as it was, unlike a present but empty object, which
        // resets all four fields to "".
        if (jSONObject == null) {
            return;
        }
        webViewExtraInfo.pageId = jSONObject.optString(StringDecoder.decode(new byte[]{}, 13));
        // A JSON null under this key makes optString return the four-letter text "null"; it is
        // replaced here so callers see an empty page id.
        if (JSONObject.NULL.toString().equals(webViewExtraInfo.pageId)) {
            webViewExtraInfo.pageId = "";
        }
        webViewExtraInfo.pageName = jSONObject.optString(StringDecoder.decode(new byte[]{}, 4));
        if (JSONObject.NULL.toString().equals(webViewExtraInfo.pageName)) {
            webViewExtraInfo.pageName = "";
        }
        webViewExtraInfo.pageTitle = jSONObject.optString(TextDecoder.decode(new byte[]{}, 111));
        if (JSONObject.NULL.toString().equals(webViewExtraInfo.pageTitle)) {
            webViewExtraInfo.pageTitle = "";
        }
        webViewExtraInfo.pageType = jSONObject.optString(StringDecoder.decode(new byte[]{}, 254));
        if (JSONObject.NULL.toString().equals(webViewExtraInfo.pageType)) {
            webViewExtraInfo.pageType = "";
        }
    }

    @Override
    public final JSONObject toJson(JsonModel jsonModel, JSONObject jSONObject) {
        return writeTo((WebViewExtraInfo) jsonModel, jSONObject);
    }

    private static JSONObject writeTo(WebViewExtraInfo webViewExtraInfo, JSONObject jSONObject) {
        if (jSONObject == null) {
            jSONObject = new JSONObject();
        }
        String str = webViewExtraInfo.pageId;
        // Empty strings are skipped, so a field read as "" from a missing key is not written back
        // as an empty entry.
        if (str != null && !str.equals("")) {
            JsonUtils.putValue(jSONObject, TextDecoder.decode(new byte[]{}, 45), webViewExtraInfo.pageId);
        }
        String str2 = webViewExtraInfo.pageName;
        if (str2 != null && !str2.equals("")) {
            JsonUtils.putValue(jSONObject, StringDecoder.decode(new byte[]{}, 199), webViewExtraInfo.pageName);
        }
        String str3 = webViewExtraInfo.pageTitle;
        if (str3 != null && !str3.equals("")) {
            JsonUtils.putValue(jSONObject, TextDecoder.decode(new byte[]{}, 114), webViewExtraInfo.pageTitle);
        }
        String str4 = webViewExtraInfo.pageType;
        if (str4 != null && !str4.equals("")) {
            JsonUtils.putValue(jSONObject, TextDecoder.decode(new byte[]{}, 60), webViewExtraInfo.pageType);
        }
        return jSONObject;
    }
}
