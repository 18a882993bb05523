/*
 * Maps the four request fields of AdRequestModel2 to and from JSON: ad style, task type, count and
 * timestamp. parseJson reads three ints and one long, and each defaults to 0 when the key is
 * missing or cannot be converted. toJson writes each field only when it is non-zero, into the
 * given object or a new one.
 */
package com.kwad.sdk.core.json.parser;

import com.chi.lp.StringDecoder;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser;
import com.kwad.sdk.core.request.model.AdRequestModel2;
import com.kwad.sdk.utils.JsonUtils;

import protect.strings.codec.runtime.impl.StringCodec;

import org.json.JSONObject;

public final class AdRequestConverter implements JsonParser
{
    @Override
    public final void parseJson(JsonModel jsonModel, JSONObject jSONObject) {
        AdRequestModel2 adRequestModel2 = (AdRequestModel2)jsonModel;
        if (jSONObject == null) return;
        adRequestModel2.adStyle = jSONObject.optInt(StringDecoder.decode(new byte[0], 253));
        adRequestModel2.taskType = jSONObject.optInt(StringDecoder.decode(new byte[0], 130));
        adRequestModel2.count = jSONObject.optInt(StringCodec.decode(new byte[0], 144));
        // timestamp is read with optLong, so values past the int range survive, while the other
        // three fields are read with optInt.
        adRequestModel2.timestamp = jSONObject.optLong(StringDecoder.decode(new byte[0], 152));
    }

    @Override
    public final JSONObject toJson(JsonModel jsonModel, JSONObject jSONObject) {
        AdRequestModel2 adRequestModel2 = (AdRequestModel2)jsonModel;
        JSONObject jSONObject2 = jSONObject;
        if (jSONObject == null) {
            jSONObject2 = new JSONObject();
        }
        // A zero value is treated as unset and omitted, so after a round trip a count of 0 cannot
        // be told apart from a missing count.
        if (adRequestModel2.adStyle != 0) {
            JsonUtils.putValue(jSONObject2, StringCodec.decode(new byte[0], 35), adRequestModel2.adStyle);
        }
        if (adRequestModel2.taskType != 0) {
            JsonUtils.putValue(jSONObject2, StringCodec.decode(new byte[0], 102), adRequestModel2.taskType);
        }
        if (adRequestModel2.count != 0) {
            JsonUtils.putValue(jSONObject2, StringCodec.decode(new byte[0], 18), adRequestModel2.count);
        }
        if (adRequestModel2.timestamp != 0) {
            JsonUtils.putValue(jSONObject2, StringDecoder.decode(new byte[0], 146), adRequestModel2.timestamp);
        }
        return jSONObject2;
    }
}
