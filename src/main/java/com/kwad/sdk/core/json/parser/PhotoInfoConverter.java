/*
 * Converts a PhotoInfo model to and from org.json. It handles one string field directly and hands
 * two nested objects to their own model classes. parseJson and toJson cast to PhotoInfo and call
 * the private helpers. The nested BaseInfo and VideoInfo parse themselves through their own
 * parseJson and are written through JsonUtils.putModel.
 */
package com.kwad.sdk.core.json.parser;

import com.chi.lp.StringDecoder;

import stringguard.runtime.codec.text.decoder.TextDecoder;

import org.json.JSONObject;

public final class PhotoInfoConverter implements com.kwad.sdk.core.JsonParser {
    @Override
    public final void parseJson(com.kwad.sdk.core.JsonModel jsonModel, JSONObject json) {
        parsePhotoInfo((com.kwad.sdk.core.response.model.PhotoInfo) jsonModel, json);
    }

    @Override
    public final JSONObject toJson(com.kwad.sdk.core.JsonModel jsonModel, JSONObject json) {
        return buildPhotoInfoJson((com.kwad.sdk.core.response.model.PhotoInfo) jsonModel, json);
    }

    private static void parsePhotoInfo(com.kwad.sdk.core.response.model.PhotoInfo photoInfo, JSONObject json) {
        if (json == null) {
            return;
        }
        photoInfo.mOriginJString = json.optString(StringDecoder.decode(new byte[]{}, 52));
        if (JSONObject.NULL.toString().equals(photoInfo.mOriginJString)) {
            photoInfo.mOriginJString = "";
        }
        // Both nested models are replaced with new instances on every parse of a non-null json,
        // even when their keys are absent. After parsing neither field is null, and any earlier
        // nested data is discarded.
        photoInfo.baseInfo = new com.kwad.sdk.core.response.model.PhotoInfo.BaseInfo();
        photoInfo.baseInfo.parseJson(json.optJSONObject(TextDecoder.decode(new byte[]{}, 253)));
        photoInfo.videoInfo = new com.kwad.sdk.core.response.model.PhotoInfo.VideoInfo();
        photoInfo.videoInfo.parseJson(json.optJSONObject(TextDecoder.decode(new byte[]{}, 175)));
    }

    private static JSONObject buildPhotoInfoJson(com.kwad.sdk.core.response.model.PhotoInfo photoInfo, JSONObject json) {
        if (json == null) {
            json = new JSONObject();
        }
        String mOriginJString = photoInfo.mOriginJString;
        // Empty strings are skipped, so the "" default left by parsing does not become an explicit
        // key.
        if (mOriginJString != null && !mOriginJString.equals("")) {
            com.kwad.sdk.utils.JsonUtils.putValue(json, StringDecoder.decode(new byte[]{}, 191), photoInfo.mOriginJString);
        }
        com.kwad.sdk.utils.JsonUtils.putModel(json, StringDecoder.decode(new byte[]{}, 202), photoInfo.baseInfo);
        com.kwad.sdk.utils.JsonUtils.putModel(json, StringDecoder.decode(new byte[]{}, 103), photoInfo.videoInfo);
        return json;
    }
}
