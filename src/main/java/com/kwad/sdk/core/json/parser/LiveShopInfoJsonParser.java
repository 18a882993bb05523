/*
 * Converts the live-shop item info model nested in WebCardRegisterLiveShopListener to and from
 * JSON with runtime-decoded keys. parseJson reads an int status and three strings from a non-null
 * object, with 0 for missing numbers and empty for missing or JSON null strings. toJson writes
 * into the given object, or a new one, and omits a zero status and null or empty strings. Default
 * values are therefore never serialized, and they parse back as the same defaults.
 */
package com.kwad.sdk.core.json.parser;

import app.strings.codec.text.decoding.TextDecoder;

import com.chi.lp.StringDecoder;
import com.kwad.components.core.webview.jshandler.WebCardRegisterLiveShopListener;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser;
import com.kwad.sdk.utils.JsonUtils;

import org.json.JSONObject;

public final class LiveShopInfoJsonParser implements JsonParser {
    @Override
    public final void parseJson(JsonModel jsonModel, JSONObject json) {
        // The cast fails with ClassCastException for any other model type.
        parseFields((WebCardRegisterLiveShopListener.AdLiveItemShopInfo) jsonModel, json);
    }

    @Override
    public final JSONObject toJson(JsonModel jsonModel, JSONObject json) {
        return toJsonFields((WebCardRegisterLiveShopListener.AdLiveItemShopInfo) jsonModel, json);
    }

    private static void parseFields(WebCardRegisterLiveShopListener.AdLiveItemShopInfo adLiveItemShopInfo, JSONObject json) {
        // A null object leaves all four fields unchanged.
        if (json != null) {
            // A missing or non-numeric status reads as 0.
            adLiveItemShopInfo.status = json.optInt(TextDecoder.decode(new byte[]{}, 218));
            adLiveItemShopInfo.title = json.optString(StringDecoder.decode(new byte[]{}, 68));
            // The title, url and price each map optString's "null" text for JSON null to empty.
            // Price is kept as a string, not parsed as a number.
            if (JSONObject.NULL.toString().equals(adLiveItemShopInfo.title)) {
                adLiveItemShopInfo.title = "";
            }
            adLiveItemShopInfo.url = json.optString(TextDecoder.decode(new byte[]{}, 76));
            if (JSONObject.NULL.toString().equals(adLiveItemShopInfo.url)) {
                adLiveItemShopInfo.url = "";
            }
            adLiveItemShopInfo.price = json.optString(TextDecoder.decode(new byte[]{}, 161));
            if (JSONObject.NULL.toString().equals(adLiveItemShopInfo.price)) {
                adLiveItemShopInfo.price = "";
            }
        }
    }

    private static JSONObject toJsonFields(WebCardRegisterLiveShopListener.AdLiveItemShopInfo adLiveItemShopInfo, JSONObject json) {
        // A null target is replaced with a new object, so the method never returns null.
        if (json == null) {
            json = new JSONObject();
        }
        // Status 0 is omitted, so it comes back as 0 on the next parse.
        if (adLiveItemShopInfo.status != 0) {
            JsonUtils.putValue(json, TextDecoder.decode(new byte[]{}, 230), adLiveItemShopInfo.status);
        }
        String title = adLiveItemShopInfo.title;
        // Each string is written only when non-null and non-empty. An empty url produces no key.
        if (title != null && !title.equals("")) {
            JsonUtils.putValue(json, TextDecoder.decode(new byte[]{}, 104), adLiveItemShopInfo.title);
        }
        String url = adLiveItemShopInfo.url;
        if (url != null && !url.equals("")) {
            JsonUtils.putValue(json, StringDecoder.decode(new byte[]{}, 131), adLiveItemShopInfo.url);
        }
        String price = adLiveItemShopInfo.price;
        if (price != null && !price.equals("")) {
            JsonUtils.putValue(json, StringDecoder.decode(new byte[]{}, 111), adLiveItemShopInfo.price);
        }
        return json;
    }
}
