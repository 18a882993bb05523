/*
 * Converts a WebCardVideoPositionHandler.VideoPosition to and from a JSONObject. The model holds
 * four double ratios and five int measures, including a border radius. parseJson and toJson cast
 * the generic model and delegate to static helpers. Parsing assigns all nine fields from a
 * non-null object. Serializing adds each field that is not zero to the given object or to a fresh
 * one.
 */
package com.kwad.sdk.core.json.parser;

import com.chi.lp.StringDecoder;
import com.kwad.components.core.webview.jshandler.WebCardVideoPositionHandler;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser;
import com.kwad.sdk.utils.JsonUtils;

import protect.strings.runtime.codec.impl.StringDecryptor;

import org.json.JSONObject;

public final class VideoPositionJsonParser implements JsonParser {
    @Override
    public final void parseJson(JsonModel jsonModel, JSONObject jsonObject) {
        parse((WebCardVideoPositionHandler.VideoPosition) jsonModel, jsonObject);
    }

    @Override
    public final JSONObject toJson(JsonModel jsonModel, JSONObject jsonObject) {
        return serialize((WebCardVideoPositionHandler.VideoPosition) jsonModel, jsonObject);
    }

    private static void parse(WebCardVideoPositionHandler.VideoPosition videoPosition, JSONObject jsonObject) {
        // When the object is null, the existing position values are kept.
        if (jsonObject == null) {
            return;
        }
        // optDouble falls back to NaN, not 0.0, when a key is absent or cannot be read as a
        // number, so the ratio fields can hold NaN after parsing.
        videoPosition.leftMarginRation = jsonObject.optDouble(StringDecryptor.decode(new byte[]{}, 216));
        videoPosition.topMarginRation = jsonObject.optDouble(StringDecoder.decode(new byte[]{}, 239));
        videoPosition.widthRation = jsonObject.optDouble(StringDecoder.decode(new byte[]{}, 184));
        videoPosition.heightWidthRation = jsonObject.optDouble(StringDecryptor.decode(new byte[]{}, 174));
        // The five integer measures use optInt, which yields 0 for a missing key and truncates
        // fractional numbers. For example, 12.8 becomes 12.
        videoPosition.leftMargin = jsonObject.optInt(StringDecryptor.decode(new byte[]{}, 95));
        videoPosition.topMargin = jsonObject.optInt(StringDecryptor.decode(new byte[]{}, 252));
        videoPosition.width = jsonObject.optInt(StringDecryptor.decode(new byte[]{}, 32));
        videoPosition.height = jsonObject.optInt(StringDecryptor.decode(new byte[]{}, 143));
        videoPosition.borderRadius = jsonObject.optInt(StringDecryptor.decode(new byte[]{}, 58));
    }

    private static JSONObject serialize(WebCardVideoPositionHandler.VideoPosition videoPosition, JSONObject jsonObject) {
        if (jsonObject == null) {
            jsonObject = new JSONObject();
        }
        // The ratios are compared with 0.0 exactly. NaN is unequal to 0.0, so a NaN ratio passes
        // this check and is handed to putValue.
        if (videoPosition.leftMarginRation != 0.0d) {
            JsonUtils.putValue(jsonObject, StringDecryptor.decode(new byte[]{}, 200), videoPosition.leftMarginRation);
        }
        if (videoPosition.topMarginRation != 0.0d) {
            JsonUtils.putValue(jsonObject, StringDecryptor.decode(new byte[]{}, 68), videoPosition.topMarginRation);
        }
        if (videoPosition.widthRation != 0.0d) {
            JsonUtils.putValue(jsonObject, StringDecryptor.decode(new byte[]{}, 73), videoPosition.widthRation);
        }
        if (videoPosition.heightWidthRation != 0.0d) {
            JsonUtils.putValue(jsonObject, StringDecryptor.decode(new byte[]{}, 60), videoPosition.heightWidthRation);
        }
        // Integer measures are skipped at 0. For example, width 320 with height 0 adds a width
        // entry but no height entry.
        if (videoPosition.leftMargin != 0) {
            JsonUtils.putValue(jsonObject, StringDecoder.decode(new byte[]{}, 176), videoPosition.leftMargin);
        }
        if (videoPosition.topMargin != 0) {
            JsonUtils.putValue(jsonObject, StringDecoder.decode(new byte[]{}, 164), videoPosition.topMargin);
        }
        if (videoPosition.width != 0) {
            JsonUtils.putValue(jsonObject, StringDecoder.decode(new byte[]{}, 76), videoPosition.width);
        }
        if (videoPosition.height != 0) {
            JsonUtils.putValue(jsonObject, StringDecryptor.decode(new byte[]{}, 203), videoPosition.height);
        }
        if (videoPosition.borderRadius != 0) {
            JsonUtils.putValue(jsonObject, StringDecryptor.decode(new byte[]{}, 45), videoPosition.borderRadius);
        }
        // The returned object is the one passed in when it was non-null, so earlier entries in it
        // are kept.
        return jsonObject;
    }
}
