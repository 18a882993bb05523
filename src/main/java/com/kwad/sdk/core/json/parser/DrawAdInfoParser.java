/*
 * Converts AdStyleInfo.PlayDetailInfo.DrawAdInfo, which holds one boolean, forcedWatch, to and
 * from a JSONObject. parseJson and toJson cast the generic model and delegate. A null input object
 * is ignored on read and replaced by a new one on write.
 */
package com.kwad.sdk.core.json.parser;

import com.chi.lp.StringDecoder;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser;
import com.kwad.sdk.core.response.model.AdStyleInfo;
import com.kwad.sdk.utils.JsonUtils;

import org.json.JSONObject;

public final class DrawAdInfoParser implements JsonParser {
    @Override
    public final void parseJson(JsonModel jsonModel, JSONObject jsonObject) {
        parseDrawAdInfo((AdStyleInfo.PlayDetailInfo.DrawAdInfo) jsonModel, jsonObject);
    }

    @Override
    public final JSONObject toJson(JsonModel jsonModel, JSONObject jsonObject) {
        return buildDrawAdInfoJson((AdStyleInfo.PlayDetailInfo.DrawAdInfo) jsonModel, jsonObject);
    }

    private static void parseDrawAdInfo(AdStyleInfo.PlayDetailInfo.DrawAdInfo drawAdInfo, JSONObject jsonObject) {
        if (jsonObject == null) {
            return;
        }
        // optBoolean gives false when the key is missing or not a boolean.
        drawAdInfo.forcedWatch = jsonObject.optBoolean(StringDecoder.decode(new byte[]{}, 21));
    }

    private static JSONObject buildDrawAdInfoJson(AdStyleInfo.PlayDetailInfo.DrawAdInfo drawAdInfo, JSONObject jsonObject) {
        if (jsonObject == null) {
            jsonObject = new JSONObject();
        }
        // Only a true value is written. For false, the returned object gets no entry, which the
        // reader treats as false.
        if (drawAdInfo.forcedWatch) {
            JsonUtils.putValue(jsonObject, StringDecoder.decode(new byte[]{}, 33), drawAdInfo.forcedWatch);
        }
        return jsonObject;
    }
}
