/*
 * Converts the single int preLandingPageShowType of AdMatrixInfo.PreLandingPageTKInfo to and from
 * a JSONObject. parseJson and toJson cast the generic model and delegate to two static helpers.
 * Unlike plain optInt fields, a missing key falls back to a number parsed from decoded text, so
 * the write side always emits the value.
 */
package com.kwad.sdk.core.json.parser;

import com.chi.lp.StringCipher;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser;
import com.kwad.sdk.core.response.model.AdMatrixInfo;
import com.kwad.sdk.utils.JsonUtils;

import stringcrypt.runtime.codec.decoder.impl.StringDecoder;

import org.json.JSONObject;

public final class PreLandingPageTKJsonParser implements JsonParser {
    @Override
    public final void parseJson(JsonModel model, JSONObject json) {
        fillFromJson((AdMatrixInfo.PreLandingPageTKInfo) model, json);
    }

    @Override
    public final JSONObject toJson(JsonModel model, JSONObject json) {
        return writeToJson((AdMatrixInfo.PreLandingPageTKInfo) model, json);
    }

    private static void fillFromJson(AdMatrixInfo.PreLandingPageTKInfo preLandingPageTKInfo, JSONObject json) {
        // A null json leaves preLandingPageShowType unchanged.
        if (json == null) {
            return;
        }
        // The fallback is parsed on every call, even when the key exists; new Integer throws
        // NumberFormatException if the decoded text is not a decimal number.
        preLandingPageTKInfo.preLandingPageShowType = json.optInt(StringCipher.decode(new byte[]{}, 17), new Integer(StringCipher.decode(new byte[]{}, 74)).intValue());
    }

    private static JSONObject writeToJson(AdMatrixInfo.PreLandingPageTKInfo preLandingPageTKInfo, JSONObject json) {
        if (json == null) {
            json = new JSONObject();
        }
        // Written even when zero, so an explicit 0 is kept instead of turning into the decoded
        // fallback on the next read.
        JsonUtils.putValue(json, StringDecoder.decode(new byte[]{}, 162), preLandingPageTKInfo.preLandingPageShowType);
        return json;
    }
}
