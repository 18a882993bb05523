/*
 * Maps a banner ad's three settings between the model and a JSONObject: a sound type, an autoplay
 * type and a carousel flag. The public overrides cast the generic model and pass it to private
 * static helpers, so any other model type throws ClassCastException. Reading leaves the model
 * untouched when the JSON is null, and writing builds a fresh object when none is given.
 */
package com.kwad.sdk.core.json.parser;

import codec.strings.runtime.decode.core.StringCodec;
import com.chi.lp.StringDecoder;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser;
import com.kwad.sdk.core.response.model.AdInfo;
import com.kwad.sdk.utils.JsonUtils;

import org.json.JSONObject;

public final class AdBannerJsonParser implements JsonParser {
    @Override
    public final void parseJson(JsonModel model, JSONObject json) {
        parseJson((AdInfo.AdBannerInfo) model, json);
    }

    @Override
    public final JSONObject toJson(JsonModel model, JSONObject json) {
        return toJson((AdInfo.AdBannerInfo) model, json);
    }

    private static void parseJson(AdInfo.AdBannerInfo adBannerInfo, JSONObject json) {
        if (json == null) {
            return;
        }
        // optInt yields 0 when the key is missing or not numeric, which is the same value toJson
        // treats as unset.
        adBannerInfo.videoSoundType = json.optInt(StringDecoder.decode(new byte[]{}, 235));
        adBannerInfo.videoAutoPlayType = json.optInt(StringDecoder.decode(new byte[]{}, 210));
        adBannerInfo.isSupportCarousel = json.optBoolean(StringDecoder.decode(new byte[]{}, 16));
    }

    private static JSONObject toJson(AdInfo.AdBannerInfo adBannerInfo, JSONObject json) {
        if (json == null) {
            json = new JSONObject();
        }
        // Zero and false fields are left out. A model holding only defaults therefore serializes
        // to an empty object, or leaves the passed object unchanged.
        if (adBannerInfo.videoSoundType != 0) {
            JsonUtils.putValue(json, StringCodec.decode(new byte[]{}, 118), adBannerInfo.videoSoundType);
        }
        if (adBannerInfo.videoAutoPlayType != 0) {
            JsonUtils.putValue(json, StringDecoder.decode(new byte[]{}, 102), adBannerInfo.videoAutoPlayType);
        }
        if (adBannerInfo.isSupportCarousel) {
            JsonUtils.putValue(json, StringCodec.decode(new byte[]{}, 199), adBannerInfo.isSupportCarousel);
        }
        return json;
    }
}
