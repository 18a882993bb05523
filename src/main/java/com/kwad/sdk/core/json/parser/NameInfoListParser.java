/*
 * Reads and writes a NameInfoList, whose only field is a list of NameInfo entries stored under one
 * JSON array entry. On read, each array element goes to NameInfo.parseJson; on write, the whole
 * list goes to JsonUtils.putValue.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser;
import com.kwad.sdk.report.model.NameInfo;
import com.kwad.sdk.report.model.NameInfoList;
import com.kwad.sdk.utils.JsonUtils;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

import strguard.runtime.text.codec.impl.ByteStringDecoder;

public final class NameInfoListParser implements JsonParser {
    @Override
    public final void parseJson(JsonModel modelIn, JSONObject json) {
        readFields((NameInfoList) modelIn, json);
    }

    @Override
    public final JSONObject toJson(JsonModel modelIn, JSONObject json) {
        return writeFields((NameInfoList) modelIn, json);
    }

    private static void readFields(NameInfoList model, JSONObject json) {
        if (json == null) {
            return;
        }
        // The list is replaced before the array lookup, so a missing or non-array entry leaves an
        // empty list rather than old content.
        model.nameInfos = new ArrayList<>();
        JSONArray namelistArray = json.optJSONArray(
                ByteStringDecoder.decode(new byte[]{},
                56));
        if (namelistArray != null) {
            for (int i = 0; i < namelistArray.length(); i++) {
                NameInfo mNameInfoList = new NameInfo();
                // optJSONObject returns null for an element that is not an object, yet a NameInfo
                // is still created and added, so the list length always equals the array length.
                mNameInfoList.parseJson(namelistArray.optJSONObject(i));
                model.nameInfos.add(mNameInfoList);
            }
        }
    }

    private static JSONObject writeFields(NameInfoList model, JSONObject json) {
        if (json == null) {
            json = new JSONObject();
        }
        // The list is written without a null or empty check, unlike string fields elsewhere; a
        // null list is left to JsonUtils.putValue to handle.
        JsonUtils.putValue(json,
                ByteStringDecoder.decode(new byte[]{},
                201), model.nameInfos);
        return json;
    }
}
