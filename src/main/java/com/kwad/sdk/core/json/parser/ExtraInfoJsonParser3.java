/*
 * Converts a DisplayRecord's show count and last show time to and from JSON. The interface methods
 * cast the model and delegate to static helpers, and zero values are left out when writing.
 */
package com.kwad.sdk.core.json.parser;

import com.chi.lp.ByteStrings;
import com.kwad.components.core.showlimit.DisplayRecord;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser;
import com.kwad.sdk.utils.JsonUtils;

import protection.strings.runtime.codec.decode.StringDecoder;

import org.json.JSONObject;

/**
 * Reads and writes the fields of a {@link DisplayRecord}; JSON keys are decoded at runtime.
 */
public final class ExtraInfoJsonParser3
        implements JsonParser {
    @Override
    public final void parseJson(JsonModel jsonModel, JSONObject jsonObject) {
        parseFields((DisplayRecord) jsonModel, jsonObject);
    }

    @Override
    public final JSONObject toJson(JsonModel jsonModel, JSONObject jsonObject) {
        return toFields((DisplayRecord) jsonModel, jsonObject);
    }

    private static void parseFields(DisplayRecord displayRecord, JSONObject jsonObject) {
        // A null source leaves the record unchanged.
        if (jsonObject == null) {
            return;
        }
        // optInt and optLong return 0 when a key is missing or not numeric, so absent fields
        // overwrite earlier values with zero.
        displayRecord.showCount = jsonObject.optInt(StringDecoder.decode(new byte[]{}, 68));
        displayRecord.lastShowTime = jsonObject.optLong(StringDecoder.decode(new byte[]{}, 180));
    }

    private static JSONObject toFields(DisplayRecord displayRecord, JSONObject jsonObject) {
        // A null target gets a new object, which is what the method returns.
        if (jsonObject == null) {
            jsonObject = new JSONObject();
        }
        // Zero fields are skipped; parsing then reads the missing key back as 0, so the value
        // survives a round trip. For example, showCount 3 with lastShowTime 0 writes a single key.
        if (displayRecord.showCount != 0) {
            JsonUtils.putValue(jsonObject, ByteStrings.decode(new byte[]{}, 49), displayRecord.showCount);
        }
        if (displayRecord.lastShowTime != 0L) {
            JsonUtils.putValue(jsonObject, ByteStrings.decode(new byte[]{}, 137), displayRecord.lastShowTime);
        }
        return jsonObject;
    }
}
