/*
 * Reads and writes a DisplayRecord's last show time and show count as JSON numbers, using the same
 * cast-and-delegate split as the other handlers. Zero acts as the unset value in both directions.
 */
package com.kwad.sdk.core.json.parser;

import com.chi.lp.ByteStrings;
import com.kwad.components.ad.fullscreen.record.DisplayRecord;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser;
import com.kwad.sdk.utils.JsonUtils;

import org.json.JSONObject;

public final class FullscreenInfoHandler implements JsonParser {
    @Override
    public final void parseJson(JsonModel jsonModel, JSONObject jSONObject) {
        fromJson((DisplayRecord) jsonModel, jSONObject);
    }

    @Override
    public final JSONObject toJson(JsonModel jsonModel, JSONObject jSONObject) {
        return toJson((DisplayRecord) jsonModel, jSONObject);
    }

    private static void fromJson(DisplayRecord displayRecord, JSONObject jSONObject) {
        if (jSONObject == null) {
            return;
        }
        // optLong and optInt return 0 when a key is missing or not numeric, so an empty object
        // yields lastShowTime 0 and showCount 0.
        displayRecord.lastShowTime = jSONObject.optLong(ByteStrings.decode(new byte[]{}, 150));
        displayRecord.showCount = jSONObject.optInt(ByteStrings.decode(new byte[]{}, 181));
    }

    private static JSONObject toJson(DisplayRecord displayRecord, JSONObject jSONObject) {
        if (jSONObject == null) {
            jSONObject = new JSONObject();
        }
        // Zero values are left out; for example, showCount 0 writes no key, and reading that JSON
        // back gives 0 again through optInt.
        if (displayRecord.lastShowTime != 0) {
            JsonUtils.putValue(jSONObject, ByteStrings.decode(new byte[]{}, 39), displayRecord.lastShowTime);
        }
        if (displayRecord.showCount != 0) {
            JsonUtils.putValue(jSONObject, ByteStrings.decode(new byte[]{}, 14), displayRecord.showCount);
        }
        return jSONObject;
    }
}
