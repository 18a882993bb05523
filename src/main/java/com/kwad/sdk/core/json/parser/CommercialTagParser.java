/*
 * Serialises the name and value strings of a CommercialTagInfo. Reading and writing treat blanks
 * the same way: parseJson maps the text null to "", and writeFields drops null or empty strings.
 * As a result, an unset tag produces an object with neither entry.
 */
package com.kwad.sdk.core.json.parser;

import com.chi.lp.ByteStrings;
import com.kwad.sdk.commercial.template.CommercialTagInfo;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser;
import com.kwad.sdk.utils.JsonUtils;

import stringcodec.runtime.internal.bytes.decoder.StringDecoder;

import org.json.JSONObject;

public final class CommercialTagParser implements JsonParser {
    
    @Override
    public final void parseJson(JsonModel jsonModel, JSONObject object) {
        CommercialTagInfo commercialTagInfo = (CommercialTagInfo) jsonModel;
        if (object == null) {
            return;
        }
        
        commercialTagInfo.tagName = object.optString(StringDecoder.decrypt(new byte[]{}, 128));
        // For example, an entry holding the string "null" leaves tagName as "" and not as the
        // four-letter text.
        if (JSONObject.NULL.toString().equals(commercialTagInfo.tagName)) {
            commercialTagInfo.tagName = "";
        }
        commercialTagInfo.tagValue = object.optString(ByteStrings.decrypt(new byte[]{}, 195));
        if (JSONObject.NULL.toString().equals(commercialTagInfo.tagValue)) {
            commercialTagInfo.tagValue = "";
        }
    }
    
    @Override
    public final JSONObject toJson(JsonModel jsonModel, JSONObject object) {
        return writeFields((CommercialTagInfo) jsonModel, object);
    }
    
    private static JSONObject writeFields(CommercialTagInfo commercialTagInfo, JSONObject object) {
        if (object == null) {
            object = new JSONObject();
        }
        // Both checks test for null before calling equals on the literal "", so equals is never
        // called on a null field.
        if (commercialTagInfo.tagName != null && !commercialTagInfo.tagName.equals("")) {
            JsonUtils.putValue(object, ByteStrings.decrypt(new byte[]{}, 129), commercialTagInfo.tagName);
        }
        if (commercialTagInfo.tagValue != null && !commercialTagInfo.tagValue.equals("")) {
            JsonUtils.putValue(object, ByteStrings.decrypt(new byte[]{}, 145), commercialTagInfo.tagValue);
        }
        return object;
    }
}
