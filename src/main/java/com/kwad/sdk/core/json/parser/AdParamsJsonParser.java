/*
 * Converts a ParamNode to and from a JSONObject: parseJson and toJson cast the generic model and
 * pass it to a private static reader or writer. Reading fills three string fields and a boolean
 * using the org.json optX defaults. It then builds fresh ParamCall and ParamNode children and
 * hands each its nested object through their own parseJson. Writing adds only non-empty strings
 * and a true flag, then adds both children through JsonUtils.putJsonModel.
 */
package com.kwad.sdk.core.json.parser;

import com.chi.lp.StringDecoder;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser;
import com.kwad.sdk.param.ParamCall;
import com.kwad.sdk.param.ParamNode;
import com.kwad.sdk.utils.JsonUtils;

import protect.runtime.strings.codec.cipher.StringCipher;

import org.json.JSONObject;

public final class AdParamsJsonParser implements JsonParser {
    @Override
    public final void parseJson(JsonModel jsonModel, JSONObject jSONObject) {
        // The cast throws ClassCastException for any other model type, so this parser must only be
        // paired with ParamNode.
        readFields((ParamNode) jsonModel, jSONObject);
    }

    @Override
    public final JSONObject toJson(JsonModel jsonModel, JSONObject jSONObject) {
        return writeFields((ParamNode) jsonModel, jSONObject);
    }

    private static void readFields(ParamNode paramNode, JSONObject jSONObject) {
        // A null source leaves every field of the node untouched, including any existing call and
        // parent objects.
        if (jSONObject == null) {
            return;
        }
        paramNode.assetId = jSONObject.optString(StringDecoder.decode(new byte[]{}, 240));
        // optString returns the text "null" for a JSON null; store an empty string instead
        if (JSONObject.NULL.toString().equals(paramNode.assetId)) {
            paramNode.assetId = "";
        }
        paramNode.assetType = jSONObject.optString(StringCipher.decrypt(new byte[]{}, 53));
        if (JSONObject.NULL.toString().equals(paramNode.assetType)) {
            paramNode.assetType = "";
        }
        // optBoolean yields false when the key is missing or holds a value it cannot read as a
        // boolean.
        paramNode.required = jSONObject.optBoolean(StringCipher.decrypt(new byte[]{}, 119));
        paramNode.identifier = jSONObject.optString(StringCipher.decrypt(new byte[]{}, 63));
        if (JSONObject.NULL.toString().equals(paramNode.identifier)) {
            paramNode.identifier = "";
        }
        // A new child is created on every read even when the nested object is absent;
        // optJSONObject then returns null, and that null is what the child's parseJson receives.
        paramNode.call = new ParamCall();
        paramNode.call.parseJson(jSONObject.optJSONObject(StringDecoder.decode(new byte[]{}, 131)));
        paramNode.parent = new ParamNode();
        // The parent is handled the same way, so each read replaces any earlier parent with a new
        // instance.
        paramNode.parent.parseJson(jSONObject.optJSONObject(StringCipher.decrypt(new byte[]{}, 152)));
    }

    private static JSONObject writeFields(ParamNode paramNode, JSONObject jSONObject) {
        // A caller-supplied object is filled in place and returned; only a null target gets a new
        // object.
        if (jSONObject == null) {
            jSONObject = new JSONObject();
        }
        String str = paramNode.assetId;
        // Null and empty strings are left out, so a field read back as "" from a missing key
        // writes no key at all.
        if (str != null && !str.equals("")) {
            JsonUtils.putValue(jSONObject, StringDecoder.decode(new byte[]{}, 24), paramNode.assetId);
        }
        String str2 = paramNode.assetType;
        if (str2 != null && !str2.equals("")) {
            JsonUtils.putValue(jSONObject, StringCipher.decrypt(new byte[]{}, 168), paramNode.assetType);
        }
        // False is what optBoolean returns for a missing key, so leaving it out still reads back
        // the same.
        if (paramNode.required) {
            JsonUtils.putValue(jSONObject, StringCipher.decrypt(new byte[]{}, 221), paramNode.required);
        }
        String str3 = paramNode.identifier;
        if (str3 != null && !str3.equals("")) {
            JsonUtils.putValue(jSONObject, StringCipher.decrypt(new byte[]{}, 239), paramNode.identifier);
        }
        JsonUtils.putJsonModel(jSONObject, StringDecoder.decode(new byte[]{}, 28), paramNode.call);
        JsonUtils.putJsonModel(jSONObject, StringCipher.decrypt(new byte[]{}, 121), paramNode.parent);
        return jSONObject;
    }
}
