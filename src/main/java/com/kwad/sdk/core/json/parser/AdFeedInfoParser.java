/*
 * Reads and writes the two integer playback settings of an AdFeedInfo against a JSONObject.
 * parseJson fills both with optInt, which yields 0 for an absent or non-numeric entry. writeFields
 * emits each setting only when it is non-zero, so a zero setting is written as a missing entry and
 * reads back as 0.
 */
package com.kwad.sdk.core.json.parser;

import com.chi.lp.ByteStrings;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser;
import com.kwad.sdk.core.response.model.AdInfo.AdFeedInfo;
import com.kwad.sdk.utils.JsonUtils;

import stringcodec.runtime.internal.bytes.decoder.StringDecoder;

import org.json.JSONObject;

public final class AdFeedInfoParser implements JsonParser {
    
    @Override
    public final void parseJson(JsonModel jsonModel, JSONObject object) {
        AdFeedInfo adFeedInfo = (AdFeedInfo) jsonModel;
        // A null object leaves both fields at their previous values and does not reset them.
        if (object == null) {
            return;
        }
        
        adFeedInfo.videoSoundType = object.optInt(StringDecoder.decrypt(new byte[]{}, 183));
        adFeedInfo.videoAutoPlayType = object.optInt(StringDecoder.decrypt(new byte[]{}, 175));
    }
    
    @Override
    public final JSONObject toJson(JsonModel jsonModel, JSONObject object) {
        return writeFields((AdFeedInfo) jsonModel, object);
    }
    
    private static JSONObject writeFields(AdFeedInfo adFeedInfo, JSONObject object) {
        if (object == null) {
            object = new JSONObject();
        }
        if (adFeedInfo.videoSoundType != 0) {
            JsonUtils.putValue(object, ByteStrings.decrypt(new byte[]{}, 170), adFeedInfo.videoSoundType);
        }
        if (adFeedInfo.videoAutoPlayType != 0) {
            JsonUtils.putValue(object, ByteStrings.decrypt(new byte[]{}, 133), adFeedInfo.videoAutoPlayType);
        }
        return object;
    }
}
