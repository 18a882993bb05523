/*
 * Maps a PatchAdInfo of ad style settings to and from a JSONObject. It covers text fields, long
 * times, one int and two boolean close flags. parseJson reads each field with org.json opt
 * getters, so missing keys fall back to defaults instead of throwing. toJson writes back only
 * fields that hold non-default values, except the two booleans, which it always writes. Both entry
 * points cast the model to PatchAdInfo.
 */
package com.kwad.sdk.core.json.parser;

import com.chi.lp.StringDecoder;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser;
import com.kwad.sdk.core.response.model.AdStyleInfo;
import com.kwad.sdk.utils.JsonUtils;

import stringguard.core.codec.keyed.decoder.KeyedStringDecoder;

import org.json.JSONObject;

public final class PatchAdInfoParser implements JsonParser {
    @Override // com.kwad.sdk.core.JsonParser
    public final void parseJson(JsonModel jsonModel, JSONObject jSONObject) {
        parseInfo((AdStyleInfo.PlayDetailInfo.PatchAdInfo) jsonModel, jSONObject);
    }

    @Override // com.kwad.sdk.core.JsonParser
    public final JSONObject toJson(JsonModel jsonModel, JSONObject jSONObject) {
        return toJsonInfo((AdStyleInfo.PlayDetailInfo.PatchAdInfo) jsonModel, jSONObject);
    }

    /**
     * A null input returns at once, with every field of patchAdInfo unchanged.
     */
    private static void parseInfo(AdStyleInfo.PlayDetailInfo.PatchAdInfo patchAdInfo, JSONObject jSONObject) {
        if (jSONObject == null) {
            return;
        }
        // A missing key gives "" and a JSON null gives the text "null", which is reset to "". So
        // these string fields are never null after parsing.
        patchAdInfo.weakStyleIcon = jSONObject.optString(StringDecoder.decode(new byte[]{}, 64));
        if (JSONObject.NULL.toString().equals(patchAdInfo.weakStyleIcon)) {
            patchAdInfo.weakStyleIcon = "";
        }
        patchAdInfo.weakStyleTitle = jSONObject.optString(KeyedStringDecoder.decodeString(new byte[]{}, 57));
        if (JSONObject.NULL.toString().equals(patchAdInfo.weakStyleTitle)) {
            patchAdInfo.weakStyleTitle = "";
        }
        patchAdInfo.weakStyleDownloadingTitle = jSONObject.optString(StringDecoder.decode(new byte[]{}, 150));
        if (JSONObject.NULL.toString().equals(patchAdInfo.weakStyleDownloadingTitle)) {
            patchAdInfo.weakStyleDownloadingTitle = "";
        }
        patchAdInfo.weakStyleAdMark = jSONObject.optString(KeyedStringDecoder.decodeString(new byte[]{}, 218));
        if (JSONObject.NULL.toString().equals(patchAdInfo.weakStyleAdMark)) {
            patchAdInfo.weakStyleAdMark = "";
        }
        // optLong returns 0 for a missing or non-numeric value; a numeric string such as "1500" is
        // converted to 1500.
        patchAdInfo.weakStyleAppearTime = jSONObject.optLong(KeyedStringDecoder.decodeString(new byte[]{}, 180));
        // The fallback used when the key is missing comes from new Boolean(String). That is true
        // only when the string equals "true", ignoring case. A present value is read by
        // optBoolean, which also accepts the strings "true" and "false".
        patchAdInfo.weakStyleEnableClose = jSONObject.optBoolean(StringDecoder.decode(new byte[]{}, 131), new Boolean(StringDecoder.decode(new byte[]{}, 176)).booleanValue());
        // optInt gives 0 when the key is absent, and truncates a fractional number toward zero, so
        // 1.9 becomes 1.
        patchAdInfo.typePortrait = jSONObject.optInt(KeyedStringDecoder.decodeString(new byte[]{}, 130));
        patchAdInfo.strongStyleCardUrl = jSONObject.optString(StringDecoder.decode(new byte[]{}, 62));
        if (JSONObject.NULL.toString().equals(patchAdInfo.strongStyleCardUrl)) {
            patchAdInfo.strongStyleCardUrl = "";
        }
        patchAdInfo.strongStyleAppearTime = jSONObject.optLong(KeyedStringDecoder.decodeString(new byte[]{}, 214));
        patchAdInfo.strongStyleTitle = jSONObject.optString(KeyedStringDecoder.decodeString(new byte[]{}, 150));
        if (JSONObject.NULL.toString().equals(patchAdInfo.strongStyleTitle)) {
            patchAdInfo.strongStyleTitle = "";
        }
        patchAdInfo.strongStyleSubTitle = jSONObject.optString(StringDecoder.decode(new byte[]{}, 111));
        if (JSONObject.NULL.toString().equals(patchAdInfo.strongStyleSubTitle)) {
            patchAdInfo.strongStyleSubTitle = "";
        }
        patchAdInfo.strongStyleAdMark = jSONObject.optString(StringDecoder.decode(new byte[]{}, 35));
        if (JSONObject.NULL.toString().equals(patchAdInfo.strongStyleAdMark)) {
            patchAdInfo.strongStyleAdMark = "";
        }
        // Follows the same fallback rule as the weak-style flag: the default is true only if the
        // string given to new Boolean equals "true", ignoring case.
        patchAdInfo.strongStyleEnableClose = jSONObject.optBoolean(StringDecoder.decode(new byte[]{}, 246), new Boolean(StringDecoder.decode(new byte[]{}, 100)).booleanValue());
        patchAdInfo.weakStyleShowTime = jSONObject.optLong(StringDecoder.decode(new byte[]{}, 65));
        patchAdInfo.strongStyleShowTime = jSONObject.optLong(StringDecoder.decode(new byte[]{}, 131));
    }

    /**
     * Fills the given object, or a new one when it is null, and returns it. Keys already present
     * are kept unless written over.
     */
    private static JSONObject toJsonInfo(AdStyleInfo.PlayDetailInfo.PatchAdInfo patchAdInfo, JSONObject jSONObject) {
        if (jSONObject == null) {
            jSONObject = new JSONObject();
        }
        // Each string is written only when it is non-null and non-empty. An empty field is omitted
        // and parses back as "".
        if (patchAdInfo.weakStyleIcon != null && !patchAdInfo.weakStyleIcon.equals("")) {
            JsonUtils.putValue(jSONObject, KeyedStringDecoder.decodeString(new byte[]{}, 14), patchAdInfo.weakStyleIcon);
        }
        if (patchAdInfo.weakStyleTitle != null && !patchAdInfo.weakStyleTitle.equals("")) {
            JsonUtils.putValue(jSONObject, StringDecoder.decode(new byte[]{}, 147), patchAdInfo.weakStyleTitle);
        }
        if (patchAdInfo.weakStyleDownloadingTitle != null && !patchAdInfo.weakStyleDownloadingTitle.equals("")) {
            JsonUtils.putValue(jSONObject, StringDecoder.decode(new byte[]{}, 205), patchAdInfo.weakStyleDownloadingTitle);
        }
        if (patchAdInfo.weakStyleAdMark != null && !patchAdInfo.weakStyleAdMark.equals("")) {
            JsonUtils.putValue(jSONObject, StringDecoder.decode(new byte[]{}, 243), patchAdInfo.weakStyleAdMark);
        }
        // Zero counts as unset. A weakStyleAppearTime of 0 is omitted, and optLong restores it as
        // 0 on parsing, so nothing is lost.
        if (patchAdInfo.weakStyleAppearTime != 0) {
            JsonUtils.putValue(jSONObject, KeyedStringDecoder.decodeString(new byte[]{}, 94), patchAdInfo.weakStyleAppearTime);
        }
        // The close flags are written even when false, because the parser's fallback for an absent
        // key need not be false.
        JsonUtils.putValue(jSONObject, KeyedStringDecoder.decodeString(new byte[]{}, 175), patchAdInfo.weakStyleEnableClose);
        // typePortrait follows the same rule as the times: 0 is left out and reads back as 0.
        if (patchAdInfo.typePortrait != 0) {
            JsonUtils.putValue(jSONObject, KeyedStringDecoder.decodeString(new byte[]{}, 161), patchAdInfo.typePortrait);
        }
        if (patchAdInfo.strongStyleCardUrl != null && !patchAdInfo.strongStyleCardUrl.equals("")) {
            JsonUtils.putValue(jSONObject, KeyedStringDecoder.decodeString(new byte[]{}, 71), patchAdInfo.strongStyleCardUrl);
        }
        if (patchAdInfo.strongStyleAppearTime != 0) {
            JsonUtils.putValue(jSONObject, StringDecoder.decode(new byte[]{}, 99), patchAdInfo.strongStyleAppearTime);
        }
        if (patchAdInfo.strongStyleTitle != null && !patchAdInfo.strongStyleTitle.equals("")) {
            JsonUtils.putValue(jSONObject, StringDecoder.decode(new byte[]{}, 99), patchAdInfo.strongStyleTitle);
        }
        if (patchAdInfo.strongStyleSubTitle != null && !patchAdInfo.strongStyleSubTitle.equals("")) {
            JsonUtils.putValue(jSONObject, StringDecoder.decode(new byte[]{}, 38), patchAdInfo.strongStyleSubTitle);
        }
        if (patchAdInfo.strongStyleAdMark != null && !patchAdInfo.strongStyleAdMark.equals("")) {
            JsonUtils.putValue(jSONObject, KeyedStringDecoder.decodeString(new byte[]{}, 85), patchAdInfo.strongStyleAdMark);
        }
        JsonUtils.putValue(jSONObject, StringDecoder.decode(new byte[]{}, 65), patchAdInfo.strongStyleEnableClose);
        // Show times, like appear times, are skipped when 0 and come back as 0 on parsing.
        if (patchAdInfo.weakStyleShowTime != 0) {
            JsonUtils.putValue(jSONObject, KeyedStringDecoder.decodeString(new byte[]{}, 98), patchAdInfo.weakStyleShowTime);
        }
        if (patchAdInfo.strongStyleShowTime != 0) {
            JsonUtils.putValue(jSONObject, KeyedStringDecoder.decodeString(new byte[]{}, 227), patchAdInfo.strongStyleShowTime);
        }
        return jSONObject;
    }
}
