/*
 * Reads and writes the six settings of AdGlobalConfigInfo.NeoScanAggregationSceneInfo, four
 * booleans and two int times, against a JSONObject. Each field maps to a key produced by a decoder
 * call. Reading uses the opt getters, so missing keys give false or 0. Writing emits a key only
 * for flags that are true and times that are non-zero.
 */
package com.kwad.sdk.core.json.parser;

import com.chi.lp.TextDecoder;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser;
import com.kwad.sdk.core.response.model.AdGlobalConfigInfo;
import com.kwad.sdk.utils.JsonUtils;

import guard.strings.runtime.codec.text.StringDecoder;

import org.json.JSONObject;

public final class NeoScanAggregationSceneInfoJsonParser implements JsonParser {
    @Override
    public final void parseJson(JsonModel jsonModel, JSONObject jSONObject) {
        readFields((AdGlobalConfigInfo.NeoScanAggregationSceneInfo) jsonModel, jSONObject);
    }

    @Override
    public final JSONObject toJson(JsonModel jsonModel, JSONObject jSONObject) {
        return writeFields((AdGlobalConfigInfo.NeoScanAggregationSceneInfo) jsonModel, jSONObject);
    }

    /**
     * A null source returns at once and keeps the current values. There is no partial state to
     * undo, because each field is assigned on its own.
     */
    private static void readFields(AdGlobalConfigInfo.NeoScanAggregationSceneInfo neoScanAggregationSceneInfo, JSONObject jSONObject) {
        if (jSONObject == null) {
            return;
        }

        neoScanAggregationSceneInfo.neoCountDownNeedSwipeTrigger = jSONObject.optBoolean(TextDecoder.decodeText(new byte[]{}, 53));
        // The times are taken as whole ints: optInt truncates a fractional JSON number and turns a
        // non-numeric one into 0.
        neoScanAggregationSceneInfo.neoCountDownTime = jSONObject.optInt(StringDecoder.decode(new byte[]{}, 86));
        neoScanAggregationSceneInfo.noActionStopCountDown = jSONObject.optBoolean(TextDecoder.decodeText(new byte[]{}, 53));
        neoScanAggregationSceneInfo.noActionTime = jSONObject.optInt(TextDecoder.decodeText(new byte[]{}, 189));
        neoScanAggregationSceneInfo.guidSwipezShowMore = jSONObject.optBoolean(TextDecoder.decodeText(new byte[]{}, 204));
        neoScanAggregationSceneInfo.mute = jSONObject.optBoolean(TextDecoder.decodeText(new byte[]{}, 177));
    }

    /**
     * When no target is given, a new JSONObject is created and returned. Otherwise the keys are
     * added to the caller's object, and that same object is returned.
     */
    private static JSONObject writeFields(AdGlobalConfigInfo.NeoScanAggregationSceneInfo neoScanAggregationSceneInfo, JSONObject jSONObject) {
        if (jSONObject == null) {
            jSONObject = new JSONObject();
        }
        // Because flags are written only when true and times only when non-zero, a scene with
        // every setting at its default produces an empty object. Reading that object back restores
        // the same defaults.
        if (neoScanAggregationSceneInfo.neoCountDownNeedSwipeTrigger) {
            JsonUtils.putValue(jSONObject, StringDecoder.decode(new byte[]{}, 1), neoScanAggregationSceneInfo.neoCountDownNeedSwipeTrigger);
        }
        if (neoScanAggregationSceneInfo.neoCountDownTime != 0) {
            JsonUtils.putValue(jSONObject, StringDecoder.decode(new byte[]{}, 173), neoScanAggregationSceneInfo.neoCountDownTime);
        }
        if (neoScanAggregationSceneInfo.noActionStopCountDown) {
            JsonUtils.putValue(jSONObject, TextDecoder.decodeText(new byte[]{}, 163), neoScanAggregationSceneInfo.noActionStopCountDown);
        }
        if (neoScanAggregationSceneInfo.noActionTime != 0) {
            JsonUtils.putValue(jSONObject, TextDecoder.decodeText(new byte[]{}, 246), neoScanAggregationSceneInfo.noActionTime);
        }
        if (neoScanAggregationSceneInfo.guidSwipezShowMore) {
            JsonUtils.putValue(jSONObject, StringDecoder.decode(new byte[]{}, 46), neoScanAggregationSceneInfo.guidSwipezShowMore);
        }
        if (neoScanAggregationSceneInfo.mute) {
            JsonUtils.putValue(jSONObject, StringDecoder.decode(new byte[]{}, 249), neoScanAggregationSceneInfo.mute);
        }
        return jSONObject;
    }
}
