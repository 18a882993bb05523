/*
 * Converts ad material info to and from JSON: the material type, a video voice flag, a list of
 * material features and a derivative type. Reading fills the feature list one element at a time
 * through each feature's parseJson. The first two fields fall back to defaults parsed from decoded
 * text. Writing always emits material type, video voice and the feature list, and emits the
 * derivative type only when it is non-zero.
 */
package com.kwad.sdk.core.json.parser;

import com.chi.lp.StringDecoder;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser;
import com.kwad.sdk.core.response.model.AdInfo;
import com.kwad.sdk.utils.JsonUtils;

import java.util.ArrayList;

import strings.guard.codec.text.runtime.TextDecoder;

import org.json.JSONArray;
import org.json.JSONObject;

public final class AdMaterialInfoParser implements JsonParser {
    @Override
    public final void parseJson(JsonModel model, JSONObject object) {
        parseMaterial((AdInfo.AdMaterialInfo) model, object);
    }

    @Override
    public final JSONObject toJson(JsonModel model, JSONObject object) {
        return writeMaterial((AdInfo.AdMaterialInfo) model, object);
    }

    private static void parseMaterial(AdInfo.AdMaterialInfo materialInfo, JSONObject object) {
        if (object == null) {
            return;
        }
        materialInfo.materialType = object.optInt(TextDecoder.decode(new byte[]{}, 129), new Integer(StringDecoder.decode(new byte[]{50}, 184)).intValue());
        // new Boolean(String) yields true only for the text "true" in any letter case, and false
        // for anything else. So this default never throws, unlike the new Integer default above.
        materialInfo.videoVoice = object.optBoolean(TextDecoder.decode(new byte[]{}, 76), new Boolean(StringDecoder.decode(new byte[]{}, 223)).booleanValue());
        // The list is replaced before the array lookup, so a missing or non-array key leaves an
        // empty list, never null and never the previous contents.
        materialInfo.materialFeatureList = new ArrayList<>();
        JSONArray array = object.optJSONArray(TextDecoder.decode(new byte[]{}, 106));
        if (array != null) {
            for (int i = 0; i < array.length(); i++) {
                AdInfo.AdMaterialInfo.MaterialFeature materialFeature = new AdInfo.AdMaterialInfo.MaterialFeature();
                // A non-object element reaches parseJson as null but is still added, which keeps
                // one feature per array slot.
                materialFeature.parseJson(array.optJSONObject(i));
                materialInfo.materialFeatureList.add(materialFeature);
            }
        }
        materialInfo.derivativeMaterialType = object.optInt(StringDecoder.decode(new byte[]{}, 215));
    }

    private static JSONObject writeMaterial(AdInfo.AdMaterialInfo materialInfo, JSONObject object) {
        if (object == null) {
            object = new JSONObject();
        }
        JsonUtils.putValue(object, TextDecoder.decode(new byte[]{}, 27), materialInfo.materialType);
        JsonUtils.putValue(object, StringDecoder.decode(new byte[]{}, 226), materialInfo.videoVoice);
        // The whole list is passed to JsonUtils.putValue, and how its elements become JSON is
        // decided there.
        JsonUtils.putValue(object, TextDecoder.decode(new byte[]{}, 166), materialInfo.materialFeatureList);
        int derivativeType = materialInfo.derivativeMaterialType;
        // Zero is skipped because optInt already reads an absent derivative type as 0.
        if (derivativeType != 0) {
            JsonUtils.putValue(object, StringDecoder.decode(new byte[]{}, 200), derivativeType);
        }
        return object;
    }
}
