/*
 * Reads and writes the single title of an AdMatrixInfo.StyleInfo. parseJson takes the title string
 * from the given object, and toJson puts it into the target, or into a new JSONObject when the
 * target is null.
 */
package com.kwad.sdk.core.json.parser;

import com.chi.lp.StringDecoder;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser;
import com.kwad.sdk.core.response.model.AdMatrixInfo;
import com.kwad.sdk.utils.JsonUtils;

import protect.strings.codec.runtime.impl.StringCodec;

import org.json.JSONObject;

public final class AdMatrixStyleInfoConverter implements JsonParser
{
    @Override
    public final void parseJson(JsonModel jsonModel, JSONObject jSONObject) {
        AdMatrixInfo.StyleInfo styleInfo = (AdMatrixInfo.StyleInfo)jsonModel;
        if (jSONObject == null) return;
        styleInfo.title = jSONObject.optString(StringDecoder.decode(new byte[0], 30));
        String string2 = styleInfo.title;
        // The literal text "null" is replaced by an empty string, so it never reaches toJson as a
        // title.
        if (!JSONObject.NULL.toString().equals(string2)) return;
        styleInfo.title = "";
    }

    @Override
    public final JSONObject toJson(JsonModel jsonModel, JSONObject jSONObject) {
        AdMatrixInfo.StyleInfo styleInfo = (AdMatrixInfo.StyleInfo)jsonModel;
        JSONObject jSONObject2 = jSONObject;
        if (jSONObject == null) {
            jSONObject2 = new JSONObject();
        }
        String string2 = styleInfo.title;
        // A null or empty title leaves the target unchanged.
        if (string2 == null) return jSONObject2;
        if (string2.equals("")) return jSONObject2;
        JsonUtils.putValue(jSONObject2, StringCodec.decode(new byte[0], 56), styleInfo.title);
        return jSONObject2;
    }
}
