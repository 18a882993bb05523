/*
 * Converts a BlockInfo record (block duration, repeat count, ignored flag, process name and
 * timestamp) between its fields and a JSONObject. Reading fills every field from optional lookups
 * with defaults. Writing copies only non-default values, except the repeat count, which is always
 * written. Keys come from the two string decoders at run time.
 */
package com.kwad.sdk.core.json.parser;

import com.chi.lp.StringDecoder;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser;
import com.kwad.sdk.crash.online.monitor.block.BlockEvent.BlockInfo;
import com.kwad.sdk.utils.JsonUtils;

import protect.runtime.strings.helper.decoder.IndexedStringDecoder;

import org.json.JSONObject;

public final class BlockInfoParser implements JsonParser {
    @Override
    public final void parseJson(JsonModel jsonModel, JSONObject jSONObject) {
        readBlockInfo((BlockInfo) jsonModel, jSONObject);
    }

    @Override
    public final JSONObject toJson(JsonModel jsonModel, JSONObject jSONObject) {
        return writeBlockInfo((BlockInfo) jsonModel, jSONObject);
    }

    private static void readBlockInfo(BlockInfo blockInfo, JSONObject jSONObject) {
        if (jSONObject == null) {
            return;
        }
        blockInfo.blockTime = jSONObject.optLong(IndexedStringDecoder.decode(new byte[0], 27));
        // The default for a missing repeat count is itself a decoded string parsed as a decimal
        // int; if it does not parse, new Integer throws NumberFormatException and the remaining
        // fields are not read.
        blockInfo.repeatCount = jSONObject.optInt(StringDecoder.decode(new byte[0], 171), new Integer(IndexedStringDecoder.decode(new byte[0], 102)).intValue());
        blockInfo.ignored = jSONObject.optBoolean(IndexedStringDecoder.decode(new byte[0], 164));
        blockInfo.processName = jSONObject.optString(IndexedStringDecoder.decode(new byte[0], 101));
        // optString returns the text "null" for a JSON null value, so that text is turned into an
        // empty string.
        if (JSONObject.NULL.toString().equals(blockInfo.processName)) {
            blockInfo.processName = "";
        }
        blockInfo.timestamp = jSONObject.optLong(StringDecoder.decode(new byte[0], 42));
    }

    private static JSONObject writeBlockInfo(BlockInfo blockInfo, JSONObject jSONObject) {
        // When no target is given a new object is created; otherwise the caller's object is filled
        // in place and returned.
        if (jSONObject == null) {
            jSONObject = new JSONObject();
        }
        if (blockInfo.blockTime != 0) {
            JsonUtils.putValue(jSONObject, StringDecoder.decode(new byte[0], 173), blockInfo.blockTime);
        }
        // Unlike the other fields, repeatCount is put even when it is 0, so this key is present in
        // every output.
        JsonUtils.putValue(jSONObject, IndexedStringDecoder.decode(new byte[0], 243), blockInfo.repeatCount);
        if (blockInfo.ignored) {
            JsonUtils.putValue(jSONObject, StringDecoder.decode(new byte[0], 87), blockInfo.ignored);
        }
        String str = blockInfo.processName;
        // Null and empty names are both skipped, so neither produces a key.
        if (str != null && !str.equals("")) {
            JsonUtils.putValue(jSONObject, StringDecoder.decode(new byte[0], 118), blockInfo.processName);
        }
        if (blockInfo.timestamp != 0) {
            JsonUtils.putValue(jSONObject, StringDecoder.decode(new byte[0], 218), blockInfo.timestamp);
        }
        return jSONObject;
    }
}
