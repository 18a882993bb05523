/*
 * Reads and writes a FilteredEventReporter.BlockKeywordConfig, whose only field handled here is a
 * list of keyword strings, through the JsonParser interface by casting and delegating to the
 * private helpers.
 */
package com.kwad.sdk.core.json.parser;

import com.chi.lp.ByteStrings;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser;
import com.kwad.sdk.utils.JsonUtils;
import com.kwad.sdk.commercial.filter.FilteredEventReporter;

import java.util.ArrayList;

import protection.runtime.strings.codec.table.ByteStringDecoder;

import org.json.JSONArray;
import org.json.JSONObject;

public final class StringListJsonAdapter implements JsonParser {
    @Override
    public final void parseJson(JsonModel object, JSONObject json) {
        parseFields((FilteredEventReporter.BlockKeywordConfig) object, json);
    }

    @Override
    public final JSONObject toJson(JsonModel object, JSONObject json) {
        return writeFields((FilteredEventReporter.BlockKeywordConfig) object, json);
    }

    private static void parseFields(FilteredEventReporter.BlockKeywordConfig object, JSONObject json) {
        if (json == null) {
            return;
        }
        // The list is replaced before the array lookup, so a missing or non-array key yields an
        // empty list, not null, and earlier keywords are discarded.
        object.keywords = new ArrayList<String>();

        JSONArray jsonArray = json.optJSONArray(ByteStringDecoder.decode(new byte[]{}, 16));
        if (jsonArray != null) {
            for (int i = 0; i < jsonArray.length(); i++) {
                // Each element is cast to String, so the array is expected to hold strings only.
                // Order is kept, and ["a","b"] gives a list of size 2.
                object.keywords.add((String) jsonArray.opt(i));
            }
        }
    }

    private static JSONObject writeFields(FilteredEventReporter.BlockKeywordConfig object, JSONObject json) {
        if (json == null) {
            json = new JSONObject();
        }
        // Unlike the scalar adapters, the list is passed to putValue with no null or empty check.
        JsonUtils.putValue(json, ByteStrings.decode(new byte[]{}, 79), object.keywords);
        return json;
    }
}
