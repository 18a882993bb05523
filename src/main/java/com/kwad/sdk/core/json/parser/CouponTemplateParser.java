/*
 * Reads and writes the two coupon TemplateConfig entries of an SdkConfigData.TemplateConfigMap,
 * one for opening and one for info, each stored as a nested JSON object. Reading builds fresh
 * TemplateConfig instances and lets each parse its own sub-object. Writing hands each one back to
 * JsonUtils.putJsonModel under its decoded key.
 */
package com.kwad.sdk.core.json.parser;

import com.chi.lp.StringDecoder;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser;
import com.kwad.sdk.core.response.model.SdkConfigData;
import com.kwad.sdk.core.response.model.TemplateConfig;
import com.kwad.sdk.utils.JsonUtils;

import protect.runtime.strings.helper.decoder.IndexedStringDecoder;

import org.json.JSONObject;

public final class CouponTemplateParser implements JsonParser {
    @Override
    public final void parseJson(JsonModel jsonModel, JSONObject jSONObject) {
        readCouponConfig((SdkConfigData.TemplateConfigMap) jsonModel, jSONObject);
    }

    @Override
    public final JSONObject toJson(JsonModel jsonModel, JSONObject jSONObject) {
        return writeCouponConfig((SdkConfigData.TemplateConfigMap) jsonModel, jSONObject);
    }

    private static void readCouponConfig(SdkConfigData.TemplateConfigMap templateConfigMap, JSONObject jSONObject) {
        if (jSONObject == null) {
            return;
        }
        // Both configs are replaced on every read, even when the nested object is missing, in
        // which case optJSONObject passes null to parseJson; earlier instances are discarded
        // rather than merged.
        templateConfigMap.couponOpenConfig = new TemplateConfig();
        templateConfigMap.couponOpenConfig.parseJson(jSONObject.optJSONObject(StringDecoder.decode(new byte[0], 55)));
        templateConfigMap.couponInfoConfig = new TemplateConfig();
        templateConfigMap.couponInfoConfig.parseJson(jSONObject.optJSONObject(IndexedStringDecoder.decode(new byte[0], 142)));
    }

    private static JSONObject writeCouponConfig(SdkConfigData.TemplateConfigMap templateConfigMap, JSONObject jSONObject) {
        // A null target makes a new object; otherwise the entries are added to the given one.
        if (jSONObject == null) {
            jSONObject = new JSONObject();
        }
        JsonUtils.putJsonModel(jSONObject, StringDecoder.decode(new byte[0], 61), templateConfigMap.couponOpenConfig);
        JsonUtils.putJsonModel(jSONObject, IndexedStringDecoder.decode(new byte[0], 42), templateConfigMap.couponInfoConfig);
        return jSONObject;
    }
}
