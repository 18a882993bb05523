/*
 * Converts a TachikomaFlagHolder to and from org.json through a single boolean field, flag.
 * optBoolean reads a missing value as false, and the builder writes the key only for true, so
 * false and an absent key are treated alike.
 */
package com.kwad.sdk.core.json.parser;

import com.chi.lp.StringDecoder;

import stringguard.runtime.codec.text.decoder.TextDecoder;

import org.json.JSONObject;

public final class TachikomaFlagConverter implements com.kwad.sdk.core.JsonParser {
    @Override
    public final void parseJson(com.kwad.sdk.core.JsonModel jsonModel, JSONObject json) {
        parseTachikomaFlag((com.kwad.components.core.webview.tachikoma.model.TachikomaFlagHolder) jsonModel, json);
    }

    @Override
    public final JSONObject toJson(com.kwad.sdk.core.JsonModel jsonModel, JSONObject json) {
        return buildTachikomaFlagJson((com.kwad.components.core.webview.tachikoma.model.TachikomaFlagHolder) jsonModel, json);
    }

    private static void parseTachikomaFlag(com.kwad.components.core.webview.tachikoma.model.TachikomaFlagHolder tachikomaFlagHolder, JSONObject json) {
        if (json == null) {
            return;
        }
        // optBoolean also accepts the strings "true" and "false". Any value it cannot read as a
        // boolean gives false.
        tachikomaFlagHolder.flag = json.optBoolean(TextDecoder.decode(new byte[]{}, 226));
    }

    private static JSONObject buildTachikomaFlagJson(com.kwad.components.core.webview.tachikoma.model.TachikomaFlagHolder tachikomaFlagHolder, JSONObject json) {
        if (json == null) {
            json = new JSONObject();
        }
        boolean flag = tachikomaFlagHolder.flag;
        // Only true is stored, so a holder whose flag is false produces an empty object when no
        // object was passed in.
        if (flag) {
            com.kwad.sdk.utils.JsonUtils.putValue(json, StringDecoder.decode(new byte[]{}, 24), flag);
        }
        return json;
    }
}
