/*
 * Reads and writes a FeedPageInfo.MaterialInfo as JSON for the JsonParser interface. The two
 * overridden methods cast the model and reach private static helpers. Reading takes a type, a URL
 * and a long creative id. Writing emits each of them only when it differs from 0, null or "".
 */
package com.kwad.sdk.core.json.parser;

import com.chi.lp.StringDecoder;
import com.kwad.components.ad.feed.monitor.FeedPageInfo;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser;
import com.kwad.sdk.utils.JsonUtils;

import protect.runtime.strings.cipher.core.StringCipher;

import org.json.JSONObject;

public final class FeedPageInfoParser implements JsonParser {
    @Override
    public final void parseJson(JsonModel jsonModel, JSONObject jsonObject) {
        readFeedPageInfo((FeedPageInfo.MaterialInfo) jsonModel, jsonObject);
    }

    @Override
    public final JSONObject toJson(JsonModel jsonModel, JSONObject jsonObject) {
        return writeFeedPageInfo((FeedPageInfo.MaterialInfo) jsonModel, jsonObject);
    }

    private static void readFeedPageInfo(FeedPageInfo.MaterialInfo materialInfo, JSONObject jsonObject) {
        // Missing keys reset the fields to 0 or "" rather than keeping earlier values, while a
        // null object changes nothing.
        if (jsonObject != null) {
            materialInfo.materialType = jsonObject.optInt(StringCipher.decrypt(new byte[0], 127));
            materialInfo.materialUrl = jsonObject.optString(StringDecoder.decode(new byte[0], 171));
            // The text "null" from a JSON null is normalized to "", which matches what the writer
            // treats as absent.
            if (JSONObject.NULL.toString().equals(materialInfo.materialUrl)) {
                materialInfo.materialUrl = "";
            }
            // optLong gives 0 for a missing or non-numeric value, which is the same value the
            // writer omits.
            materialInfo.creativeId = jsonObject.optLong(StringCipher.decrypt(new byte[0], 9));
        }
    }

    private static JSONObject writeFeedPageInfo(FeedPageInfo.MaterialInfo materialInfo, JSONObject jsonObject) {
        // Callers passing null get a new object back and must use it.
        if (jsonObject == null) {
            jsonObject = new JSONObject();
        }
        if (materialInfo.materialType != 0) {
            JsonUtils.putValue(jsonObject, StringDecoder.decode(new byte[0], 236), materialInfo.materialType);
        }
        if (!(materialInfo.materialUrl == null || materialInfo.materialUrl.equals(""))) {
            JsonUtils.putValue(jsonObject, StringDecoder.decode(new byte[0], 159), materialInfo.materialUrl);
        }
        // A creative id of 0 is left out, so reading the result yields 0 again.
        if (materialInfo.creativeId != 0) {
            JsonUtils.putValue(jsonObject, StringDecoder.decode(new byte[0], 23), materialInfo.creativeId);
        }
        return jsonObject;
    }
}
