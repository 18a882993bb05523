/*
 * Maps AdInfo.AdShowVideoH5Info, a page-type int and three boolean flags, to and from JSON via the
 * JsonParser methods, which cast the model and call private static helpers. Reading uses optInt
 * and optBoolean, so absent or mistyped keys become 0 or false. Writing omits exactly those
 * default values, so the output holds only the fields that are set.
 */
package com.kwad.sdk.core.json.parser;

import com.chi.lp.StringDecoder;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser;
import com.kwad.sdk.core.response.model.AdInfo;

import protect.strings.runtime.cipher.decode.TextDecoder;

import org.json.JSONObject;

/**
 * Reads and writes the fields of {@link AdInfo.AdShowVideoH5Info} from and to JSON.
 */
public final class AdShowVideoH5InfoJsonParser implements JsonParser {
    private static void parseFields(AdInfo.AdShowVideoH5Info adShowVideoH5Info, JSONObject jsonObject) {
        // A null source leaves the four fields as they were.
        if (jsonObject == null) {
            return;
        }
        adShowVideoH5Info.showPageType = jsonObject.optInt(StringDecoder.decode(new byte[]{}, 202));
        adShowVideoH5Info.videoAutoLoopAtH5 = jsonObject.optBoolean(StringDecoder.decode(new byte[]{}, 92));
        adShowVideoH5Info.videoMutedAtH5 = jsonObject.optBoolean(StringDecoder.decode(new byte[]{}, 87));
        adShowVideoH5Info.videoClickAtH5 = jsonObject.optBoolean(StringDecoder.decode(new byte[]{}, 97));
    }

    private static JSONObject buildJson(AdInfo.AdShowVideoH5Info adShowVideoH5Info, JSONObject jsonObject) {
        if (jsonObject == null) {
            jsonObject = new JSONObject();
        }
        // Zero and false count as unset. An object with page type 0 and no flag set adds no keys
        // and returns the given or new object as it was.
        if (adShowVideoH5Info.showPageType != 0) {
            com.kwad.sdk.utils.JsonUtils.putValue(jsonObject, TextDecoder.decode(new byte[]{}, 148), adShowVideoH5Info.showPageType);
        }
        if (adShowVideoH5Info.videoAutoLoopAtH5) {
            com.kwad.sdk.utils.JsonUtils.putValue(jsonObject, StringDecoder.decode(new byte[]{}, 62), adShowVideoH5Info.videoAutoLoopAtH5);
        }
        if (adShowVideoH5Info.videoMutedAtH5) {
            com.kwad.sdk.utils.JsonUtils.putValue(jsonObject, TextDecoder.decode(new byte[]{}, 48), adShowVideoH5Info.videoMutedAtH5);
        }
        if (adShowVideoH5Info.videoClickAtH5) {
            com.kwad.sdk.utils.JsonUtils.putValue(jsonObject, StringDecoder.decode(new byte[]{}, 205), adShowVideoH5Info.videoClickAtH5);
        }
        return jsonObject;
    }

    @Override
    public final void parseJson(JsonModel jsonModel, JSONObject jsonObject) {
        // A model of another type fails the cast with ClassCastException.
        parseFields((AdInfo.AdShowVideoH5Info) jsonModel, jsonObject);
    }

    @Override
    public final JSONObject toJson(JsonModel jsonModel, JSONObject jsonObject) {
        return buildJson((AdInfo.AdShowVideoH5Info) jsonModel, jsonObject);
    }
}
