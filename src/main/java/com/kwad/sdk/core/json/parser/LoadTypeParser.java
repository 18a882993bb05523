/*
 * Converts the single loadType integer of a LoadTypeHandler.LoadType to and from a JSONObject;
 * parseJson and toJson cast the model and delegate to private static helpers.
 */
package com.kwad.sdk.core.json.parser;

import com.chi.lp.StringDecoder;
import com.kwad.components.core.webview.jshandler.LoadTypeHandler;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser;
import com.kwad.sdk.utils.JsonUtils;

import encoded.strings.codec.text.decoder.TextDecoder;

import org.json.JSONObject;

public final class LoadTypeParser  implements JsonParser {

    private static void parseLoadType(LoadTypeHandler.LoadType loadType, JSONObject json) {
        if (json == null) {
            return;
        }
        // An absent or non-numeric entry parses as 0.
        loadType.loadType = json.optInt(TextDecoder.decode(new byte[]{}, 145));
    }

    private static JSONObject toLoadTypeJson(LoadTypeHandler.LoadType loadType, JSONObject json) {
        if (json == null) {
            json = new JSONObject();
        }
        int type = loadType.loadType;
        // Zero is not written, since it is what parsing yields for a missing key; for example
        // loadType 3 adds one entry, while 0 leaves the object unchanged.
        if (type != 0) {
            JsonUtils.putValue(json, StringDecoder.decode(new byte[]{}, 100), type);
        }
        return json;
    }

    @Override
    public final void parseJson(JsonModel model, JSONObject json) {
        parseLoadType((LoadTypeHandler.LoadType) model, json);
    }

    @Override
    public final JSONObject toJson(JsonModel model, JSONObject json) {
        return toLoadTypeJson((LoadTypeHandler.LoadType) model, json);
    }
}
