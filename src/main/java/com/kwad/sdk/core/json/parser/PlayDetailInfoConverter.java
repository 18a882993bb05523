/*
 * Converts the PlayDetailInfo part of AdStyleInfo to and from org.json: one int type field plus
 * six nested models, each of which parses and serializes itself. Parsing sets type through optInt.
 * It then creates each nested model in a fixed order and passes it the sub-object found under its
 * key, which is null when the key is missing. Building writes type only when it is non-zero and
 * delegates every nested model to JsonUtils.putModel.
 */
package com.kwad.sdk.core.json.parser;

import com.chi.lp.StringDecoder;

import stringguard.runtime.codec.text.decoder.TextDecoder;

import org.json.JSONObject;

public final class PlayDetailInfoConverter implements com.kwad.sdk.core.JsonParser {
    @Override
    public final void parseJson(com.kwad.sdk.core.JsonModel jsonModel, JSONObject json) {
        parsePlayDetailInfo((com.kwad.sdk.core.response.model.AdStyleInfo.PlayDetailInfo) jsonModel, json);
    }

    @Override
    public final JSONObject toJson(com.kwad.sdk.core.JsonModel jsonModel, JSONObject json) {
        return buildPlayDetailInfoJson((com.kwad.sdk.core.response.model.AdStyleInfo.PlayDetailInfo) jsonModel, json);
    }

    /**
     * Returns early on a null json and leaves the previous nested models in place. Otherwise all
     * six are replaced by new instances.
     */
    private static void parsePlayDetailInfo(com.kwad.sdk.core.response.model.AdStyleInfo.PlayDetailInfo playDetailInfo, JSONObject json) {
        if (json == null) {
            return;
        }
        // optInt yields 0 when the key is missing or not a number, which matches the builder's
        // rule that 0 is never written.
        playDetailInfo.type = json.optInt(StringDecoder.decode(new byte[]{}, 254));
        playDetailInfo.detailWebCardInfo = new com.kwad.sdk.core.response.model.AdStyleInfo.PlayDetailInfo.DetailWebCardInfo();
        playDetailInfo.detailWebCardInfo.parseJson(json.optJSONObject(TextDecoder.decode(new byte[]{}, 27)));
        playDetailInfo.detailTopToolBarInfo = new com.kwad.sdk.core.response.model.AdStyleInfo.PlayDetailInfo.DetailTopToolBarInfo();
        playDetailInfo.detailTopToolBarInfo.parseJson(json.optJSONObject(StringDecoder.decode(new byte[]{}, 22)));
        playDetailInfo.actionBarInfo = new com.kwad.sdk.core.response.model.AdStyleInfo.PlayDetailInfo.ActionBarInfo();
        playDetailInfo.actionBarInfo.parseJson(json.optJSONObject(StringDecoder.decode(new byte[]{}, 246)));
        playDetailInfo.patchAdInfo = new com.kwad.sdk.core.response.model.AdStyleInfo.PlayDetailInfo.PatchAdInfo();
        playDetailInfo.patchAdInfo.parseJson(json.optJSONObject(TextDecoder.decode(new byte[]{}, 190)));
        playDetailInfo.detailCommonInfo = new com.kwad.sdk.core.response.model.AdStyleInfo.PlayDetailInfo.DetailCommonInfo();
        playDetailInfo.detailCommonInfo.parseJson(json.optJSONObject(TextDecoder.decode(new byte[]{}, 21)));
        playDetailInfo.drawAdInfo = new com.kwad.sdk.core.response.model.AdStyleInfo.PlayDetailInfo.DrawAdInfo();
        playDetailInfo.drawAdInfo.parseJson(json.optJSONObject(TextDecoder.decode(new byte[]{}, 150)));
    }

    private static JSONObject buildPlayDetailInfoJson(com.kwad.sdk.core.response.model.AdStyleInfo.PlayDetailInfo playDetailInfo, JSONObject json) {
        if (json == null) {
            json = new JSONObject();
        }
        int type = playDetailInfo.type;
        // Skipping 0 keeps an unset type out of the output. For example, type 1 adds the key and
        // type 0 adds nothing.
        if (type != 0) {
            com.kwad.sdk.utils.JsonUtils.putValue(json, TextDecoder.decode(new byte[]{}, 43), type);
        }
        // putModel is called for every nested model with no null check here, so how a null field
        // is handled depends on JsonUtils.putModel.
        com.kwad.sdk.utils.JsonUtils.putModel(json, StringDecoder.decode(new byte[]{}, 27), playDetailInfo.detailWebCardInfo);
        com.kwad.sdk.utils.JsonUtils.putModel(json, StringDecoder.decode(new byte[]{}, 135), playDetailInfo.detailTopToolBarInfo);
        com.kwad.sdk.utils.JsonUtils.putModel(json, StringDecoder.decode(new byte[]{}, 95), playDetailInfo.actionBarInfo);
        com.kwad.sdk.utils.JsonUtils.putModel(json, TextDecoder.decode(new byte[]{}, 69), playDetailInfo.patchAdInfo);
        com.kwad.sdk.utils.JsonUtils.putModel(json, TextDecoder.decode(new byte[]{}, 210), playDetailInfo.detailCommonInfo);
        com.kwad.sdk.utils.JsonUtils.putModel(json, StringDecoder.decode(new byte[]{}, 238), playDetailInfo.drawAdInfo);
        return json;
    }
}
