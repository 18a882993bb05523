/*
 * Converts AdMatrixInfo.DownloadTexts, three text labels, to and from a JSONObject. parseJson and
 * toJson cast the generic model and delegate to the static helpers. Reading turns a missing value
 * or a "null" text into "", and writing omits null or empty labels. A new object is created when
 * no target is supplied.
 */
package com.kwad.sdk.core.json.parser;

import com.chi.lp.StringDecoder;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser;
import com.kwad.sdk.core.response.model.AdMatrixInfo;
import com.kwad.sdk.utils.JsonUtils;

import guard.strings.codec.text.decode.TextDecoder;

import org.json.JSONObject;

public final class DownloadTextsParser implements JsonParser {
    @Override
    public final void parseJson(JsonModel jsonModel, JSONObject jsonObject) {
        parseDownloadTexts((AdMatrixInfo.DownloadTexts) jsonModel, jsonObject);
    }

    @Override
    public final JSONObject toJson(JsonModel jsonModel, JSONObject jsonObject) {
        return buildDownloadTextsJson((AdMatrixInfo.DownloadTexts) jsonModel, jsonObject);
    }

    /**
     * Does nothing for a null object, so the labels keep their previous values.
     */
    private static void parseDownloadTexts(AdMatrixInfo.DownloadTexts downloadTexts, JSONObject jsonObject) {
        if (jsonObject == null) {
            return;
        }
        downloadTexts.adActionDescription = jsonObject.optString(StringDecoder.decode(new byte[]{}, 244));
        // optString returns the text "null" for a JSON null value. Resetting it to "" lets the
        // writer below treat it as absent.
        if (JSONObject.NULL.toString().equals(downloadTexts.adActionDescription)) {
            downloadTexts.adActionDescription = "";
        }
        downloadTexts.installAppLabel = jsonObject.optString(StringDecoder.decode(new byte[]{}, 35));
        if (JSONObject.NULL.toString().equals(downloadTexts.installAppLabel)) {
            downloadTexts.installAppLabel = "";
        }
        downloadTexts.openAppLabel = jsonObject.optString(StringDecoder.decode(new byte[]{}, 240));
        if (JSONObject.NULL.toString().equals(downloadTexts.openAppLabel)) {
            downloadTexts.openAppLabel = "";
        }
    }

    /**
     * Each label becomes an entry only when it is neither null nor empty. A model whose labels
     * were all parsed from missing keys yields an empty object.
     */
    private static JSONObject buildDownloadTextsJson(AdMatrixInfo.DownloadTexts downloadTexts, JSONObject jsonObject) {
        if (jsonObject == null) {
            jsonObject = new JSONObject();
        }
        String adActionDescription = downloadTexts.adActionDescription;
        if (!(adActionDescription == null || adActionDescription.equals(""))) {
            JsonUtils.putValue(jsonObject, TextDecoder.decode(new byte[]{}, 166), downloadTexts.adActionDescription);
        }
        String installAppLabel = downloadTexts.installAppLabel;
        if (!(installAppLabel == null || installAppLabel.equals(""))) {
            JsonUtils.putValue(jsonObject, StringDecoder.decode(new byte[]{}, 24), downloadTexts.installAppLabel);
        }
        String openAppLabel = downloadTexts.openAppLabel;
        // Same null-or-empty test as the two before, written in positive form.
        if (openAppLabel != null && !openAppLabel.equals("")) {
            JsonUtils.putValue(jsonObject, StringDecoder.decode(new byte[]{}, 55), downloadTexts.openAppLabel);
        }
        return jsonObject;
    }
}
