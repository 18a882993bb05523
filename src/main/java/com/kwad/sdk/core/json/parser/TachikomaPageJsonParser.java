/*
 * Maps a TachikomaPage's two boolean flags, an int and a long, to and from a JSONObject. parseJson
 * and toJson cast the model and call stateless static helpers.
 */
package com.kwad.sdk.core.json.parser;

import com.chi.lp.StringDecoder;
import com.kwad.components.core.webview.tachikoma.model.TachikomaPage;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser;
import com.kwad.sdk.utils.JsonUtils;

import strings.codec.util.text.decoder.TextDecoder;

import org.json.JSONObject;

public final class TachikomaPageJsonParser
implements JsonParser {
    private static void parseTachikomaPageJson(TachikomaPage tachikomaPage, JSONObject json) {
        if (json == null) {
            return;
        }
        // optBoolean yields false when the key is missing or its value cannot be read as a
        // boolean.
        tachikomaPage.isEnabled = json.optBoolean(StringDecoder.decode(new byte[]{}, 220));
        tachikomaPage.isHidden = json.optBoolean(StringDecoder.decode(new byte[]{}, 128));
        // The numeric fields default to 0 when absent or non-numeric.
        tachikomaPage.showTime = json.optInt(TextDecoder.decode(new byte[]{}, 84));
        tachikomaPage.lastTime = json.optLong(TextDecoder.decode(new byte[]{}, 92));
    }

    /**
     * A null argument gets a new object. A given object is filled in place and returned.
     */
    private static JSONObject buildTachikomaPageJson(TachikomaPage tachikomaPage, JSONObject json) {
        if (json == null) {
            json = new JSONObject();
        }
        // Flags are written only when true, and numbers only when non-zero. For example, isHidden
        // false and showTime 3 give just the showTime key, and false and 0 are what the opt
        // readers return for absent keys.
        if (tachikomaPage.isEnabled) {
            JsonUtils.putValue(json, TextDecoder.decode(new byte[]{}, 192), tachikomaPage.isEnabled);
        }
        if (tachikomaPage.isHidden) {
            JsonUtils.putValue(json, StringDecoder.decode(new byte[]{}, 202), tachikomaPage.isHidden);
        }
        if (tachikomaPage.showTime != 0) {
            JsonUtils.putValue(json, StringDecoder.decode(new byte[]{}, 168), tachikomaPage.showTime);
        }
        if (tachikomaPage.lastTime != 0L) {
            JsonUtils.putValue(json, TextDecoder.decode(new byte[]{}, 112), tachikomaPage.lastTime);
        }
        return json;
    }

    @Override
    public final void parseJson(JsonModel model, JSONObject json) {
        TachikomaPageJsonParser.parseTachikomaPageJson((TachikomaPage) model, json);
    }

    @Override
    public final JSONObject toJson(JsonModel model, JSONObject json) {
        return TachikomaPageJsonParser.buildTachikomaPageJson((TachikomaPage) model, json);
    }
}
