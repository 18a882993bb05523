/*
 * Maps a ParamStep to and from a JSONObject. parseJson fills its string fields, a list of element
 * texts and a list of child ParamSteps, and toJson writes them back. Children are parsed
 * recursively through ParamStep.parseJson, so a nested tree of steps is read in one call. Both
 * directions cast the JsonModel to ParamStep, so any other model type throws ClassCastException
 * before a field is touched.
 */
package com.kwad.sdk.core.json.parser;

import com.chi.lp.StringDecoder;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser;
import com.kwad.sdk.param.ParamStep;
import com.kwad.sdk.utils.JsonUtils;

import java.util.ArrayList;

import stringguard.core.codec.keyed.decoder.KeyedStringDecoder;

import org.json.JSONArray;
import org.json.JSONObject;

public final class FieldInfoParser implements JsonParser {
    @Override // com.kwad.sdk.core.JsonParser
    public final void parseJson(JsonModel jsonModel, JSONObject jSONObject) {
        parseFieldInfo((ParamStep) jsonModel, jSONObject);
    }

    @Override // com.kwad.sdk.core.JsonParser
    public final JSONObject toJson(JsonModel jsonModel, JSONObject jSONObject) {
        return toJsonFieldInfo((ParamStep) jsonModel, jSONObject);
    }

    /**
     * A null input returns at once and leaves every field of paramStep unchanged, including its
     * two lists. Otherwise both lists are replaced with fresh ones.
     */
    private static void parseFieldInfo(ParamStep paramStep, JSONObject jSONObject) {
        if (jSONObject == null) {
            return;
        }
        // optString gives "" for a missing key and the text "null" for a JSON null, which the next
        // check turns into "". So after parsing, every string field here is non-null.
        paramStep.valueType = jSONObject.optString(StringDecoder.decode(new byte[]{}, 211));
        if (JSONObject.NULL.toString().equals(paramStep.valueType)) {
            paramStep.valueType = "";
        }
        paramStep.valueText = jSONObject.optString(KeyedStringDecoder.decodeString(new byte[]{}, 242));
        if (JSONObject.NULL.toString().equals(paramStep.valueText)) {
            paramStep.valueText = "";
        }
        paramStep.elementType = jSONObject.optString(KeyedStringDecoder.decodeString(new byte[]{}, 188));
        if (JSONObject.NULL.toString().equals(paramStep.elementType)) {
            paramStep.elementType = "";
        }
        // The list is replaced even when the array key is absent, so a missing key yields an empty
        // list rather than keeping earlier entries.
        paramStep.elementTexts = new ArrayList();
        JSONArray optJSONArray = jSONObject.optJSONArray(StringDecoder.decode(new byte[]{}, 223));
        if (optJSONArray != null) {
            for (int i = 0; i < optJSONArray.length(); i++) {
                // Each element is cast to String, so a number or object in the array makes the
                // cast throw ClassCastException.
                paramStep.elementTexts.add((String) optJSONArray.opt(i));
            }
        }
        paramStep.fieldName = jSONObject.optString(KeyedStringDecoder.decodeString(new byte[]{}, 245));
        if (JSONObject.NULL.toString().equals(paramStep.fieldName)) {
            paramStep.fieldName = "";
        }
        paramStep.className = jSONObject.optString(KeyedStringDecoder.decodeString(new byte[]{}, 152));
        if (JSONObject.NULL.toString().equals(paramStep.className)) {
            paramStep.className = "";
        }
        paramStep.children = new ArrayList();
        JSONArray optJSONArray2 = jSONObject.optJSONArray(StringDecoder.decode(new byte[]{}, 63));
        if (optJSONArray2 != null) {
            for (int i2 = 0; i2 < optJSONArray2.length(); i2++) {
                ParamStep paramStep2 = new ParamStep();
                // Each child is a new ParamStep filled by its own parseJson, so the recursion
                // follows the input to whatever depth it nests.
                paramStep2.parseJson(optJSONArray2.optJSONObject(i2));
                paramStep.children.add(paramStep2);
            }
        }
    }

    /**
     * Writes into the given object, or a new one when it is null, and returns it. Keys already in
     * a passed-in object are kept unless written over.
     */
    private static JSONObject toJsonFieldInfo(ParamStep paramStep, JSONObject jSONObject) {
        if (jSONObject == null) {
            jSONObject = new JSONObject();
        }
        // Null or empty strings are skipped. A valueType of "" is therefore omitted, and parsing
        // the output reads it back as "", so the round trip holds.
        if (paramStep.valueType != null && !paramStep.valueType.equals("")) {
            JsonUtils.putValue(jSONObject, KeyedStringDecoder.decodeString(new byte[]{}, 121), paramStep.valueType);
        }
        if (paramStep.valueText != null && !paramStep.valueText.equals("")) {
            JsonUtils.putValue(jSONObject, KeyedStringDecoder.decodeString(new byte[]{}, 199), paramStep.valueText);
        }
        if (paramStep.elementType != null && !paramStep.elementType.equals("")) {
            JsonUtils.putValue(jSONObject, KeyedStringDecoder.decodeString(new byte[]{}, 25), paramStep.elementType);
        }
        // Unlike the strings, both lists go to JsonUtils.putValue unconditionally, whether null or
        // empty.
        JsonUtils.putValue(jSONObject, KeyedStringDecoder.decodeString(new byte[]{}, 1), paramStep.elementTexts);
        if (paramStep.fieldName != null && !paramStep.fieldName.equals("")) {
            JsonUtils.putValue(jSONObject, StringDecoder.decode(new byte[]{}, 175), paramStep.fieldName);
        }
        if (paramStep.className != null && !paramStep.className.equals("")) {
            JsonUtils.putValue(jSONObject, StringDecoder.decode(new byte[]{}, 149), paramStep.className);
        }
        JsonUtils.putValue(jSONObject, KeyedStringDecoder.decodeString(new byte[]{}, 83), paramStep.children);
        return jSONObject;
    }
}
