/*
 * Moves a rectangle between a LandingPageExtra and JSON, with x and y as doubles and width and
 * height as ints. parseJson sets all four fields whenever an object is given. toJson puts only the
 * non-zero ones, into the caller's object or a new one, and returns it.
 */
package com.kwad.sdk.core.json.parser;

import com.chi.lp.StringDecoder;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser;
import com.kwad.sdk.core.webview.impl.template.LandingPageExtra;
import com.kwad.sdk.utils.JsonUtils;

import obfuscation.runtime.codec.text.decoder.ByteStringDecoder;

import org.json.JSONObject;

public final class WebViewRectParser implements JsonParser {
    @Override
    public final void parseJson(JsonModel jsonModel, JSONObject jsonObject) {
        LandingPageExtra landingPageExtra = (LandingPageExtra) jsonModel;
        if (jsonObject == null) {
            return;
        }
        // optDouble with no fallback gives NaN, not 0, for a missing or non-numeric coordinate.
        landingPageExtra.x = jsonObject.optDouble(ByteStringDecoder.decode(new byte[]{}, 221));
        landingPageExtra.y = jsonObject.optDouble(ByteStringDecoder.decode(new byte[]{}, 148));
        // The size fields fall back to 0 instead.
        landingPageExtra.width = jsonObject.optInt(ByteStringDecoder.decode(new byte[]{}, 63));
        landingPageExtra.height = jsonObject.optInt(ByteStringDecoder.decode(new byte[]{}, 80));
    }

    @Override
    public final JSONObject toJson(JsonModel jsonModel, JSONObject jsonObject) {
        LandingPageExtra landingPageExtra = (LandingPageExtra) jsonModel;
        if (jsonObject == null) {
            jsonObject = new JSONObject();
        }
        // An exact comparison with 0.0: a coordinate of 0.0 or -0.0 is skipped, and any other
        // value is written.
        if (landingPageExtra.x != 0.0d) {
            JsonUtils.putValue(jsonObject, ByteStringDecoder.decode(new byte[]{}, 10), landingPageExtra.x);
        }
        if (landingPageExtra.y != 0.0d) {
            JsonUtils.putValue(jsonObject, ByteStringDecoder.decode(new byte[]{}, 246), landingPageExtra.y);
        }
        if (landingPageExtra.width != 0) {
            JsonUtils.putValue(jsonObject, StringDecoder.decode(new byte[]{}, 167), landingPageExtra.width);
        }
        if (landingPageExtra.height != 0) {
            JsonUtils.putValue(jsonObject, StringDecoder.decode(new byte[]{}, 124), landingPageExtra.height);
        }
        return jsonObject;
    }
}
