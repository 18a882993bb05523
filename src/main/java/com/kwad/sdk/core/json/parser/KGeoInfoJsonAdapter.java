/*
 * Converts a KGeoInfo between its model fields and a JSONObject, with two coordinates stored as
 * doubles and two counts as ints. Both JsonParser methods cast the model and call a matching
 * static helper, so no state is kept between calls.
 */
package com.kwad.sdk.core.json.parser;

import com.chi.lp.StringDecoder;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser;
import com.kwad.sdk.kgeo.KGeoInfo;
import com.kwad.sdk.utils.JsonUtils;

import guard.strings.runtime.codec.impl.ByteStringDecoder;

import org.json.JSONObject;

public final class KGeoInfoJsonAdapter implements JsonParser
{
    @Override
    public final void parseJson(JsonModel model, JSONObject jSONObject)
    {
        parseFields((KGeoInfo) model,jSONObject);
    }

    @Override
    public final JSONObject toJson(JsonModel model, JSONObject jSONObject)
    {
        return writeFields((KGeoInfo) model,jSONObject);
    }

    private static void parseFields(KGeoInfo kGeoInfo, JSONObject jSONObject)
    {
        if (jSONObject == null) {
            return;
        }
        // optDouble gives NaN for a missing coordinate, while optInt on the next lines gives 0 for
        // a missing range or rate.
        kGeoInfo.latitude = jSONObject.optDouble(ByteStringDecoder.decode(new byte[]{}, 55));
        kGeoInfo.longitude = jSONObject.optDouble(ByteStringDecoder.decode(new byte[]{}, 123));
        kGeoInfo.range = jSONObject.optInt(ByteStringDecoder.decode(new byte[]{}, 142));
        kGeoInfo.rate = jSONObject.optInt(ByteStringDecoder.decode(new byte[]{}, 170));
    }

    private static JSONObject writeFields(KGeoInfo kGeoInfo, JSONObject jSONObject)
    {
        if (jSONObject == null) {
            jSONObject = new JSONObject();
        }
        // Each field is written only when non-zero, so a location at exactly latitude 0.0 or
        // longitude 0.0 is dropped from the output, and reading that output back yields NaN for
        // the dropped coordinate.
        if (kGeoInfo.latitude != 0.0D) {
            JsonUtils.putValue(jSONObject, StringDecoder.decode(new byte[]{}, 181), kGeoInfo.latitude);
        }
        if (kGeoInfo.longitude != 0.0D) {
            JsonUtils.putValue(jSONObject, ByteStringDecoder.decode(new byte[]{}, 221), kGeoInfo.longitude);
        }
        if (kGeoInfo.range != 0) {
            JsonUtils.putValue(jSONObject, StringDecoder.decode(new byte[]{}, 205), kGeoInfo.range);
        }
        if (kGeoInfo.rate != 0) {
            JsonUtils.putValue(jSONObject, ByteStringDecoder.decode(new byte[]{}, 112), kGeoInfo.rate);
        }
        return jSONObject;
    }
}
