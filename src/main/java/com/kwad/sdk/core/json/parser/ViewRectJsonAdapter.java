/*
 * Reads and writes a ViewRectModel's x, y and size ints in a JSONObject. parseJson and toJson cast
 * the model to ViewRectModel and call static helpers that keep no state between calls.
 */
package com.kwad.sdk.core.json.parser;

import com.chi.lp.StringDecoder;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser;
import com.kwad.sdk.utils.JsonUtils;
import com.kwad.sdk.utils.view.ViewRectModel;

import guard.strings.runtime.codec.impl.ByteStringDecoder;

import org.json.JSONObject;

public final class ViewRectJsonAdapter implements JsonParser {

    @Override
    public final void parseJson(JsonModel model, JSONObject jSONObject) {
        parseFields((ViewRectModel) model, jSONObject);
    }

    @Override
    public final JSONObject toJson(JsonModel model, JSONObject jSONObject) {
        return writeFields((ViewRectModel) model, jSONObject);
    }

    private static void parseFields(ViewRectModel viewRectModel, JSONObject jSONObject) {
        if (jSONObject == null) {
            return;
        }
        // Each field uses optInt, so a missing or non-numeric key sets that field to 0 rather than
        // keeping its earlier value.
        viewRectModel.x = jSONObject.optInt(StringDecoder.decode(new byte[]{}, 188));
        viewRectModel.y = jSONObject.optInt(ByteStringDecoder.decode(new byte[]{}, 54));
        viewRectModel.size = jSONObject.optInt(ByteStringDecoder.decode(new byte[]{}, 103));
    }

    private static JSONObject writeFields(ViewRectModel viewRectModel, JSONObject jSONObject) {
        if (jSONObject == null) {
            jSONObject = new JSONObject();
        }
        // Zero-valued fields are omitted. For example, x 0, y 12 and size 0 write only the y key,
        // and parsing that output restores all three values because the omitted ones read as 0.
        if (viewRectModel.x != 0) {
            JsonUtils.putValue(jSONObject, StringDecoder.decode(new byte[]{}, 158), viewRectModel.x);
        }
        if (viewRectModel.y != 0) {
            JsonUtils.putValue(jSONObject, StringDecoder.decode(new byte[]{}, 16), viewRectModel.y);
        }
        if (viewRectModel.size != 0) {
            JsonUtils.putValue(jSONObject, ByteStringDecoder.decode(new byte[]{}, 18), viewRectModel.size);
        }
        return jSONObject;
    }
}
