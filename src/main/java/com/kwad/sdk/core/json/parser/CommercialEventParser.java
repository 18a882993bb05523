/*
 * Converts a CommercialEventInfo, made of three strings, two booleans and one count, between its
 * fields and a JSONObject. parseJson turns the text null in each string into an empty string.
 * writeFields skips every field that holds its default (null or empty string, false or 0), so the
 * output carries only the values that are set.
 */
package com.kwad.sdk.core.json.parser;

import com.chi.lp.ByteStrings;
import com.kwad.sdk.commercial.scene.CommercialEventInfo;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser;
import com.kwad.sdk.utils.JsonUtils;

import stringcodec.runtime.internal.bytes.decoder.StringDecoder;

import org.json.JSONObject;

public final class CommercialEventParser implements JsonParser {
    
    @Override
    public final void parseJson(JsonModel jsonModel, JSONObject object) {
        CommercialEventInfo commercialEventInfo = (CommercialEventInfo) jsonModel;
        // With a null object nothing is reset, and the model keeps whatever it held.
        if (object == null) {
            return;
        }
        
        // optString returns an empty string for a missing entry, but a stored literal "null" comes
        // back as that text. The equality check below turns it into "", which writeFields then
        // treats as unset.
        commercialEventInfo.methodName = object.optString(StringDecoder.decrypt(new byte[]{}, 129));
        if (JSONObject.NULL.toString().equals(commercialEventInfo.methodName)) {
            commercialEventInfo.methodName = "";
        }
        commercialEventInfo.enabled = object.optBoolean(StringDecoder.decrypt(new byte[]{}, 129));
        // optInt gives 0 when the entry is missing or is not a number, and 0 is the same value
        // writeFields leaves out.
        commercialEventInfo.adNum = object.optInt(StringDecoder.decrypt(new byte[]{}, 178));
        commercialEventInfo.cached = object.optBoolean(StringDecoder.decrypt(new byte[]{}, 45));
        commercialEventInfo.extraInfo = object.optString(ByteStrings.decrypt(new byte[]{}, 97));
        if (JSONObject.NULL.toString().equals(commercialEventInfo.extraInfo)) {
            commercialEventInfo.extraInfo = "";
        }
        commercialEventInfo.adSource = object.optString(StringDecoder.decrypt(new byte[]{}, 243));
        if (JSONObject.NULL.toString().equals(commercialEventInfo.adSource)) {
            commercialEventInfo.adSource = "";
        }
    }
    
    @Override
    public final JSONObject toJson(JsonModel jsonModel, JSONObject object) {
        return writeFields((CommercialEventInfo) jsonModel, object);
    }
    
    /**
     * When the caller passes an object, entries are added to it and entries under other keys are
     * kept; otherwise a new JSONObject is created and returned.
     */
    private static JSONObject writeFields(CommercialEventInfo commercialEventInfo, JSONObject object) {
        if (object == null) {
            object = new JSONObject();
        }
        // The null test comes before equals, so equals is never called on a null field. For
        // example, methodName set to null or "" writes nothing, while "load" is written.
        if (commercialEventInfo.methodName != null && !commercialEventInfo.methodName.equals("")) {
            JsonUtils.putValue(object, StringDecoder.decrypt(new byte[]{}, 129), commercialEventInfo.methodName);
        }
        if (commercialEventInfo.enabled) {
            JsonUtils.putValue(object, StringDecoder.decrypt(new byte[]{}, 82), commercialEventInfo.enabled);
        }
        if (commercialEventInfo.adNum != 0) {
            JsonUtils.putValue(object, ByteStrings.decrypt(new byte[]{}, 92), commercialEventInfo.adNum);
        }
        if (commercialEventInfo.cached) {
            JsonUtils.putValue(object, ByteStrings.decrypt(new byte[]{}, 193), commercialEventInfo.cached);
        }
        if (commercialEventInfo.extraInfo != null && !commercialEventInfo.extraInfo.equals("")) {
            JsonUtils.putValue(object, StringDecoder.decrypt(new byte[]{}, 1), commercialEventInfo.extraInfo);
        }
        if (commercialEventInfo.adSource != null && !commercialEventInfo.adSource.equals("")) {
            JsonUtils.putValue(object, ByteStrings.decrypt(new byte[]{}, 163), commercialEventInfo.adSource);
        }
        return object;
    }
}
