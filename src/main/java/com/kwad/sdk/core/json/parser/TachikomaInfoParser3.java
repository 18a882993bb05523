/*
 * Reads and writes the single integer status of a TachikomaInfo. parseJson reads it with optInt,
 * so a missing or non-numeric entry becomes 0. writeFields leaves the entry out when status is 0,
 * so a zero status is written as an absent entry and reads back as 0.
 */
package com.kwad.sdk.core.json.parser;

import com.chi.lp.ByteStrings;
import com.kwad.components.core.webview.tachikoma.model.TachikomaInfo;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser;
import com.kwad.sdk.utils.JsonUtils;

import stringcodec.runtime.internal.bytes.decoder.StringDecoder;

import org.json.JSONObject;

public final class TachikomaInfoParser3 implements JsonParser {
    
    @Override
    public final void parseJson(JsonModel jsonModel, JSONObject object) {
        TachikomaInfo tachikomaInfo = (TachikomaInfo) jsonModel;
        // A null object returns early and leaves status unchanged.
        if (object == null) {
            return;
        }
        
        tachikomaInfo.status = object.optInt(StringDecoder.decrypt(new byte[]{}, 143));
    }
    
    @Override
    public final JSONObject toJson(JsonModel jsonModel, JSONObject object) {
        return writeFields((TachikomaInfo) jsonModel, object);
    }
    
    private static JSONObject writeFields(TachikomaInfo tachikomaInfo, JSONObject object) {
        if (object == null) {
            object = new JSONObject();
        }
        if (tachikomaInfo.status != 0) {
            JsonUtils.putValue(object, ByteStrings.decrypt(new byte[]{}, 35), tachikomaInfo.status);
        }
        return object;
    }
}
