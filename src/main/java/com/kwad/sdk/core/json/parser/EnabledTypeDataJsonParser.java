/*
 * Converts an EnabledTypeData model to and from a JSONObject. parseJson and toJson cast the
 * generic model and hand it to the private static helpers, which read or write the enabled flag
 * and the int type.
 */
package com.kwad.sdk.core.json.parser;

import com.chi.lp.StringDecoder;
import com.kwad.components.core.webview.tachikoma.model.EnabledTypeData;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser;

import org.json.JSONObject;

import protection.strings.runtime.codec.impl.StringCodec;

public final class EnabledTypeDataJsonParser implements JsonParser {
    @Override
    public final void parseJson(JsonModel model, JSONObject jSONObject) {
        // Passing any model other than EnabledTypeData fails here with a ClassCastException before
        // any field is touched.
        parseEnabledTypeData((EnabledTypeData) model, jSONObject);
    }

    @Override
    public final JSONObject toJson(JsonModel model, JSONObject jSONObject) {
        return toJsonEnabledTypeData((EnabledTypeData) model, jSONObject);
    }

    private static void parseEnabledTypeData(EnabledTypeData enabledTypeData, JSONObject jSONObject) {
        // A null source leaves both fields as they were.
        if (jSONObject == null) {
            return;
        }
        // optBoolean gives false for a missing or non-boolean value, so an absent flag reads as
        // disabled.
        enabledTypeData.enabled = jSONObject.optBoolean(StringDecoder.decode(new byte[]{}, 133));
        enabledTypeData.type = jSONObject.optInt(StringCodec.decode(new byte[]{}, 23));
    }

    private static JSONObject toJsonEnabledTypeData(EnabledTypeData enabledTypeData, JSONObject jSONObject) {
        if (jSONObject == null) {
            jSONObject = new JSONObject();
        }
        // Only non-default values are written. With enabled false and type 0, no key is added and
        // the object comes back unchanged.
        if (enabledTypeData.enabled) {
            com.kwad.sdk.utils.JsonUtils.putValue(jSONObject, StringCodec.decode(new byte[]{}, 54), enabledTypeData.enabled);
        }
        if (enabledTypeData.type != 0) {
            com.kwad.sdk.utils.JsonUtils.putValue(jSONObject, StringDecoder.decode(new byte[]{}, 74), enabledTypeData.type);
        }
        return jSONObject;
    }
}
