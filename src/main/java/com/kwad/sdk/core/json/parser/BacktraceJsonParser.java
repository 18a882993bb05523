/*
 * Converts a Backtrace to and from a JSONObject. The reader rebuilds the element list by parsing
 * each entry of a JSON array through BackTraceElement.parseJson, then reads the frame value. The
 * writer stores the list as it stands and adds the frame only when it is nonzero.
 */
package com.kwad.sdk.core.json.parser;

import com.chi.lp.StringDecoder;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser;
import com.kwad.sdk.core.response.base.JsonResponseItem;
import com.kwad.sdk.crash.message.BackTraceElement;
import com.kwad.sdk.crash.message.Backtrace;
import com.kwad.sdk.utils.JsonUtils;

import java.util.ArrayList;
import java.util.List;

import stringguard.runtime.codec.table.decoder.IndexedStringDecoder;

import org.json.JSONArray;
import org.json.JSONObject;

public final class BacktraceJsonParser implements JsonParser {
    @Override
    public final void parseJson(JsonModel jsonModel, JSONObject jSONObject) {
        parseBacktrace((Backtrace) jsonModel, jSONObject);
    }

    @Override
    public final JSONObject toJson(JsonModel jsonModel, JSONObject jSONObject) {
        return writeBacktrace((Backtrace) jsonModel, jSONObject);
    }

    private static void parseBacktrace(Backtrace backtrace, JSONObject jSONObject) {
        if (jSONObject == null) {
            return;
        }
        // The list is replaced on every parse, so an absent or non-array key leaves an empty list
        // rather than the previous elements.
        backtrace.mBacktraces = new ArrayList();
        JSONArray optJSONArray = jSONObject.optJSONArray(IndexedStringDecoder.decode(new byte[]{}, 228));
        if (optJSONArray != null) {
            for (int i = 0; i < optJSONArray.length(); i++) {
                JsonResponseItem backTraceElement = new BackTraceElement();
                // optJSONObject returns null for an entry that is not an object; the element is
                // still created and added, so the list length equals the array length.
                backTraceElement.parseJson(optJSONArray.optJSONObject(i));
                ((List) backtrace.mBacktraces).add(backTraceElement);
            }
        }
        backtrace.mFrame = jSONObject.optInt(IndexedStringDecoder.decode(new byte[]{}, 252));
    }

    private static JSONObject writeBacktrace(Backtrace backtrace, JSONObject jSONObject) {
        if (jSONObject == null) {
            jSONObject = new JSONObject();
        }
        // The list is written unconditionally, unlike mFrame below, which is skipped at zero.
        JsonUtils.putValue(jSONObject, IndexedStringDecoder.decode(new byte[]{}, 4), backtrace.mBacktraces);
        if (backtrace.mFrame != 0) {
            JsonUtils.putValue(jSONObject, StringDecoder.decode(new byte[]{}, 86), backtrace.mFrame);
        }
        return jSONObject;
    }
}
