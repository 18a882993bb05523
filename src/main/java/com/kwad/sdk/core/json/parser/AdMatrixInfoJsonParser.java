/*
 * Maps an AdMatrixInfo to and from a JSONObject, with parseJson and toJson casting the generic
 * JsonModel and handing it to a private static helper. Reading replaces the styles, adDataV2 and
 * tag fields with fresh objects that each parse their own nested JSON. Writing passes the two
 * nested models and the tag list to JsonUtils.
 */
package com.kwad.sdk.core.json.parser;

import com.chi.lp.StringDecoder;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser;
import com.kwad.sdk.core.response.model.AdMatrixInfo;

import java.util.ArrayList;

import protect.strings.runtime.cipher.decode.TextDecoder;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Reads and writes the fields of {@link AdMatrixInfo} from and to JSON.
 */
public final class AdMatrixInfoJsonParser implements JsonParser {
    private static void parseFields(AdMatrixInfo adMatrixInfo, JSONObject jsonObject) {
        // A null source leaves every field as it was, including any earlier styles, adDataV2 and
        // tag values.
        if (jsonObject == null) {
            return;
        }
        adMatrixInfo.styles = new AdMatrixInfo.Styles();
        adMatrixInfo.styles.parseJson(jsonObject.optJSONObject(StringDecoder.decode(new byte[]{}, 25)));
        adMatrixInfo.adDataV2 = new AdMatrixInfo.AdDataV2();
        adMatrixInfo.adDataV2.parseJson(jsonObject.optJSONObject(StringDecoder.decode(new byte[]{}, 191)));
        // The list is created before the array check, so a missing or non-array entry yields an
        // empty list rather than null. Each index adds one MatrixTag, so three entries give a list
        // of three.
        adMatrixInfo.tag = new ArrayList();
        JSONArray jsonArray = jsonObject.optJSONArray(TextDecoder.decode(new byte[]{}, 164));
        if (jsonArray != null) {
            for (int i = 0; i < jsonArray.length(); i++) {
                AdMatrixInfo.MatrixTag matrixTag = new AdMatrixInfo.MatrixTag();
                matrixTag.parseJson(jsonArray.optJSONObject(i));
                adMatrixInfo.tag.add(matrixTag);
            }
        }
    }

    private static JSONObject buildJson(AdMatrixInfo adMatrixInfo, JSONObject jsonObject) {
        // Passing an existing object lets callers add these keys to it, while null starts a new
        // one.
        if (jsonObject == null) {
            jsonObject = new JSONObject();
        }
        com.kwad.sdk.utils.JsonUtils.putJsonModel(jsonObject, StringDecoder.decode(new byte[]{}, 67), adMatrixInfo.styles);
        com.kwad.sdk.utils.JsonUtils.putJsonModel(jsonObject, TextDecoder.decode(new byte[]{}, 234), adMatrixInfo.adDataV2);
        com.kwad.sdk.utils.JsonUtils.putValue(jsonObject, StringDecoder.decode(new byte[]{}, 174), adMatrixInfo.tag);
        return jsonObject;
    }

    @Override
    public final void parseJson(JsonModel jsonModel, JSONObject jsonObject) {
        // The cast throws ClassCastException if the model is not an AdMatrixInfo.
        parseFields((AdMatrixInfo) jsonModel, jsonObject);
    }

    @Override
    public final JSONObject toJson(JsonModel jsonModel, JSONObject jsonObject) {
        return buildJson((AdMatrixInfo) jsonModel, jsonObject);
    }
}
