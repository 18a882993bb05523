/*
 * Converts a TkErrorResult, which holds two strings and two int codes, to and from a JSONObject.
 * The interface methods cast the model and delegate to static helpers. Given a non-null object,
 * parsing overwrites all four fields. Serializing adds only non-default fields, either to the
 * object passed in or to a fresh one.
 */
package com.kwad.sdk.core.json.parser;

import com.chi.lp.StringDecoder;
import com.kwad.components.core.webview.tachikoma.model.TkErrorResult;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser;
import com.kwad.sdk.utils.JsonUtils;

import protect.strings.runtime.codec.impl.StringDecryptor;

import org.json.JSONObject;

public final class TachikomaErrorJsonParser implements JsonParser {
    @Override
    public final void parseJson(JsonModel jsonModel, JSONObject jsonObject) {
        parse((TkErrorResult) jsonModel, jsonObject);
    }

    @Override
    public final JSONObject toJson(JsonModel jsonModel, JSONObject jsonObject) {
        return serialize((TkErrorResult) jsonModel, jsonObject);
    }

    private static void parse(TkErrorResult tkErrorResult, JSONObject jsonObject) {
        if (jsonObject == null) {
            return;
        }
        // optString gives "" for a missing key and the text "null" for a JSON null value. The next
        // check turns that text back into "", so a real string "null" also ends up empty.
        tkErrorResult.status = jsonObject.optString(StringDecoder.decode(new byte[]{}, 191));
        if (JSONObject.NULL.toString().equals(tkErrorResult.status)) {
            tkErrorResult.status = "";
        }
        // A missing or non-numeric code reads as 0, and the same holds for resultCode below.
        tkErrorResult.errorCode = jsonObject.optInt(StringDecryptor.decode(new byte[]{}, 198));
        tkErrorResult.errorReason = jsonObject.optString(StringDecoder.decode(new byte[]{}, 171));
        if (JSONObject.NULL.toString().equals(tkErrorResult.errorReason)) {
            tkErrorResult.errorReason = "";
        }
        tkErrorResult.resultCode = jsonObject.optInt(StringDecryptor.decode(new byte[]{}, 127));
    }

    private static JSONObject serialize(TkErrorResult tkErrorResult, JSONObject jsonObject) {
        // When a caller passes an existing object, entries are added to it and that same instance
        // is returned.
        if (jsonObject == null) {
            jsonObject = new JSONObject();
        }
        // Null or empty strings and zero codes are skipped. For example, status "" with errorCode
        // 3 and the rest at defaults gives an object holding only the errorCode entry.
        if (tkErrorResult.status != null && !tkErrorResult.status.equals("")) {
            JsonUtils.putValue(jsonObject, StringDecoder.decode(new byte[]{}, 233), tkErrorResult.status);
        }
        if (tkErrorResult.errorCode != 0) {
            JsonUtils.putValue(jsonObject, StringDecryptor.decode(new byte[]{}, 45), tkErrorResult.errorCode);
        }
        if (tkErrorResult.errorReason != null && !tkErrorResult.errorReason.equals("")) {
            JsonUtils.putValue(jsonObject, StringDecoder.decode(new byte[]{}, 5), tkErrorResult.errorReason);
        }
        if (tkErrorResult.resultCode != 0) {
            JsonUtils.putValue(jsonObject, StringDecryptor.decode(new byte[]{}, 26), tkErrorResult.resultCode);
        }
        return jsonObject;
    }
}
