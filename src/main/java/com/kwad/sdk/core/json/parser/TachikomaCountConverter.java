/*
 * Converts a ToggleStatusHandler.ToggleState to and from org.json through a single int field,
 * state. Parsing reads it with optInt, so a missing or non-numeric value becomes 0. Building
 * writes it only when it is non-zero, so 0 and an absent key mean the same thing.
 */
package com.kwad.sdk.core.json.parser;

import com.chi.lp.StringDecoder;

import org.json.JSONObject;

public final class TachikomaCountConverter implements com.kwad.sdk.core.JsonParser {
    @Override
    public final void parseJson(com.kwad.sdk.core.JsonModel jsonModel, JSONObject json) {
        parseTachikomaCount((com.kwad.components.core.webview.tachikoma.handlers.ToggleStatusHandler.ToggleState) jsonModel, json);
    }

    @Override
    public final JSONObject toJson(com.kwad.sdk.core.JsonModel jsonModel, JSONObject json) {
        return buildTachikomaCountJson((com.kwad.components.core.webview.tachikoma.handlers.ToggleStatusHandler.ToggleState) jsonModel, json);
    }

    /**
     * With a null json the model's current state is left untouched.
     */
    private static void parseTachikomaCount(com.kwad.components.core.webview.tachikoma.handlers.ToggleStatusHandler.ToggleState toggleState, JSONObject json) {
        if (json == null) {
            return;
        }
        toggleState.state = json.optInt(StringDecoder.decode(new byte[]{}, 145));
    }

    private static JSONObject buildTachikomaCountJson(com.kwad.components.core.webview.tachikoma.handlers.ToggleStatusHandler.ToggleState toggleState, JSONObject json) {
        if (json == null) {
            json = new JSONObject();
        }
        int state = toggleState.state;
        // For example, state 2 adds one key, while state 0 returns the object unchanged.
        if (state != 0) {
            com.kwad.sdk.utils.JsonUtils.putValue(json, StringDecoder.decode(new byte[]{}, 19), state);
        }
        return json;
    }
}
