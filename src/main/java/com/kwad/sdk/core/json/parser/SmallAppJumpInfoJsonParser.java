/*
 * Converts the three string fields of AdInfo.SmallAppJumpInfo to and from a JSONObject. parseJson
 * and toJson cast the model and call stateless static helpers.
 */
package com.kwad.sdk.core.json.parser;

import com.chi.lp.StringDecoder;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser;
import com.kwad.sdk.core.response.model.AdInfo;
import com.kwad.sdk.utils.JsonUtils;

import strings.codec.util.text.decoder.TextDecoder;

import org.json.JSONObject;

public final class SmallAppJumpInfoJsonParser
implements JsonParser {
    /**
     * With a null object nothing is touched and the fields keep their previous values. Otherwise
     * each field is overwritten, and a missing key gives an empty string.
     */
    private static void parseSmallAppJumpInfoJson(AdInfo.SmallAppJumpInfo smallAppJumpInfo, JSONObject json) {
        if (json == null) {
            return;
        }
        smallAppJumpInfo.smallAppJumpUrl = json.optString(TextDecoder.decode(new byte[]{}, 241));
        // A JSON null arrives from optString as the text of JSONObject.NULL and is stored as an
        // empty string instead.
        if (JSONObject.NULL.toString().equals(smallAppJumpInfo.smallAppJumpUrl)) {
            smallAppJumpInfo.smallAppJumpUrl = "";
        }
        smallAppJumpInfo.originId = json.optString(TextDecoder.decode(new byte[]{}, 237));
        if (JSONObject.NULL.toString().equals(smallAppJumpInfo.originId)) {
            smallAppJumpInfo.originId = "";
        }
        smallAppJumpInfo.mediaSmallAppId = json.optString(StringDecoder.decode(new byte[]{}, 164));
        if (JSONObject.NULL.toString().equals(smallAppJumpInfo.mediaSmallAppId)) {
            smallAppJumpInfo.mediaSmallAppId = "";
        }
    }

    /**
     * Keys go into the caller's object when one is given, otherwise into a new one. The instance
     * written to is returned.
     */
    private static JSONObject buildSmallAppJumpInfoJson(AdInfo.SmallAppJumpInfo smallAppJumpInfo, JSONObject json) {
        if (json == null) {
            json = new JSONObject();
        }
        // Only non-empty strings are written, so an empty or null field leaves no key, which
        // optString would read as an empty string.
        if (smallAppJumpInfo.smallAppJumpUrl != null && !smallAppJumpInfo.smallAppJumpUrl.equals("")) {
            JsonUtils.putValue(json, StringDecoder.decode(new byte[]{}, 12), smallAppJumpInfo.smallAppJumpUrl);
        }
        if (smallAppJumpInfo.originId != null && !smallAppJumpInfo.originId.equals("")) {
            JsonUtils.putValue(json, StringDecoder.decode(new byte[]{}, 70), smallAppJumpInfo.originId);
        }
        if (smallAppJumpInfo.mediaSmallAppId != null && !smallAppJumpInfo.mediaSmallAppId.equals("")) {
            JsonUtils.putValue(json, StringDecoder.decode(new byte[]{}, 17), smallAppJumpInfo.mediaSmallAppId);
        }
        return json;
    }

    @Override
    public final void parseJson(JsonModel model, JSONObject json) {
        SmallAppJumpInfoJsonParser.parseSmallAppJumpInfoJson((AdInfo.SmallAppJumpInfo) model, json);
    }

    @Override
    public final JSONObject toJson(JsonModel model, JSONObject json) {
        return SmallAppJumpInfoJsonParser.buildSmallAppJumpInfoJson((AdInfo.SmallAppJumpInfo) model, json);
    }
}
