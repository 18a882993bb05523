/*
 * Maps an AdDrawInfo model to and from a JSONObject. parseJson reads a sound-type integer and a
 * nested live-type object, and toJson writes both back through writeFields. The sound type is
 * written only when it is non-zero, which matches the 0 that optInt gives on read.
 */
package com.kwad.sdk.core.json.parser;

import com.chi.lp.ByteStrings;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser;
import com.kwad.sdk.core.response.model.AdInfo.AdDrawInfo;
import com.kwad.sdk.core.response.model.AdInfo.AdLiveTypeInfo;
import com.kwad.sdk.utils.JsonUtils;

import stringcodec.runtime.internal.bytes.decoder.StringDecoder;

import org.json.JSONObject;

public final class AdDrawInfoParser implements JsonParser {
    
    @Override
    public final void parseJson(JsonModel jsonModel, JSONObject object) {
        // The cast runs before the null check, so a model of another type throws
        // ClassCastException even when object is null.
        AdDrawInfo adDrawInfo = (AdDrawInfo) jsonModel;
        if (object == null) {
            return;
        }
        
        adDrawInfo.videoSoundType = object.optInt(StringDecoder.decrypt(new byte[]{}, 233));
        // Each parse replaces any earlier AdLiveTypeInfo with a new one. optJSONObject gives null
        // when the entry is absent or is not an object, and the nested parseJson receives that
        // null.
        adDrawInfo.liveTypeInfo = new AdLiveTypeInfo();
        adDrawInfo.liveTypeInfo.parseJson(object.optJSONObject(StringDecoder.decrypt(new byte[]{}, 45)));
    }
    
    @Override
    public final JSONObject toJson(JsonModel jsonModel, JSONObject object) {
        return writeFields((AdDrawInfo) jsonModel, object);
    }
    
    private static JSONObject writeFields(AdDrawInfo adDrawInfo, JSONObject object) {
        if (object == null) {
            object = new JSONObject();
        }
        if (adDrawInfo.videoSoundType != 0) {
            JsonUtils.putValue(object, ByteStrings.decrypt(new byte[]{}, 106), adDrawInfo.videoSoundType);
        }
        JsonUtils.putJsonModel(object, StringDecoder.decrypt(new byte[]{}, 117), adDrawInfo.liveTypeInfo);
        return object;
    }
}
