/*
 * Converts an AdMatrixInfo.MatrixTemplate to and from a JSONObject, with the JsonParser methods
 * casting the model and calling private static helpers. The template's URL, version text and MD5
 * text are strings, each normalized from "null" to "" on read. Its version code is a long. The
 * writer includes each field only when it is not null, empty or 0, and the reader turns those back
 * into "" or 0.
 */
package com.kwad.sdk.core.json.parser;

import com.chi.lp.StringDecoder;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser;
import com.kwad.sdk.core.response.model.AdMatrixInfo;
import com.kwad.sdk.utils.JsonUtils;

import protect.runtime.strings.cipher.core.StringCipher;

import org.json.JSONObject;

public final class MatrixTemplateParser implements JsonParser {
    @Override
    public final void parseJson(JsonModel jsonModel, JSONObject jsonObject) {
        readMatrixTemplate((AdMatrixInfo.MatrixTemplate) jsonModel, jsonObject);
    }

    @Override
    public final JSONObject toJson(JsonModel jsonModel, JSONObject jsonObject) {
        return writeMatrixTemplate((AdMatrixInfo.MatrixTemplate) jsonModel, jsonObject);
    }

    private static void readMatrixTemplate(AdMatrixInfo.MatrixTemplate matrixTemplate, JSONObject jsonObject) {
        // Without an object nothing is changed. With one, every field is reset, so absent keys
        // clear values set earlier.
        if (jsonObject != null) {
            matrixTemplate.templateUrl = jsonObject.optString(StringDecoder.decode(new byte[0], 238));
            // optString reports a JSON null as "null", and mapping it to "" keeps it from being
            // taken as a real URL.
            if (JSONObject.NULL.toString().equals(matrixTemplate.templateUrl)) {
                matrixTemplate.templateUrl = "";
            }
            matrixTemplate.templateVersion = jsonObject.optString(StringDecoder.decode(new byte[0], 130));
            if (JSONObject.NULL.toString().equals(matrixTemplate.templateVersion)) {
                matrixTemplate.templateVersion = "";
            }
            // The version code is a long held apart from the version text, and a missing or
            // non-numeric code reads as 0.
            matrixTemplate.templateVersionCode = jsonObject.optLong(StringCipher.decrypt(new byte[0], 163));
            matrixTemplate.templateMd5 = jsonObject.optString(StringDecoder.decode(new byte[0], 134));
            if (JSONObject.NULL.toString().equals(matrixTemplate.templateMd5)) {
                matrixTemplate.templateMd5 = "";
            }
        }
    }

    private static JSONObject writeMatrixTemplate(AdMatrixInfo.MatrixTemplate matrixTemplate, JSONObject jsonObject) {
        // A null target yields a new object that callers must use.
        if (jsonObject == null) {
            jsonObject = new JSONObject();
        }
        // A null URL and an empty URL both produce no key, so after a read either one ends up as
        // "".
        if (!(matrixTemplate.templateUrl == null || matrixTemplate.templateUrl.equals(""))) {
            JsonUtils.putValue(jsonObject, StringDecoder.decode(new byte[0], 36), matrixTemplate.templateUrl);
        }
        if (!(matrixTemplate.templateVersion == null || matrixTemplate.templateVersion.equals(""))) {
            JsonUtils.putValue(jsonObject, StringCipher.decrypt(new byte[0], 200), matrixTemplate.templateVersion);
        }
        // A version code of 0 is omitted, so it cannot be told apart from an absent one.
        if (matrixTemplate.templateVersionCode != 0) {
            JsonUtils.putValue(jsonObject, StringCipher.decrypt(new byte[0], 138), matrixTemplate.templateVersionCode);
        }
        if (!(matrixTemplate.templateMd5 == null || matrixTemplate.templateMd5.equals(""))) {
            JsonUtils.putValue(jsonObject, StringDecoder.decode(new byte[0], 0), matrixTemplate.templateMd5);
        }
        return jsonObject;
    }
}
