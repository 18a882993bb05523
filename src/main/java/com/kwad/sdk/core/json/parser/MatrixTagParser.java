/*
 * Serializes an AdMatrixInfo.MatrixTag to and from JSON. The interface methods cast the model and
 * delegate to private static helpers that handle an int style id, a string type and a boolean hide
 * flag. Default values (0, null or "", false) are left out when writing and restored as defaults
 * when reading.
 */
package com.kwad.sdk.core.json.parser;

import com.chi.lp.StringDecoder;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser;
import com.kwad.sdk.core.response.model.AdMatrixInfo;
import com.kwad.sdk.utils.JsonUtils;

import protect.runtime.strings.cipher.core.StringCipher;

import org.json.JSONObject;

public final class MatrixTagParser implements JsonParser {
    @Override
    public final void parseJson(JsonModel jsonModel, JSONObject jsonObject) {
        readMatrixTag((AdMatrixInfo.MatrixTag) jsonModel, jsonObject);
    }

    @Override
    public final JSONObject toJson(JsonModel jsonModel, JSONObject jsonObject) {
        return writeMatrixTag((AdMatrixInfo.MatrixTag) jsonModel, jsonObject);
    }

    private static void readMatrixTag(AdMatrixInfo.MatrixTag matrixTag, JSONObject jsonObject) {
        // A null object is ignored. Otherwise all three fields are assigned, and missing keys give
        // 0, "" and false.
        if (jsonObject != null) {
            matrixTag.styleId = jsonObject.optInt(StringDecoder.decode(new byte[0], 204));
            matrixTag.type = jsonObject.optString(StringDecoder.decode(new byte[0], 57));
            // A JSON null comes back from optString as "null", which is stored as "".
            if (JSONObject.NULL.toString().equals(matrixTag.type)) {
                matrixTag.type = "";
            }
            // A missing key or a value optBoolean cannot read as a boolean gives false.
            matrixTag.isHide = jsonObject.optBoolean(StringCipher.decrypt(new byte[0], 161));
        }
    }

    private static JSONObject writeMatrixTag(AdMatrixInfo.MatrixTag matrixTag, JSONObject jsonObject) {
        if (jsonObject == null) {
            jsonObject = new JSONObject();
        }
        if (matrixTag.styleId != 0) {
            JsonUtils.putValue(jsonObject, StringCipher.decrypt(new byte[0], 68), matrixTag.styleId);
        }
        if (!(matrixTag.type == null || matrixTag.type.equals(""))) {
            JsonUtils.putValue(jsonObject, StringCipher.decrypt(new byte[0], 253), matrixTag.type);
        }
        // Only true is written. False is left out, and the reader restores it as false.
        if (matrixTag.isHide) {
            JsonUtils.putValue(jsonObject, StringDecoder.decode(new byte[0], 139), matrixTag.isHide);
        }
        return jsonObject;
    }
}
