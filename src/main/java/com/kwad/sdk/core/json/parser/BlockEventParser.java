/*
 * Converts a BlockEvent between JSON and its fields: durations and intervals as longs, activity
 * and process names as strings, and a list of stack samples. Each sample is handed to
 * BlockEvent.BlockInfo to parse its own object. parseJson fills the model in place and rebuilds
 * the sample list. toJson skips zero and empty values, except the threshold, the loop interval and
 * the sample list, which are always put.
 */
package com.kwad.sdk.core.json.parser;

import com.chi.lp.StringDecoder;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser;
import com.kwad.sdk.crash.online.monitor.block.BlockEvent;
import com.kwad.sdk.utils.JsonUtils;

import java.util.ArrayList;

import obfuscation.runtime.codec.text.decoder.ByteStringDecoder;

import org.json.JSONArray;
import org.json.JSONObject;

public final class BlockEventParser implements JsonParser {
    @Override
    public final void parseJson(JsonModel jsonModel, JSONObject jsonObject) {
        BlockEvent blockEvent = (BlockEvent) jsonModel;
        if (jsonObject == null) {
            return;
        }
        blockEvent.blockDuration = jsonObject.optLong(StringDecoder.decode(new byte[]{}, 163));
        // The fallback is a decoded decimal string turned into a long by new Long. It is parsed on
        // every call, even when the key is present, and is used when the key is missing or its
        // value cannot be read as a number.
        blockEvent.blockTimeThreshold = jsonObject.optLong(StringDecoder.decode(new byte[]{}, 151), new Long(StringDecoder.decode(new byte[]{}, 181)).longValue());
        blockEvent.blockLoopInterval = jsonObject.optLong(StringDecoder.decode(new byte[]{}, 190), new Long(ByteStringDecoder.decode(new byte[]{}, 228)).longValue());
        blockEvent.calcBlockOverhead = jsonObject.optLong(StringDecoder.decode(new byte[]{}, 175));
        blockEvent.currentActivity = jsonObject.optString(StringDecoder.decode(new byte[]{}, 180));
        // Maps JSON null, which optString returns as "null", to an empty string.
        if (JSONObject.NULL.toString().equals(blockEvent.currentActivity)) {
            blockEvent.currentActivity = "";
        }
        blockEvent.processName = jsonObject.optString(ByteStringDecoder.decode(new byte[]{}, 64));
        if (JSONObject.NULL.toString().equals(blockEvent.processName)) {
            blockEvent.processName = "";
        }
        // The list is replaced before the array is read, so earlier samples are dropped even when
        // the key is absent or holds no array.
        blockEvent.stackTraceSample = new ArrayList();
        JSONArray jsonArray = jsonObject.optJSONArray(StringDecoder.decode(new byte[]{}, 41));
        if (jsonArray != null) {
            // One BlockInfo is appended per array slot. optJSONObject gives null for a slot that
            // is not an object, and that null is what BlockInfo receives.
            for (int i = 0; i < jsonArray.length(); i++) {
                BlockEvent.BlockInfo blockInfo = new BlockEvent.BlockInfo();
                blockInfo.parseJson(jsonArray.optJSONObject(i));
                blockEvent.stackTraceSample.add(blockInfo);
            }
        }
    }

    @Override
    public final JSONObject toJson(JsonModel jsonModel, JSONObject jsonObject) {
        BlockEvent blockEvent = (BlockEvent) jsonModel;
        if (jsonObject == null) {
            jsonObject = new JSONObject();
        }
        if (blockEvent.blockDuration != 0) {
            JsonUtils.putValue(jsonObject, ByteStringDecoder.decode(new byte[]{}, 22), blockEvent.blockDuration);
        }
        // Written even when zero, unlike the duration and overhead values.
        JsonUtils.putValue(jsonObject, ByteStringDecoder.decode(new byte[]{}, 205), blockEvent.blockTimeThreshold);
        JsonUtils.putValue(jsonObject, StringDecoder.decode(new byte[]{}, 49), blockEvent.blockLoopInterval);
        if (blockEvent.calcBlockOverhead != 0) {
            JsonUtils.putValue(jsonObject, StringDecoder.decode(new byte[]{}, 102), blockEvent.calcBlockOverhead);
        }
        String currentActivity = blockEvent.currentActivity;
        if (currentActivity != null && !currentActivity.equals("")) {
            JsonUtils.putValue(jsonObject, StringDecoder.decode(new byte[]{}, 214), blockEvent.currentActivity);
        }
        String processName = blockEvent.processName;
        if (processName != null && !processName.equals("")) {
            JsonUtils.putValue(jsonObject, StringDecoder.decode(new byte[]{}, 14), blockEvent.processName);
        }
        // The list is put as it stands, whether or not it holds any samples.
        JsonUtils.putValue(jsonObject, StringDecoder.decode(new byte[]{}, 236), blockEvent.stackTraceSample);
        return jsonObject;
    }
}
