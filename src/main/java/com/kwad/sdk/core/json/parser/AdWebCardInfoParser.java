/*
 * Copies the play-end web card settings of an AdWebCardInfo between a JSONObject and the model, in
 * both directions, for a generic JsonParser caller. parseJson and toJson only cast the model and
 * hand off to two static helpers, so passing any other JsonModel type throws ClassCastException.
 * Every key name comes from a decode call made at the point of use. Reading fills all seven fields
 * with org.json opt defaults. Writing skips fields left at zero or empty, so an unset field and a
 * missing key look alike.
 */
package com.kwad.sdk.core.json.parser;

import com.chi.lp.StringDecoder;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser;
import com.kwad.sdk.core.response.model.AdStyleInfo;
import com.kwad.sdk.utils.JsonUtils;

import strings.runtime.core.text.codec.StringCodec;

import org.json.JSONObject;

public final class AdWebCardInfoParser implements JsonParser {
    @Override
    public final void parseJson(JsonModel jsonModel, JSONObject json) {
        parseAdWebCardInfo((AdStyleInfo.PlayEndInfo.AdWebCardInfo) jsonModel, json);
    }

    @Override
    public final JSONObject toJson(JsonModel jsonModel, JSONObject json) {
        return toAdWebCardInfoJson((AdStyleInfo.PlayEndInfo.AdWebCardInfo) jsonModel, json);
    }

    private static void parseAdWebCardInfo(AdStyleInfo.PlayEndInfo.AdWebCardInfo info, JSONObject json) {
        // A null source leaves every field of info as it was rather than resetting it.
        if (json == null) {
            return;
        }
        info.typeLandscape = json.optLong(StringDecoder.decrypt(new byte[0], 186));
        info.typePortrait = json.optLong(StringDecoder.decrypt(new byte[0], 74));
        info.cardUrl = json.optString(StringCodec.decode(new byte[0], 139));
        // optString gives "" for a missing key, and a value whose text is "null" is also stored as
        // "", so cardUrl never holds that text.
        if (JSONObject.NULL.toString().equals(info.cardUrl)) {
            info.cardUrl = "";
        }
        info.cardData = json.optString(StringCodec.decode(new byte[0], 226));
        if (JSONObject.NULL.toString().equals(info.cardData)) {
            info.cardData = "";
        }
        info.cardShowPlayCount = json.optInt(StringDecoder.decrypt(new byte[0], 87));
        info.cardShowTime = json.optLong(StringDecoder.decrypt(new byte[0], 122));
        info.cardDelayTime = json.optLong(StringDecoder.decrypt(new byte[0], 109));
    }

    private static JSONObject toAdWebCardInfoJson(AdStyleInfo.PlayEndInfo.AdWebCardInfo info, JSONObject json) {
        if (json == null) {
            // With no target a new object is built and returned; otherwise the caller's object is
            // filled in place and that same instance is returned.
            json = new JSONObject();
        }
        long typeLandscape = info.typeLandscape;
        // Zero is what optLong returns for an absent key, so a zero field is left out rather than
        // written.
        if (typeLandscape != 0) {
            JsonUtils.putValue(json, StringCodec.decode(new byte[0], 207), typeLandscape);
        }
        long typePortrait = info.typePortrait;
        if (typePortrait != 0) {
            JsonUtils.putValue(json, StringCodec.decode(new byte[0], 107), typePortrait);
        }
        String cardUrl = info.cardUrl;
        // Null and empty strings are both skipped, and the string written is the one just tested.
        if (cardUrl != null && !cardUrl.equals("")) {
            JsonUtils.putValue(json, StringCodec.decode(new byte[0], 15), info.cardUrl);
        }
        String cardData = info.cardData;
        if (!(cardData == null || cardData.equals(""))) {
            JsonUtils.putValue(json, StringDecoder.decrypt(new byte[0], 152), info.cardData);
        }
        int cardShowPlayCount = info.cardShowPlayCount;
        if (cardShowPlayCount != 0) {
            JsonUtils.putValue(json, StringDecoder.decrypt(new byte[0], 248), cardShowPlayCount);
        }
        long cardShowTime = info.cardShowTime;
        if (cardShowTime != 0) {
            JsonUtils.putValue(json, StringDecoder.decrypt(new byte[0], 82), cardShowTime);
        }
        long cardDelayTime = info.cardDelayTime;
        if (cardDelayTime != 0) {
            JsonUtils.putValue(json, StringCodec.decode(new byte[0], 160), cardDelayTime);
        }
        return json;
    }
}
