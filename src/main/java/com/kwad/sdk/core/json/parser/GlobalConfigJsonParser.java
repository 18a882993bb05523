/*
 * Converts an AdGlobalConfigInfo and its three nested models to and from JSON. Reading takes
 * primitive fields with optX defaults and builds a fresh instance for each nested model, which
 * then parses its own sub-object. Writing emits primitives only when they differ from their
 * defaults and hands the nested models to JsonUtils.putModel. The public methods cast the generic
 * model, so any other type throws ClassCastException.
 */
package com.kwad.sdk.core.json.parser;

import com.chi.lp.ByteStrings;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser;
import com.kwad.sdk.core.response.model.AdGlobalConfigInfo;
import com.kwad.sdk.core.response.model.AdVideoPreCacheConfig;
import com.kwad.sdk.utils.JsonUtils;

import protection.strings.runtime.codec.decode.StringDecoder;

import org.json.JSONObject;

/**
 * Reads and writes the fields of an {@link AdGlobalConfigInfo}; JSON keys are decoded at runtime.
 */
public final class GlobalConfigJsonParser
        implements JsonParser {
    @Override
    public final void parseJson(JsonModel jsonModel, JSONObject jsonObject) {
        parseFields((AdGlobalConfigInfo) jsonModel, jsonObject);
    }

    @Override
    public final JSONObject toJson(JsonModel jsonModel, JSONObject jsonObject) {
        return toFields((AdGlobalConfigInfo) jsonModel, jsonObject);
    }

    private static void parseFields(AdGlobalConfigInfo adGlobalConfigInfo, JSONObject jsonObject) {
        // A null source returns early, so nested models are not replaced.
        if (jsonObject == null) {
            return;
        }
        // optInt yields 0 when the key is missing or not numeric.
        adGlobalConfigInfo.neoPageType = jsonObject.optInt(StringDecoder.decode(new byte[]{}, 48));
        // The nested instance is created before its key is looked up, so after any non-null parse
        // this field refers to a new object even when the key is absent. optJSONObject passes null
        // to it in that case.
        adGlobalConfigInfo.neoScanAggregationSceneInfo = new AdGlobalConfigInfo.NeoScanAggregationSceneInfo();
        adGlobalConfigInfo.neoScanAggregationSceneInfo.parseJson(jsonObject.optJSONObject(StringDecoder.decode(new byte[]{}, 163)));
        adGlobalConfigInfo.cycleAggregationInfo = new AdGlobalConfigInfo.CycleAggregationInfo();
        adGlobalConfigInfo.cycleAggregationInfo.parseJson(jsonObject.optJSONObject(ByteStrings.decode(new byte[]{}, 203)));
        // optBoolean gives false when the key is missing.
        adGlobalConfigInfo.uaidEnable = jsonObject.optBoolean(StringDecoder.decode(new byte[]{}, 14));
        adGlobalConfigInfo.adVideoPreCacheConfig = new AdVideoPreCacheConfig();
        adGlobalConfigInfo.adVideoPreCacheConfig.parseJson(jsonObject.optJSONObject(ByteStrings.decode(new byte[]{}, 63)));
    }

    private static JSONObject toFields(AdGlobalConfigInfo adGlobalConfigInfo, JSONObject jsonObject) {
        if (jsonObject == null) {
            // A null target is replaced with a new object, which the caller receives as the
            // result.
            jsonObject = new JSONObject();
        }
        // Zero is omitted; parsing reads the absent key back as 0.
        if (adGlobalConfigInfo.neoPageType != 0) {
            JsonUtils.putValue(jsonObject, ByteStrings.decode(new byte[]{}, 56), adGlobalConfigInfo.neoPageType);
        }
        // Nested models are passed on as they are, without a check like the one applied to
        // primitives.
        JsonUtils.putModel(jsonObject, StringDecoder.decode(new byte[]{}, 45), adGlobalConfigInfo.neoScanAggregationSceneInfo);
        JsonUtils.putModel(jsonObject, StringDecoder.decode(new byte[]{}, 173), adGlobalConfigInfo.cycleAggregationInfo);
        // Only true is written; false stays absent and parses back as false.
        if (adGlobalConfigInfo.uaidEnable) {
            JsonUtils.putValue(jsonObject, ByteStrings.decode(new byte[]{}, 66), adGlobalConfigInfo.uaidEnable);
        }
        JsonUtils.putModel(jsonObject, StringDecoder.decode(new byte[]{}, 110), adGlobalConfigInfo.adVideoPreCacheConfig);
        return jsonObject;
    }
}
