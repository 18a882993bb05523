/*
 * Maps an advertiser's profile fields (id, display names, gender, portrait URL, author texts,
 * follow flag, fan count, brief) between AdInfo.AdvertiserInfo and a JSONObject. The JsonParser
 * methods cast the model and hand off to two static helpers, so a model of another type throws
 * ClassCastException. Parsing reads every field with an opt call, which yields 0, false or "" for
 * an absent key, and turns any string whose text is "null" into "". Serialising mirrors that: it
 * writes only non-zero numbers, a true follow flag and non-empty strings, and it adds them to the
 * caller's object when one is given.
 */
package com.kwad.sdk.core.json.parser;

import com.chi.lp.StringDecoder;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser;
import com.kwad.sdk.core.response.model.AdInfo;
import com.kwad.sdk.utils.JsonUtils;

import strings.runtime.core.text.codec.StringCodec;

import org.json.JSONObject;

public final class AdvertiserInfoParser implements JsonParser {
    @Override
    public final void parseJson(JsonModel jsonModel, JSONObject json) {
        parseAdvertiserInfo((AdInfo.AdvertiserInfo) jsonModel, json);
    }

    @Override
    public final JSONObject toJson(JsonModel jsonModel, JSONObject json) {
        return toAdvertiserInfoJson((AdInfo.AdvertiserInfo) jsonModel, json);
    }

    private static void parseAdvertiserInfo(AdInfo.AdvertiserInfo info, JSONObject json) {
        // Null input does nothing, and the fields keep the values they had.
        if (json == null) {
            return;
        }
        info.userId = json.optLong(StringDecoder.decrypt(new byte[0], 135));
        info.userName = json.optString(StringCodec.decode(new byte[0], 75));
        // Each string field gets the same treatment: the text "null" is replaced by "", so a later
        // check against "" covers both the missing case and the "null" case.
        if (JSONObject.NULL.toString().equals(info.userName)) {
            info.userName = "";
        }
        info.rawUserName = json.optString(StringDecoder.decrypt(new byte[0], 153));
        if (JSONObject.NULL.toString().equals(info.rawUserName)) {
            info.rawUserName = "";
        }
        info.userGender = json.optString(StringDecoder.decrypt(new byte[0], 246));
        if (JSONObject.NULL.toString().equals(info.userGender)) {
            info.userGender = "";
        }
        info.portraitUrl = json.optString(StringCodec.decode(new byte[0], 211));
        if (JSONObject.NULL.toString().equals(info.portraitUrl)) {
            info.portraitUrl = "";
        }
        info.adAuthorText = json.optString(StringDecoder.decrypt(new byte[0], 210));
        if (JSONObject.NULL.toString().equals(info.adAuthorText)) {
            info.adAuthorText = "";
        }
        info.authorIconGuide = json.optString(StringDecoder.decrypt(new byte[0], 119));
        if (JSONObject.NULL.toString().equals(info.authorIconGuide)) {
            info.authorIconGuide = "";
        }
        // optBoolean yields false and optInt yields 0 when the key is absent or its value cannot
        // be coerced.
        info.followed = json.optBoolean(StringDecoder.decrypt(new byte[0], 199));
        info.fansCount = json.optInt(StringCodec.decode(new byte[0], 52));
        info.brief = json.optString(StringCodec.decode(new byte[0], 143));
        if (JSONObject.NULL.toString().equals(info.brief)) {
            info.brief = "";
        }
    }

    private static JSONObject toAdvertiserInfoJson(AdInfo.AdvertiserInfo info, JSONObject json) {
        // A null target is replaced by a fresh object; a given target is filled in place and
        // returned.
        if (json == null) {
            json = new JSONObject();
        }
        long userId = info.userId;
        if (userId != 0) {
            JsonUtils.putValue(json, StringCodec.decode(new byte[0], 45), userId);
        }
        String userName = info.userName;
        // Strings are written only when non-null and non-empty; after a parse they are never null,
        // because optString always returns a string.
        if (userName != null && !userName.equals("")) {
            JsonUtils.putValue(json, StringCodec.decode(new byte[0], 143), info.userName);
        }
        String rawUserName = info.rawUserName;
        if (rawUserName != null && !rawUserName.equals("")) {
            JsonUtils.putValue(json, StringDecoder.decrypt(new byte[0], 72), info.rawUserName);
        }
        String userGender = info.userGender;
        if (userGender != null && !userGender.equals("")) {
            JsonUtils.putValue(json, StringCodec.decode(new byte[0], 86), info.userGender);
        }
        String portraitUrl = info.portraitUrl;
        if (portraitUrl != null && !portraitUrl.equals("")) {
            JsonUtils.putValue(json, StringDecoder.decrypt(new byte[0], 248), info.portraitUrl);
        }
        String adAuthorText = info.adAuthorText;
        if (adAuthorText != null && !adAuthorText.equals("")) {
            JsonUtils.putValue(json, StringDecoder.decrypt(new byte[0], 115), info.adAuthorText);
        }
        String authorIconGuide = info.authorIconGuide;
        if (authorIconGuide != null && !authorIconGuide.equals("")) {
            JsonUtils.putValue(json, StringCodec.decode(new byte[0], 112), info.authorIconGuide);
        }
        boolean followed = info.followed;
        // Only true is written; false is both the field default and optBoolean's result for a
        // missing key, so it is omitted.
        if (followed) {
            JsonUtils.putValue(json, StringCodec.decode(new byte[0], 193), followed);
        }
        int fansCount = info.fansCount;
        // A fan count of 0 is omitted like the other zero numbers, while negative counts are
        // written as they are.
        if (fansCount != 0) {
            JsonUtils.putValue(json, StringCodec.decode(new byte[0], 92), fansCount);
        }
        String brief = info.brief;
        if (brief != null && !brief.equals("")) {
            JsonUtils.putValue(json, StringDecoder.decrypt(new byte[0], 68), info.brief);
        }
        return json;
    }
}
