/*
 * Converts AdLabelImpl to and from JSON with keys decoded at runtime. parseJson reads two ints,
 * five strings and one long from a non-null object, and maps JSON null strings to empty. toJson
 * writes into the given object, or a new one, and skips zero numbers and null or empty strings.
 * Zeros and empty strings therefore round-trip as absent keys, and they read back as the same
 * defaults.
 */
package com.kwad.sdk.core.json.parser;

import app.strings.codec.text.decoding.TextDecoder;

import com.chi.lp.StringDecoder;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser;
import com.kwad.sdk.internal.api.AdLabelImpl;
import com.kwad.sdk.utils.JsonUtils;

import org.json.JSONObject;

public final class AdLabelJsonParser implements JsonParser {
    @Override
    public final void parseJson(JsonModel jsonModel, JSONObject json) {
        // Throws ClassCastException if the model is not an AdLabelImpl.
        parseFields((AdLabelImpl) jsonModel, json);
    }

    @Override
    public final JSONObject toJson(JsonModel jsonModel, JSONObject json) {
        return toJsonFields((AdLabelImpl) jsonModel, json);
    }

    private static void parseFields(AdLabelImpl adLabelImpl, JSONObject json) {
        // With a null object nothing is touched, so earlier field values stay.
        if (json != null) {
            // Missing or non-numeric age and gender come back as 0.
            adLabelImpl.thirdAge = json.optInt(StringDecoder.decode(new byte[]{}, 18));
            adLabelImpl.thirdGender = json.optInt(TextDecoder.decode(new byte[]{}, 150));
            adLabelImpl.thirdInterest = json.optString(TextDecoder.decode(new byte[]{}, 68));
            // Each string field goes through the same step: optString gives "null" for a JSON
            // null, and that is stored as empty.
            if (JSONObject.NULL.toString().equals(adLabelImpl.thirdInterest)) {
                adLabelImpl.thirdInterest = "";
            }
            adLabelImpl.prevTitle = json.optString(StringDecoder.decode(new byte[]{}, 210));
            if (JSONObject.NULL.toString().equals(adLabelImpl.prevTitle)) {
                adLabelImpl.prevTitle = "";
            }
            adLabelImpl.postTitle = json.optString(TextDecoder.decode(new byte[]{}, 131));
            if (JSONObject.NULL.toString().equals(adLabelImpl.postTitle)) {
                adLabelImpl.postTitle = "";
            }
            adLabelImpl.historyTitle = json.optString(TextDecoder.decode(new byte[]{}, 79));
            if (JSONObject.NULL.toString().equals(adLabelImpl.historyTitle)) {
                adLabelImpl.historyTitle = "";
            }
            adLabelImpl.channel = json.optString(StringDecoder.decode(new byte[]{}, 186));
            if (JSONObject.NULL.toString().equals(adLabelImpl.channel)) {
                adLabelImpl.channel = "";
            }
            // The bid floor is read as a long. A missing key gives 0, which toJson later omits.
            adLabelImpl.cpmBidFloor = json.optLong(StringDecoder.decode(new byte[]{}, 185));
        }
    }

    private static JSONObject toJsonFields(AdLabelImpl adLabelImpl, JSONObject json) {
        // Creates the target when none is given, so the return value is never null.
        if (json == null) {
            json = new JSONObject();
        }
        // The int fields are written only when non-zero. Age 0 or gender 0 produces no key.
        if (adLabelImpl.thirdAge != 0) {
            JsonUtils.putValue(json, TextDecoder.decode(new byte[]{}, 202), adLabelImpl.thirdAge);
        }
        if (adLabelImpl.thirdGender != 0) {
            JsonUtils.putValue(json, TextDecoder.decode(new byte[]{}, 93), adLabelImpl.thirdGender);
        }
        String thirdInterest = adLabelImpl.thirdInterest;
        // The five strings are written only when non-null and non-empty, so an empty title and a
        // missing title look the same in the output.
        if (thirdInterest != null && !thirdInterest.equals("")) {
            JsonUtils.putValue(json, TextDecoder.decode(new byte[]{}, 1), adLabelImpl.thirdInterest);
        }
        String prevTitle = adLabelImpl.prevTitle;
        if (prevTitle != null && !prevTitle.equals("")) {
            JsonUtils.putValue(json, TextDecoder.decode(new byte[]{}, 11), adLabelImpl.prevTitle);
        }
        String postTitle = adLabelImpl.postTitle;
        if (postTitle != null && !postTitle.equals("")) {
            JsonUtils.putValue(json, StringDecoder.decode(new byte[]{}, 103), adLabelImpl.postTitle);
        }
        String historyTitle = adLabelImpl.historyTitle;
        if (historyTitle != null && !historyTitle.equals("")) {
            JsonUtils.putValue(json, StringDecoder.decode(new byte[]{}, 190), adLabelImpl.historyTitle);
        }
        String channel = adLabelImpl.channel;
        if (channel != null && !channel.equals("")) {
            JsonUtils.putValue(json, TextDecoder.decode(new byte[]{}, 161), adLabelImpl.channel);
        }
        // A zero bid floor is left out. Any other long, negative ones included, is written.
        if (adLabelImpl.cpmBidFloor != 0) {
            JsonUtils.putValue(json, StringDecoder.decode(new byte[]{}, 198), adLabelImpl.cpmBidFloor);
        }
        return json;
    }
}
