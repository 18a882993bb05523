/*
 * Maps a LandingPageInfo model, including its nested LandingPageExtra, to and from JSON. The page
 * type and URL are flat fields: on write a zero or empty value is skipped, and on read a missing
 * key gives the default. The extra is a JSON model of its own. Reading passes the nested object to
 * the extra's parseJson, and writing delegates the extra to JsonUtils.putJsonModel.
 */
package com.kwad.sdk.core.json.parser;

import app.strings.codec.runtime.core.StringDecoder;

import com.chi.lp.ByteStrings;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser;
import com.kwad.sdk.core.webview.impl.template.LandingPageExtra;
import com.kwad.sdk.core.webview.impl.template.LandingPageInfo;
import com.kwad.sdk.utils.JsonUtils;

import org.json.JSONObject;

public final class LandingPageInfoHandler implements JsonParser {
    @Override
    public final void parseJson(JsonModel jsonModel, JSONObject jSONObject) {
        fromJson((LandingPageInfo) jsonModel, jSONObject);
    }

    @Override
    public final JSONObject toJson(JsonModel jsonModel, JSONObject jSONObject) {
        return toJson((LandingPageInfo) jsonModel, jSONObject);
    }

    private static void fromJson(LandingPageInfo landingPageInfo, JSONObject jSONObject) {
        if (jSONObject == null) {
            return;
        }
        landingPageInfo.pageType = jSONObject.optInt(StringDecoder.decode(new byte[]{}, 236));
        landingPageInfo.url = jSONObject.optString(StringDecoder.decode(new byte[]{}, 127));
        if (JSONObject.NULL.toString().equals(landingPageInfo.url)) {
            landingPageInfo.url = "";
        }
        // Every read replaces the extra with a new instance, so earlier values are dropped even
        // when the JSON has no nested object. In that case, or when the value is not an object,
        // optJSONObject passes null.
        LandingPageExtra landingPageExtra = new LandingPageExtra();
        landingPageInfo.extra = landingPageExtra;
        landingPageExtra.parseJson(jSONObject.optJSONObject(ByteStrings.decode(new byte[]{}, 8)));
    }

    private static JSONObject toJson(LandingPageInfo landingPageInfo, JSONObject jSONObject) {
        if (jSONObject == null) {
            jSONObject = new JSONObject();
        }
        // A pageType of 0 is omitted, which matches the 0 that optInt returns on read.
        if (landingPageInfo.pageType != 0) {
            JsonUtils.putValue(jSONObject, ByteStrings.decode(new byte[]{}, 192), landingPageInfo.pageType);
        }
        String str = landingPageInfo.url;
        if (!(str == null || str.equals(""))) {
            JsonUtils.putValue(jSONObject, ByteStrings.decode(new byte[]{}, 82), landingPageInfo.url);
        }
        // The extra is passed on with no check here, so whether anything is written for it depends
        // on putJsonModel.
        JsonUtils.putJsonModel(jSONObject, ByteStrings.decode(new byte[]{}, 144), landingPageInfo.extra);
        return jSONObject;
    }
}
