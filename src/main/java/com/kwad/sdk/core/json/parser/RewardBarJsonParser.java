/*
 * Converts RewardInfoHolder.TitleBarInfo, one integer style plus nine text fields, between the
 * model and a JSONObject. parseJson and toJson cast the model and call readFields or writeFields,
 * which share no state. Given an object, reading leaves every text field as a non-null string, and
 * writing omits null or empty strings and a zero style. A model read back from its own output
 * therefore has the same values, except that a null string comes back as an empty one.
 */
package com.kwad.sdk.core.json.parser;

import com.chi.lp.StringDecoder;
import com.kwad.components.ad.reward.RewardInfoHolder;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser;
import com.kwad.sdk.utils.JsonUtils;

import protect.strings.runtime.codec.decoder.ByteStringDecoder;

import org.json.JSONObject;

// Maps RewardInfoHolder.TitleBarInfo to and from JSON; default values are not written.
public final class RewardBarJsonParser implements JsonParser {
    /**
     * When the object is null nothing is assigned, so all ten fields keep their prior values,
     * including any null strings.
     */
    private static void readFields(RewardInfoHolder.TitleBarInfo titleBarInfo, JSONObject jSONObject) {
        if (jSONObject == null) {
            return;
        }
        // optInt gives 0 both for a missing key and for a value it cannot read as a number.
        titleBarInfo.style = jSONObject.optInt(ByteStringDecoder.decodeString(new byte[]{}, 209));
        titleBarInfo.title = jSONObject.optString(StringDecoder.decode(new byte[]{}, 123));
        // optString yields "null" for JSON null values; store an empty string instead
        if (JSONObject.NULL.toString().equals(titleBarInfo.title)) {
            titleBarInfo.title = "";
        }
        // The same check as for title repeats for each later string; any value whose text is
        // exactly null, whether from a JSON null or from a literal string, ends up empty.
        titleBarInfo.subText = jSONObject.optString(ByteStringDecoder.decodeString(new byte[]{}, 58));
        if (JSONObject.NULL.toString().equals(titleBarInfo.subText)) {
            titleBarInfo.subText = "";
        }
        titleBarInfo.buttonText = jSONObject.optString(StringDecoder.decode(new byte[]{}, 48));
        if (JSONObject.NULL.toString().equals(titleBarInfo.buttonText)) {
            titleBarInfo.buttonText = "";
        }
        titleBarInfo.descText = jSONObject.optString(ByteStringDecoder.decodeString(new byte[]{}, 32));
        if (JSONObject.NULL.toString().equals(titleBarInfo.descText)) {
            titleBarInfo.descText = "";
        }
        titleBarInfo.actionText = jSONObject.optString(ByteStringDecoder.decodeString(new byte[]{}, 114));
        if (JSONObject.NULL.toString().equals(titleBarInfo.actionText)) {
            titleBarInfo.actionText = "";
        }
        titleBarInfo.iconUrl = jSONObject.optString(StringDecoder.decode(new byte[]{}, 74));
        if (JSONObject.NULL.toString().equals(titleBarInfo.iconUrl)) {
            titleBarInfo.iconUrl = "";
        }
        titleBarInfo.closeText = jSONObject.optString(StringDecoder.decode(new byte[]{}, 40));
        if (JSONObject.NULL.toString().equals(titleBarInfo.closeText)) {
            titleBarInfo.closeText = "";
        }
        titleBarInfo.hintText = jSONObject.optString(StringDecoder.decode(new byte[]{}, 181));
        if (JSONObject.NULL.toString().equals(titleBarInfo.hintText)) {
            titleBarInfo.hintText = "";
        }
        titleBarInfo.tipText = jSONObject.optString(ByteStringDecoder.decodeString(new byte[]{}, 145));
        if (JSONObject.NULL.toString().equals(titleBarInfo.tipText)) {
            titleBarInfo.tipText = "";
        }
    }

    /**
     * Fills the caller's object, or a fresh one when null, and returns it; keys already present
     * that this method does not write stay in place.
     */
    private static JSONObject writeFields(RewardInfoHolder.TitleBarInfo titleBarInfo, JSONObject jSONObject) {
        if (jSONObject == null) {
            jSONObject = new JSONObject();
        }
        // A style of 0 is skipped and reads back as 0 from optInt, so leaving it out changes
        // nothing on a round trip.
        if (titleBarInfo.style != 0) {
            JsonUtils.putValue(jSONObject, ByteStringDecoder.decodeString(new byte[]{}, 37), titleBarInfo.style);
        }
        // Strings are written only when non-null and non-empty; a title of null or "" adds no key,
        // and readFields later yields "" for it.
        if (titleBarInfo.title != null && !titleBarInfo.title.equals("")) {
            JsonUtils.putValue(jSONObject, StringDecoder.decode(new byte[]{}, 223), titleBarInfo.title);
        }
        if (titleBarInfo.subText != null && !titleBarInfo.subText.equals("")) {
            JsonUtils.putValue(jSONObject, ByteStringDecoder.decodeString(new byte[]{}, 90), titleBarInfo.subText);
        }
        if (titleBarInfo.buttonText != null && !titleBarInfo.buttonText.equals("")) {
            JsonUtils.putValue(jSONObject, ByteStringDecoder.decodeString(new byte[]{}, 110), titleBarInfo.buttonText);
        }
        if (titleBarInfo.descText != null && !titleBarInfo.descText.equals("")) {
            JsonUtils.putValue(jSONObject, StringDecoder.decode(new byte[]{}, 34), titleBarInfo.descText);
        }
        if (titleBarInfo.actionText != null && !titleBarInfo.actionText.equals("")) {
            JsonUtils.putValue(jSONObject, StringDecoder.decode(new byte[]{}, 160), titleBarInfo.actionText);
        }
        if (titleBarInfo.iconUrl != null && !titleBarInfo.iconUrl.equals("")) {
            JsonUtils.putValue(jSONObject, StringDecoder.decode(new byte[]{}, 41), titleBarInfo.iconUrl);
        }
        if (titleBarInfo.closeText != null && !titleBarInfo.closeText.equals("")) {
            JsonUtils.putValue(jSONObject, ByteStringDecoder.decodeString(new byte[]{}, 204), titleBarInfo.closeText);
        }
        if (titleBarInfo.hintText != null && !titleBarInfo.hintText.equals("")) {
            JsonUtils.putValue(jSONObject, ByteStringDecoder.decodeString(new byte[]{}, 165), titleBarInfo.hintText);
        }
        if (titleBarInfo.tipText != null && !titleBarInfo.tipText.equals("")) {
            JsonUtils.putValue(jSONObject, StringDecoder.decode(new byte[]{}, 43), titleBarInfo.tipText);
        }
        return jSONObject;
    }

    /**
     * The cast requires a RewardInfoHolder.TitleBarInfo; any other JsonModel throws
     * ClassCastException.
     */
    @Override
    public final void parseJson(JsonModel jsonModel, JSONObject jSONObject) {
        readFields((RewardInfoHolder.TitleBarInfo) jsonModel, jSONObject);
    }

    /**
     * A caller that passes its own object gets that same instance back with the non-default
     * entries added.
     */
    @Override
    public final JSONObject toJson(JsonModel jsonModel, JSONObject jSONObject) {
        return writeFields((RewardInfoHolder.TitleBarInfo) jsonModel, jSONObject);
    }
}
