/*
 * Maps the single int widgetType of a TkWidgetModel to and from JSON, with the public JsonParser
 * methods casting the model and delegating to the private helpers.
 */
package com.kwad.sdk.core.json.parser;

import com.chi.lp.ByteStrings;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser;
import com.kwad.sdk.utils.JsonUtils;
import com.kwad.components.core.webview.tachikoma.model.TkWidgetModel;

import org.json.JSONObject;

public final class TkWidgetJsonAdapter implements JsonParser {
    @Override
    public final void parseJson(JsonModel object, JSONObject json) {
        parseFields((TkWidgetModel) object, json);
    }

    @Override
    public final JSONObject toJson(JsonModel object, JSONObject json) {
        return writeFields((TkWidgetModel) object, json);
    }

    private static void parseFields(TkWidgetModel object, JSONObject json) {
        if (json == null) {
            return;
        }
        // A missing or non-numeric value yields 0.
        object.widgetType = json.optInt(ByteStrings.decode(new byte[]{}, 214));
    }

    private static JSONObject writeFields(TkWidgetModel object, JSONObject json) {
        if (json == null) {
            json = new JSONObject();
        }
        // 0 counts as unset and adds no key, so a model with widgetType 0 produces an empty object
        // when json was null.
        if (object.widgetType != 0) {
            JsonUtils.putValue(json, ByteStrings.decode(new byte[]{}, 105), object.widgetType);
        }
        return json;
    }
}
