/*
 * Reads and writes the single integer scene of a TachikomaSceneInfo as JSON. The generic overrides
 * cast the model, so other model types throw ClassCastException.
 */
package com.kwad.sdk.core.json.parser;

import codec.strings.runtime.decode.core.StringCodec;
import com.kwad.components.core.webview.tachikoma.model.TachikomaSceneInfo;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser;
import com.kwad.sdk.utils.JsonUtils;

import org.json.JSONObject;

public final class TachikomaSceneJsonParser implements JsonParser {
    @Override
    public final void parseJson(JsonModel model, JSONObject json) {
        parseJson((TachikomaSceneInfo) model, json);
    }

    @Override
    public final JSONObject toJson(JsonModel model, JSONObject json) {
        return toJson((TachikomaSceneInfo) model, json);
    }

    private static void parseJson(TachikomaSceneInfo tachikomaSceneInfo, JSONObject json) {
        if (json == null) {
            return;
        }
        // A missing or non-numeric value reads as 0, and a null JSON leaves scene unchanged.
        tachikomaSceneInfo.scene = json.optInt(StringCodec.decode(new byte[]{}, 19));
    }

    private static JSONObject toJson(TachikomaSceneInfo tachikomaSceneInfo, JSONObject json) {
        if (json == null) {
            json = new JSONObject();
        }
        // 0 is the unset value and is not written. A scene of 0 produces no key, and the caller's
        // object is returned unchanged.
        if (tachikomaSceneInfo.scene != 0) {
            JsonUtils.putValue(json, StringCodec.decode(new byte[]{}, 22), tachikomaSceneInfo.scene);
        }
        return json;
    }
}
