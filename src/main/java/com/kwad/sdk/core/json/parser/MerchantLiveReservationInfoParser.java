/*
 * Converts a merchant live-reservation model to and from JSON: parseJson and toJson cast the
 * generic JsonModel and hand it to the private readFields or writeFields. Reading overwrites every
 * field from the object. It turns the text form of JSONObject.NULL into an empty string, rebuilds
 * the URL list, and lets the nested play-end card parse its own sub-object. Writing leaves out
 * fields at their defaults (null or empty strings, zero, false), so the output holds only values
 * that are set. The list and the nested card are passed to JsonUtils without a check.
 */
package com.kwad.sdk.core.json.parser;

import com.chi.lp.StringDecoder;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser;
import com.kwad.sdk.core.response.model.AdMatrixInfo;
import com.kwad.sdk.utils.JsonUtils;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

import protect.strings.codec.text.decode.TextDecoder;

public final class MerchantLiveReservationInfoParser implements JsonParser {
    /**
     * A null object leaves the model untouched. Otherwise each field is overwritten, so a missing
     * key resets strings to empty, the count to 0 and the flags to false, which are the org.json
     * opt defaults.
     */
    private static void readFields(AdMatrixInfo.MerchantLiveReservationInfo merchantLiveReservationInfo, JSONObject json) {
        if (json == null) {
            return;
        }
        merchantLiveReservationInfo.title = json.optString(StringDecoder.decode(new byte[]{}, 4));
        // optString can return the text "null" for a JSON null value; mapping it back to empty
        // keeps such values from showing up as the word "null".
        if (JSONObject.NULL.toString().equals(merchantLiveReservationInfo.title)) {
            merchantLiveReservationInfo.title = "";
        }
        merchantLiveReservationInfo.userHeadUrl = json.optString(StringDecoder.decode(new byte[]{}, 243));
        if (JSONObject.NULL.toString().equals(merchantLiveReservationInfo.userHeadUrl)) {
            merchantLiveReservationInfo.userHeadUrl = "";
        }
        merchantLiveReservationInfo.bookUserCount = json.optInt(StringDecoder.decode(new byte[]{}, 89));
        merchantLiveReservationInfo.liveStartTime = json.optString(StringDecoder.decode(new byte[]{}, 160));
        if (JSONObject.NULL.toString().equals(merchantLiveReservationInfo.liveStartTime)) {
            merchantLiveReservationInfo.liveStartTime = "";
        }
        merchantLiveReservationInfo.displayWeakCard = json.optBoolean(TextDecoder.decode(new byte[]{}, 65));
        // The list is replaced on every read, so entries from an earlier parse never pile up, and
        // a missing array still leaves an empty list rather than null.
        merchantLiveReservationInfo.bookUserUrlList = new ArrayList();
        JSONArray urlArray = json.optJSONArray(StringDecoder.decode(new byte[]{}, 178));
        if (urlArray != null) {
            for (int i = 0; i < urlArray.length(); i++) {
                // Elements must be strings: a number in the array makes this cast throw
                // ClassCastException.
                merchantLiveReservationInfo.bookUserUrlList.add((String) urlArray.opt(i));
            }
        }
        merchantLiveReservationInfo.displayBookCount = json.optBoolean(StringDecoder.decode(new byte[]{}, 115));
        // A fresh card is created on every read, even when the nested object is absent, in which
        // case its parseJson receives null.
        merchantLiveReservationInfo.playEndCard = new AdMatrixInfo.MerchantLiveReservationInfo.LiveReservationPlayEndInfo();
        merchantLiveReservationInfo.playEndCard.parseJson(json.optJSONObject(StringDecoder.decode(new byte[]{}, 131)));
    }

    /**
     * A null target is replaced by a new JSONObject, so callers always get back the filled object;
     * a target they pass in is changed in place.
     */
    private static JSONObject writeFields(AdMatrixInfo.MerchantLiveReservationInfo merchantLiveReservationInfo, JSONObject json) {
        if (json == null) {
            json = new JSONObject();
        }
        // Null and empty strings are both skipped, so a field that read back as empty is left out
        // rather than written as an empty value.
        if (merchantLiveReservationInfo.title != null && !merchantLiveReservationInfo.title.equals("")) {
            JsonUtils.putValue(json, StringDecoder.decode(new byte[]{}, 45), merchantLiveReservationInfo.title);
        }
        if (merchantLiveReservationInfo.userHeadUrl != null && !merchantLiveReservationInfo.userHeadUrl.equals("")) {
            JsonUtils.putValue(json, TextDecoder.decode(new byte[]{}, 152), merchantLiveReservationInfo.userHeadUrl);
        }
        // Zero counts as unset: a count of 0 is not written and reads back as 0 through optInt's
        // default, so the round trip still holds.
        if (merchantLiveReservationInfo.bookUserCount != 0) {
            JsonUtils.putValue(json, TextDecoder.decode(new byte[]{}, 219), merchantLiveReservationInfo.bookUserCount);
        }
        if (merchantLiveReservationInfo.liveStartTime != null && !merchantLiveReservationInfo.liveStartTime.equals("")) {
            JsonUtils.putValue(json, TextDecoder.decode(new byte[]{}, 123), merchantLiveReservationInfo.liveStartTime);
        }
        if (merchantLiveReservationInfo.displayWeakCard) {
            JsonUtils.putValue(json, TextDecoder.decode(new byte[]{}, 132), merchantLiveReservationInfo.displayWeakCard);
        }
        JsonUtils.putValue(json, StringDecoder.decode(new byte[]{}, 31), merchantLiveReservationInfo.bookUserUrlList);
        if (merchantLiveReservationInfo.displayBookCount) {
            JsonUtils.putValue(json, StringDecoder.decode(new byte[]{}, 64), merchantLiveReservationInfo.displayBookCount);
        }
        JsonUtils.putModel(json, StringDecoder.decode(new byte[]{}, 122), merchantLiveReservationInfo.playEndCard);
        return json;
    }

    @Override
    public final void parseJson(JsonModel model, JSONObject json) {
        // The model must be a MerchantLiveReservationInfo; any other JsonModel makes the cast
        // throw ClassCastException.
        readFields((AdMatrixInfo.MerchantLiveReservationInfo) model, json);
    }

    @Override
    public final JSONObject toJson(JsonModel model, JSONObject json) {
        return writeFields((AdMatrixInfo.MerchantLiveReservationInfo) model, json);
    }
}
