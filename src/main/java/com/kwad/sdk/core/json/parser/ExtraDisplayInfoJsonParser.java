/*
 * Converts an ExtraDisplayInfo's list of ExposeTagInfo entries to and from JSON. Reading builds
 * one ExposeTagInfo per array element and lets each one parse itself through parseJson. Writing
 * hands the whole list to JsonUtils.putValue in one call.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser;
import com.kwad.sdk.core.response.base.JsonResponseItem;
import com.kwad.sdk.core.response.model.AdStyleInfo;
import com.kwad.sdk.utils.JsonUtils;

import java.util.ArrayList;
import java.util.List;

import guard.strings.runtime.ObfuscatedHelper.StringDecoder.StringDecoder;

import org.json.JSONArray;
import org.json.JSONObject;

public final class ExtraDisplayInfoJsonParser implements JsonParser {
    @Override
    public final void parseJson(JsonModel jsonModel, JSONObject jsonObject) {
        readFields((AdStyleInfo.ExtraDisplayInfo) jsonModel, jsonObject);
    }

    @Override
    public final JSONObject toJson(JsonModel jsonModel, JSONObject jsonObject) {
        return writeFields((AdStyleInfo.ExtraDisplayInfo) jsonModel, jsonObject);
    }

    private static void readFields(AdStyleInfo.ExtraDisplayInfo extraDisplayInfo, JSONObject jsonObject) {
        if (jsonObject != null) {
            // The list is replaced before the array is looked up. So a source without the array,
            // or with a value that is not an array, still yields an empty list, and any entries
            // held before are dropped.
            extraDisplayInfo.exposeTagInfoList = new ArrayList<>();
            JSONArray jsonArray = jsonObject.optJSONArray(StringDecoder.decode(new byte[0], 67));
            if (jsonArray != null) {
                // Items keep the array's order, one per index. optJSONObject returns null for an
                // element that is not an object, and that null is passed on to parseJson.
                for (int i = 0; i < jsonArray.length(); i++) {
                    JsonResponseItem exposeTagInfo = new AdStyleInfo.ExposeTagInfo();
                    exposeTagInfo.parseJson(jsonArray.optJSONObject(i));
                    // item is typed by its interface, so it goes in through the raw list
                    ((List) extraDisplayInfo.exposeTagInfoList).add((Object) exposeTagInfo);
                }
            }
        }
    }

    private static JSONObject writeFields(AdStyleInfo.ExtraDisplayInfo extraDisplayInfo, JSONObject jsonObject) {
        if (jsonObject == null) {
            jsonObject = new JSONObject();
        }
        // Unlike the scalar writers, this has no empty check: the list is handed over even when it
        // is null or empty.
        JsonUtils.putValue(jsonObject, StringDecoder.decode(new byte[0], 18), extraDisplayInfo.exposeTagInfoList);
        return jsonObject;
    }
}
