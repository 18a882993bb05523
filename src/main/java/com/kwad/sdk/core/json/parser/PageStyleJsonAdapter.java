/*
 * Moves the two int style codes of a PageStyleModel between the model and a JSONObject. parseJson
 * and toJson cast the model and delegate to static helpers that share no state.
 */
package com.kwad.sdk.core.json.parser;

import com.chi.lp.StringDecoder;
import com.kwad.components.core.page.style.PageStyleModel;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser;
import com.kwad.sdk.utils.JsonUtils;

import guard.strings.runtime.codec.impl.ByteStringDecoder;

import org.json.JSONObject;

public final class PageStyleJsonAdapter implements JsonParser {
    @Override
    public final void parseJson(JsonModel model, JSONObject jSONObject) {
        parseFields((PageStyleModel) model, jSONObject);
    }

    @Override
    public final JSONObject toJson(JsonModel model, JSONObject jSONObject) {
        return writeFields((PageStyleModel) model, jSONObject);
    }

    private static void parseFields(PageStyleModel pageStyleModel, JSONObject jSONObject) {
        if (jSONObject == null) {
            return;
        }
        // optInt reads absent or non-numeric keys as 0, which matches the zero that writeFields
        // skips, so an unset style survives a write-then-read round trip as 0.
        pageStyleModel.adStyle = jSONObject.optInt(StringDecoder.decode(new byte[]{}, 214));
        pageStyleModel.pageStyle = jSONObject.optInt(ByteStringDecoder.decode(new byte[]{}, 189));
    }

    private static JSONObject writeFields(PageStyleModel pageStyleModel, JSONObject jSONObject) {
        // A null target makes the method build and return a fresh object.
        if (jSONObject == null) {
            jSONObject = new JSONObject();
        }
        if (pageStyleModel.adStyle != 0) {
            JsonUtils.putValue(jSONObject, StringDecoder.decode(new byte[]{}, 43), pageStyleModel.adStyle);
        }
        if (pageStyleModel.pageStyle != 0) {
            JsonUtils.putValue(jSONObject, StringDecoder.decode(new byte[]{}, 163), pageStyleModel.pageStyle);
        }
        return jSONObject;
    }
}
