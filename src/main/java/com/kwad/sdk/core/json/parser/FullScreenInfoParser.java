/*
 * Reads and writes the nested interaction info of an AdMatrixInfo.FullScreenInfo, handing the
 * nested object's own fields to AdInteractionInfo.parseJson on input and to JsonUtils.putJsonModel
 * on output.
 */
package com.kwad.sdk.core.json.parser;

import com.chi.lp.StringDecoder;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser;
import com.kwad.sdk.core.response.model.AdMatrixInfo;
import com.kwad.sdk.utils.JsonUtils;

import encoded.strings.codec.text.decoder.TextDecoder;

import org.json.JSONObject;

public final class FullScreenInfoParser  implements JsonParser {

    private static void parseFullScreenInfo(AdMatrixInfo.FullScreenInfo fullScreenInfo, JSONObject json) {
        if (json == null) {
            return;
        }
        // A new AdInteractionInfo is created on every parse, replacing any earlier one;
        // optJSONObject passes null when the key is missing or not an object, and that null goes
        // straight to the nested parser.
        fullScreenInfo.interactionInfo = new AdMatrixInfo.AdInteractionInfo();
        fullScreenInfo.interactionInfo.parseJson(json.optJSONObject(StringDecoder.decode(new byte[]{}, 30)));
    }

    private static JSONObject toFullScreenInfoJson(AdMatrixInfo.FullScreenInfo fullScreenInfo, JSONObject json) {
        if (json == null) {
            json = new JSONObject();
        }
        JsonUtils.putJsonModel(json, TextDecoder.decode(new byte[]{}, 36), fullScreenInfo.interactionInfo);
        return json;
    }

    @Override
    public final void parseJson(JsonModel model, JSONObject json) {
        parseFullScreenInfo((AdMatrixInfo.FullScreenInfo) model, json);
    }

    @Override
    public final JSONObject toJson(JsonModel model, JSONObject json) {
        return toFullScreenInfoJson((AdMatrixInfo.FullScreenInfo) model, json);
    }
}
