/*
 * Converts a TachikomaState, an int result code plus ready and paused flags, to and from a
 * JSONObject. parseJson and toJson cast the model and delegate to static helpers. Parsing fills
 * all three fields from a non-null object, and serializing writes only a non-zero code and true
 * flags.
 */
package com.kwad.sdk.core.json.parser;

import com.chi.lp.StringDecoder;
import com.kwad.components.core.webview.tachikoma.model.TachikomaState;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser;
import com.kwad.sdk.utils.JsonUtils;

import protect.strings.runtime.codec.impl.StringDecryptor;

import org.json.JSONObject;

public final class TachikomaStateJsonParser implements JsonParser {
    @Override
    public final void parseJson(JsonModel jsonModel, JSONObject jsonObject) {
        parse((TachikomaState) jsonModel, jsonObject);
    }

    @Override
    public final JSONObject toJson(JsonModel jsonModel, JSONObject jsonObject) {
        return serialize((TachikomaState) jsonModel, jsonObject);
    }

    private static void parse(TachikomaState tachikomaState, JSONObject jsonObject) {
        if (jsonObject == null) {
            return;
        }
        // Each opt call supplies a default for a missing key: 0 for resultCode and false for both
        // flags.
        tachikomaState.resultCode = jsonObject.optInt(StringDecoder.decode(new byte[]{}, 107));
        tachikomaState.isReady = jsonObject.optBoolean(StringDecoder.decode(new byte[]{}, 9));
        tachikomaState.isPaused = jsonObject.optBoolean(StringDecoder.decode(new byte[]{}, 91));
    }

    private static JSONObject serialize(TachikomaState tachikomaState, JSONObject jsonObject) {
        // A null argument gets a new object, so the method always returns a non-null JSONObject.
        if (jsonObject == null) {
            jsonObject = new JSONObject();
        }
        // For example, resultCode 0, isReady true and isPaused false produce an object with a
        // single isReady entry.
        if (tachikomaState.resultCode != 0) {
            JsonUtils.putValue(jsonObject, StringDecryptor.decode(new byte[]{}, 146), tachikomaState.resultCode);
        }
        if (tachikomaState.isReady) {
            JsonUtils.putValue(jsonObject, StringDecoder.decode(new byte[]{}, 223), tachikomaState.isReady);
        }
        if (tachikomaState.isPaused) {
            JsonUtils.putValue(jsonObject, StringDecryptor.decode(new byte[]{}, 251), tachikomaState.isPaused);
        }
        return jsonObject;
    }
}
