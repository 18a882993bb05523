/*
 * Maps the two string fields of a CommercialPageInfo to and from a JSONObject. parseJson reads
 * each with optString and turns the text null into an empty string. writeFields writes a field
 * only when it is neither null nor empty, so a value cleared on read is also left out on write.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.sdk.commercial.template.CommercialPageInfo;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser;
import com.kwad.sdk.utils.JsonUtils;

import stringcodec.runtime.internal.bytes.decoder.StringDecoder;

import org.json.JSONObject;

public final class CommercialPageParser implements JsonParser {
      @Override
    public final void parseJson(JsonModel jsonModel, JSONObject object) {
        // The cast comes first, so a wrong model type fails with ClassCastException even when the
        // object is null.
        CommercialPageInfo commercialPageInfo = (CommercialPageInfo) jsonModel;
        if (object == null) {
            return;
        }
        
        commercialPageInfo.pageName = object.optString(StringDecoder.decrypt(new byte[]{}, 65));
        if (JSONObject.NULL.toString().equals(commercialPageInfo.pageName)) {
            commercialPageInfo.pageName = "";
        }
        commercialPageInfo.pageSource = object.optString(StringDecoder.decrypt(new byte[]{}, 206));
        if (JSONObject.NULL.toString().equals(commercialPageInfo.pageSource)) {
            commercialPageInfo.pageSource = "";
        }
    }
    
    @Override
    public final JSONObject toJson(JsonModel jsonModel, JSONObject object) {
        return writeFields((CommercialPageInfo) jsonModel, object);
    }
    
    /**
     * If object is null, a new JSONObject is created and returned; otherwise the entries are added
     * to the one given.
     */
    private static JSONObject writeFields(CommercialPageInfo commercialPageInfo, JSONObject object) {
        if (object == null) {
            object = new JSONObject();
        }
        if (commercialPageInfo.pageName != null && !commercialPageInfo.pageName.equals("")) {
            JsonUtils.putValue(object, StringDecoder.decrypt(new byte[]{}, 14), commercialPageInfo.pageName);
        }
        if (commercialPageInfo.pageSource != null && !commercialPageInfo.pageSource.equals("")) {
            JsonUtils.putValue(object, StringDecoder.decrypt(new byte[]{}, 249), commercialPageInfo.pageSource);
        }
        return object;
    }
}
