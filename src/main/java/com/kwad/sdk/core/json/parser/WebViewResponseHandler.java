/*
 * Serialises a cached web resource entry to and from JSON: its status, content encoding, MIME
 * type, URL and nested extra info. Reading fills each flat field from optInt or optString defaults
 * and maps JSON null strings to empty. It also always attaches a new WebViewExtraInfo and passes
 * it the nested object. Writing keeps only non-zero and non-empty flat fields and hands the extra
 * to JsonUtils.putJsonModel. The two public methods cast the model to ResourceEntry and delegate.
 */
package com.kwad.sdk.core.json.parser;

import app.strings.codec.runtime.core.StringDecoder;

import com.chi.lp.ByteStrings;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser;
import com.kwad.sdk.core.webview.cache.model.ResourceEntry;
import com.kwad.sdk.core.webview.cache.model.WebViewExtraInfo;
import com.kwad.sdk.utils.JsonUtils;

import org.json.JSONObject;

public final class WebViewResponseHandler implements JsonParser {
    @Override
    public final void parseJson(JsonModel jsonModel, JSONObject jSONObject) {
        fromJson((ResourceEntry) jsonModel, jSONObject);
    }

    @Override
    public final JSONObject toJson(JsonModel jsonModel, JSONObject jSONObject) {
        return toJson((ResourceEntry) jsonModel, jSONObject);
    }

    private static void fromJson(ResourceEntry resourceEntry, JSONObject jSONObject) {
        if (jSONObject == null) {
            return;
        }
        // A missing or non-numeric status reads as 0.
        resourceEntry.status = jSONObject.optInt(ByteStrings.decode(new byte[]{}, 186));
        resourceEntry.contentEncoding = jSONObject.optString(StringDecoder.decode(new byte[]{}, 3));
        if (JSONObject.NULL.toString().equals(resourceEntry.contentEncoding)) {
            resourceEntry.contentEncoding = "";
        }
        resourceEntry.mimeType = jSONObject.optString(ByteStrings.decode(new byte[]{}, 102));
        if (JSONObject.NULL.toString().equals(resourceEntry.mimeType)) {
            resourceEntry.mimeType = "";
        }
        resourceEntry.url = jSONObject.optString(StringDecoder.decode(new byte[]{}, 176));
        if (JSONObject.NULL.toString().equals(resourceEntry.url)) {
            resourceEntry.url = "";
        }
        // A new extra-info object replaces any existing one on each read. It receives null from
        // optJSONObject when the key is missing or is not an object.
        WebViewExtraInfo webViewExtraInfo = new WebViewExtraInfo();
        resourceEntry.extraInfo = webViewExtraInfo;
        webViewExtraInfo.parseJson(jSONObject.optJSONObject(StringDecoder.decode(new byte[]{}, 102)));
    }

    private static JSONObject toJson(ResourceEntry resourceEntry, JSONObject jSONObject) {
        if (jSONObject == null) {
            jSONObject = new JSONObject();
        }
        // Only a non-zero status is written; for example, 200 is written and 0 is skipped, and 0
        // comes back again on read.
        if (resourceEntry.status != 0) {
            JsonUtils.putValue(jSONObject, StringDecoder.decode(new byte[]{}, 224), resourceEntry.status);
        }
        // Null and empty strings add no key, so a missing key reads back as empty.
        String str = resourceEntry.contentEncoding;
        if (!(str == null || str.equals(""))) {
            JsonUtils.putValue(jSONObject, ByteStrings.decode(new byte[]{}, 10), resourceEntry.contentEncoding);
        }
        String str2 = resourceEntry.mimeType;
        if (!(str2 == null || str2.equals(""))) {
            JsonUtils.putValue(jSONObject, StringDecoder.decode(new byte[]{}, 20), resourceEntry.mimeType);
        }
        String str3 = resourceEntry.url;
        if (!(str3 == null || str3.equals(""))) {
            JsonUtils.putValue(jSONObject, ByteStrings.decode(new byte[]{}, 69), resourceEntry.url);
        }
        // The extra info is passed on with no check here, so putJsonModel alone decides what is
        // written for it.
        JsonUtils.putJsonModel(jSONObject, ByteStrings.decode(new byte[]{}, 7), resourceEntry.extraInfo);
        return jSONObject;
    }
}
