/*
 * Maps the single integer field actionbarCardType of a live-type model to and from a JSON object.
 */
package com.kwad.sdk.core.json.parser;

import com.chi.lp.StringDecoder;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser;
import com.kwad.sdk.core.response.model.AdInfo;
import com.kwad.sdk.utils.JsonUtils;

import org.json.JSONObject;

public final class AdLiveTypeParser implements JsonParser {
    @Override
    public final void parseJson(JsonModel model, JSONObject object) {
        parseType((AdInfo.AdLiveTypeInfo) model, object);
    }

    @Override
    public final JSONObject toJson(JsonModel model, JSONObject object) {
        return writeType((AdInfo.AdLiveTypeInfo) model, object);
    }

    private static void parseType(AdInfo.AdLiveTypeInfo typeInfo, JSONObject object) {
        if (object == null) {
            return;
        }
        // optInt gives 0 when the key is missing or not numeric, so an absent card type reads as
        // 0.
        typeInfo.actionbarCardType = object.optInt(StringDecoder.decode(new byte[]{}, 50));
    }

    private static JSONObject writeType(AdInfo.AdLiveTypeInfo typeInfo, JSONObject object) {
        if (object == null) {
            object = new JSONObject();
        }
        // Zero is not written, which matches the 0 that optInt yields on read when the key is
        // absent.
        if (typeInfo.actionbarCardType != 0) {
            JsonUtils.putValue(object, StringDecoder.decode(new byte[]{}, 172), typeInfo.actionbarCardType);
        }
        return object;
    }
}
