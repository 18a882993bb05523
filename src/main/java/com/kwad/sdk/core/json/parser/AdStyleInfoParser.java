/*
 * Maps an AdStyleInfo model to and from JSON. parseJson builds five nested style objects, each
 * filled from its own sub-object by that object's parseJson, and reads one string and one boolean.
 * toJson writes all of them back, but leaves out the string when it is null or empty and the
 * boolean when it is false.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser;
import com.kwad.sdk.core.response.model.AdStyleInfo;
import com.kwad.sdk.utils.JsonUtils;

import stringcrypt.runtime.codec.impl.decoder.StringDecoder;

import org.json.JSONObject;

public final class AdStyleInfoParser implements JsonParser {
    @Override
    public final void parseJson(JsonModel jsonModel, JSONObject jSONObject) {
        AdStyleInfo adStyleInfo = (AdStyleInfo) jsonModel;
        if (jSONObject == null) {
            return;
        }
        // Each nested model is newly created before parsing, so after a non-null source these
        // fields are never null, even when the sub-object is missing.
        adStyleInfo.playDetailInfo = new AdStyleInfo.PlayDetailInfo();
        adStyleInfo.playDetailInfo.parseJson(jSONObject.optJSONObject(com.chi.lp.StringDecoder.decode(new byte[]{}, 196)));
        adStyleInfo.playEndInfo = new AdStyleInfo.PlayEndInfo();
        adStyleInfo.playEndInfo.parseJson(jSONObject.optJSONObject(com.chi.lp.StringDecoder.decode(new byte[]{}, 29)));
        adStyleInfo.feedAdInfo = new AdStyleInfo.FeedAdInfo();
        adStyleInfo.feedAdInfo.parseJson(jSONObject.optJSONObject(com.chi.lp.StringDecoder.decode(new byte[]{}, 210)));
        adStyleInfo.adBrowseInfo = new AdStyleInfo.AdBrowseInfo();
        adStyleInfo.adBrowseInfo.parseJson(jSONObject.optJSONObject(StringDecoder.decode(new byte[]{}, 52)));
        adStyleInfo.extraDisplayInfo = new AdStyleInfo.ExtraDisplayInfo();
        adStyleInfo.extraDisplayInfo.parseJson(jSONObject.optJSONObject(StringDecoder.decode(new byte[]{}, 196)));
        adStyleInfo.playableExtraData = jSONObject.optString(com.chi.lp.StringDecoder.decode(new byte[]{}, 125));
        // The text form of JSON null, JSONObject.NULL.toString(), becomes an empty string here. A
        // missing key already gives an empty string from optString, and a real string value equal
        // to that text is cleared the same way.
        if (JSONObject.NULL.toString().equals(adStyleInfo.playableExtraData)) {
            adStyleInfo.playableExtraData = "";
        }
        adStyleInfo.slideClick = jSONObject.optBoolean(StringDecoder.decode(new byte[]{}, 171));
    }

    @Override
    public final JSONObject toJson(JsonModel jsonModel, JSONObject jSONObject) {
        JSONObject jSONObject2;
        AdStyleInfo adStyleInfo = (AdStyleInfo) jsonModel;
        if (jSONObject == null) {
            jSONObject2 = new JSONObject();
        } else {
            jSONObject2 = jSONObject;
        }
        JsonUtils.putModel(jSONObject2, StringDecoder.decode(new byte[]{}, 182), adStyleInfo.playDetailInfo);
        JsonUtils.putModel(jSONObject2, StringDecoder.decode(new byte[]{}, 224), adStyleInfo.playEndInfo);
        JsonUtils.putModel(jSONObject2, com.chi.lp.StringDecoder.decode(new byte[]{}, 168), adStyleInfo.feedAdInfo);
        JsonUtils.putModel(jSONObject2, StringDecoder.decode(new byte[]{}, 207), adStyleInfo.adBrowseInfo);
        JsonUtils.putModel(jSONObject2, StringDecoder.decode(new byte[]{}, 166), adStyleInfo.extraDisplayInfo);
        String str = adStyleInfo.playableExtraData;
        // Skipping null and empty keeps the key absent, which parseJson reads back as an empty
        // string.
        if (!(str == null || str.equals(""))) {
            JsonUtils.putValue(jSONObject2, com.chi.lp.StringDecoder.decode(new byte[]{}, 136), adStyleInfo.playableExtraData);
        }
        if (adStyleInfo.slideClick) {
            JsonUtils.putValue(jSONObject2, com.chi.lp.StringDecoder.decode(new byte[]{}, 41), adStyleInfo.slideClick);
        }
        // Returns the passed object if there was one, otherwise the new one.
        return jSONObject2;
    }
}
