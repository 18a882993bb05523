/*
 * Reads and writes a single height value for a ViewSizeInfo. A missing or non-numeric key parses
 * to 0, and a height of 0 is left out of the output object.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.components.core.webview.tachikoma.model.ViewSizeInfo;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser;
import com.kwad.sdk.utils.JsonUtils;

import obfuscation.runtime.codec.text.decoder.ByteStringDecoder;

import org.json.JSONObject;

public final class ViewSizeParser implements JsonParser {
    @Override
    public final void parseJson(JsonModel jsonModel, JSONObject jsonObject) {
        ViewSizeInfo viewSizeInfo = (ViewSizeInfo) jsonModel;
        if (jsonObject == null) {
            return;
        }
        // Only height is read here.
        viewSizeInfo.height = jsonObject.optInt(ByteStringDecoder.decode(new byte[]{}, 14));
    }

    @Override
    public final JSONObject toJson(JsonModel jsonModel, JSONObject jsonObject) {
        ViewSizeInfo viewSizeInfo = (ViewSizeInfo) jsonModel;
        if (jsonObject == null) {
            jsonObject = new JSONObject();
        }
        // For a height of 0 nothing is added, so toJson returns the given object unchanged, or an
        // empty new one when none was given.
        if (viewSizeInfo.height != 0) {
            JsonUtils.putValue(jsonObject, ByteStringDecoder.decode(new byte[]{}, 58), viewSizeInfo.height);
        }
        return jsonObject;
    }
}
