/*
 * Maps an ActivityInfo's two integer fields to and from a JSONObject, with parseJson and toJson
 * casting the model and handing it to private static helpers; passing any other model type throws
 * ClassCastException.
 */
package com.kwad.sdk.core.json.parser;

import com.chi.lp.StringDecoder;
import com.kwad.sdk.contentalliance.coupon.model.ActivityInfo;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser;
import com.kwad.sdk.utils.JsonUtils;

import encoded.strings.codec.text.decoder.TextDecoder;

import org.json.JSONObject;

public final class ActivityInfoParser  implements JsonParser {

    private static void parseActivityInfo(ActivityInfo activityInfo, JSONObject json) {
        if (json == null) {
            return;
        }
        // optInt gives 0 for an absent or non-numeric key, so a missing field overwrites any
        // earlier value with 0.
        activityInfo.actTypeId = json.optInt(StringDecoder.decode(new byte[]{}, 207));
        activityInfo.sceneTypeId = json.optInt(StringDecoder.decode(new byte[]{}, 19));
    }

    private static JSONObject toActivityInfoJson(ActivityInfo activityInfo, JSONObject json) {
        if (json == null) {
            json = new JSONObject();
        }
        int actTypeId = activityInfo.actTypeId;
        // Zero is left out because reading an absent key already yields 0, so omitting it matches
        // what parsing would produce.
        if (actTypeId != 0) {
            JsonUtils.putValue(json, StringDecoder.decode(new byte[]{}, 171), actTypeId);
        }
        int sceneTypeId = activityInfo.sceneTypeId;
        if (sceneTypeId != 0) {
            JsonUtils.putValue(json, TextDecoder.decode(new byte[]{}, 173), sceneTypeId);
        }
        return json;
    }

    @Override
    public final void parseJson(JsonModel model, JSONObject json) {
        parseActivityInfo((ActivityInfo) model, json);
    }

    @Override
    public final JSONObject toJson(JsonModel model, JSONObject json) {
        return toActivityInfoJson((ActivityInfo) model, json);
    }
}
