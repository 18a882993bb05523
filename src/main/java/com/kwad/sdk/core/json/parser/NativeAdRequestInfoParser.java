/*
 * Maps the nested NativeAdStyleControl of a StatusInfo.NativeAdRequestInfo to and from JSON.
 * parseJson and toJson cast the model, and the nested object converts itself through its own
 * parseJson on read and JsonUtils.putModel on write.
 */
package com.kwad.sdk.core.json.parser;

import com.chi.lp.StringDecoder;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser;
import com.kwad.sdk.core.request.model.StatusInfo;
import com.kwad.sdk.utils.JsonUtils;

import org.json.JSONObject;

public final class NativeAdRequestInfoParser implements JsonParser {
    private static void readFields(StatusInfo.NativeAdRequestInfo nativeAdRequestInfo, JSONObject json) {
        if (json == null) {
            return;
        }
        // The control is replaced on every read with a non-null object; a missing nested key still
        // yields a fresh control, which is given null to parse.
        nativeAdRequestInfo.nativeAdStyleControl = new StatusInfo.NativeAdStyleControl();
        nativeAdRequestInfo.nativeAdStyleControl.parseJson(json.optJSONObject(StringDecoder.decode(new byte[]{}, 223)));
    }

    private static JSONObject writeFields(StatusInfo.NativeAdRequestInfo nativeAdRequestInfo, JSONObject json) {
        if (json == null) {
            json = new JSONObject();
        }
        // With a null json argument, the returned object is newly created and holds only this one
        // entry.
        JsonUtils.putModel(json, StringDecoder.decode(new byte[]{}, 34), nativeAdRequestInfo.nativeAdStyleControl);
        return json;
    }

    @Override
    public final void parseJson(JsonModel model, JSONObject json) {
        readFields((StatusInfo.NativeAdRequestInfo) model, json);
    }

    @Override
    public final JSONObject toJson(JsonModel model, JSONObject json) {
        return writeFields((StatusInfo.NativeAdRequestInfo) model, json);
    }
}
