/*
 * Converts AdInfo.AdPreloadInfo between its fields and a JSONObject through the two JsonParser
 * methods, each casting the model and delegating to a private static helper. Reading fills the id,
 * type, tips and validity period with org.json opt lookups and their defaults. Writing omits an
 * empty id and a zero type but always writes tips and validity period.
 */
package com.kwad.sdk.core.json.parser;

import com.chi.lp.StringDecoder;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser;
import com.kwad.sdk.core.response.model.AdInfo;

import protect.strings.runtime.cipher.decode.TextDecoder;

import org.json.JSONObject;

/**
 * Reads and writes the fields of {@link AdInfo.AdPreloadInfo} from and to JSON.
 */
public final class AdPreloadInfoJsonParser implements JsonParser {
    @Override
    public final void parseJson(JsonModel jsonModel, JSONObject jsonObject) {
        parseFields((AdInfo.AdPreloadInfo) jsonModel, jsonObject);
    }

    @Override
    public final JSONObject toJson(JsonModel jsonModel, JSONObject jsonObject) {
        return buildJson((AdInfo.AdPreloadInfo) jsonModel, jsonObject);
    }

    private static void parseFields(AdInfo.AdPreloadInfo adPreloadInfo, JSONObject jsonObject) {
        // With no JSON the model keeps its current values.
        if (jsonObject == null) {
            return;
        }
        adPreloadInfo.preloadId = jsonObject.optString(StringDecoder.decode(new byte[]{}, 101));
        // optString turns a JSON null into the text "null", and it is stored as empty so that
        // buildJson then leaves the id out.
        if (JSONObject.NULL.toString().equals(adPreloadInfo.preloadId)) {
            adPreloadInfo.preloadId = "";
        }
        // A missing or non-numeric value reads as 0, which buildJson also skips.
        adPreloadInfo.preloadType = jsonObject.optInt(TextDecoder.decode(new byte[]{}, 0));
        // The second arguments are fallbacks, used when the key is absent. For validity period the
        // fallback text is first parsed to an int, and that parse runs on every call.
        adPreloadInfo.preloadTips = jsonObject.optString(TextDecoder.decode(new byte[]{}, 10), new String(StringDecoder.decode(new byte[]{}, 117)));
        adPreloadInfo.validityPeriod = jsonObject.optInt(StringDecoder.decode(new byte[]{}, 115), new Integer(TextDecoder.decode(new byte[]{}, 155)).intValue());
    }

    private static JSONObject buildJson(AdInfo.AdPreloadInfo adPreloadInfo, JSONObject jsonObject) {
        if (jsonObject == null) {
            jsonObject = new JSONObject();
        }
        String preloadId = adPreloadInfo.preloadId;
        if (preloadId != null && !preloadId.equals("")) {
            com.kwad.sdk.utils.JsonUtils.putValue(jsonObject, TextDecoder.decode(new byte[]{}, 247), adPreloadInfo.preloadId);
        }
        if (adPreloadInfo.preloadType != 0) {
            com.kwad.sdk.utils.JsonUtils.putValue(jsonObject, TextDecoder.decode(new byte[]{}, 98), adPreloadInfo.preloadType);
        }
        com.kwad.sdk.utils.JsonUtils.putValue(jsonObject, StringDecoder.decode(new byte[]{}, 197), adPreloadInfo.preloadTips);
        com.kwad.sdk.utils.JsonUtils.putValue(jsonObject, StringDecoder.decode(new byte[]{}, 218), adPreloadInfo.validityPeriod);
        return jsonObject;
    }
}
