/*
 * Converts the PlayEndInfo part of AdStyleInfo to and from org.json: two int fields, type and
 * showLandingPage3, plus two nested models that handle their own keys. The ints are read with
 * optInt and written only when non-zero. AdWebCardInfo and EndTopToolBarInfo are newly created on
 * each parse of a non-null json and written through JsonUtils.putModel.
 */
package com.kwad.sdk.core.json.parser;

import com.chi.lp.StringDecoder;

import stringguard.runtime.codec.text.decoder.TextDecoder;

import org.json.JSONObject;

public final class PlayEndInfoConverter implements com.kwad.sdk.core.JsonParser {
    @Override
    public final void parseJson(com.kwad.sdk.core.JsonModel jsonModel, JSONObject json) {
        parsePlayEndInfo((com.kwad.sdk.core.response.model.AdStyleInfo.PlayEndInfo) jsonModel, json);
    }

    @Override
    public final JSONObject toJson(com.kwad.sdk.core.JsonModel jsonModel, JSONObject json) {
        return buildPlayEndInfoJson((com.kwad.sdk.core.response.model.AdStyleInfo.PlayEndInfo) jsonModel, json);
    }

    private static void parsePlayEndInfo(com.kwad.sdk.core.response.model.AdStyleInfo.PlayEndInfo playEndInfo, JSONObject json) {
        if (json == null) {
            return;
        }
        // A missing or non-numeric value reads as 0, the same value the builder leaves out, so
        // absent keys stay absent on a round trip.
        playEndInfo.type = json.optInt(TextDecoder.decode(new byte[]{}, 86));
        playEndInfo.showLandingPage3 = json.optInt(StringDecoder.decode(new byte[]{}, 116));
        playEndInfo.adWebCardInfo = new com.kwad.sdk.core.response.model.AdStyleInfo.PlayEndInfo.AdWebCardInfo();
        playEndInfo.adWebCardInfo.parseJson(json.optJSONObject(StringDecoder.decode(new byte[]{}, 13)));
        playEndInfo.endTopToolBarInfo = new com.kwad.sdk.core.response.model.AdStyleInfo.PlayEndInfo.EndTopToolBarInfo();
        playEndInfo.endTopToolBarInfo.parseJson(json.optJSONObject(TextDecoder.decode(new byte[]{}, 52)));
    }

    /**
     * Reuses and returns the caller's JSONObject when one is given, and otherwise creates one.
     */
    private static JSONObject buildPlayEndInfoJson(com.kwad.sdk.core.response.model.AdStyleInfo.PlayEndInfo playEndInfo, JSONObject json) {
        if (json == null) {
            json = new JSONObject();
        }
        int type = playEndInfo.type;
        if (type != 0) {
            com.kwad.sdk.utils.JsonUtils.putValue(json, TextDecoder.decode(new byte[]{}, 55), type);
        }
        int showLandingPage3 = playEndInfo.showLandingPage3;
        // For example, a showLandingPage3 of 1 is written and 0 is omitted.
        if (showLandingPage3 != 0) {
            com.kwad.sdk.utils.JsonUtils.putValue(json, StringDecoder.decode(new byte[]{}, 243), showLandingPage3);
        }
        com.kwad.sdk.utils.JsonUtils.putModel(json, StringDecoder.decode(new byte[]{}, 107), playEndInfo.adWebCardInfo);
        com.kwad.sdk.utils.JsonUtils.putModel(json, StringDecoder.decode(new byte[]{}, 225), playEndInfo.endTopToolBarInfo);
        return json;
    }
}
