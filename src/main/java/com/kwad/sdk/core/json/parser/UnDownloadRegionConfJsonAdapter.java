/*
 * Converts an AdInfo.UnDownloadRegionConf, made of three int type codes, to and from JSON through
 * the JsonParser interface. The public methods cast the model and delegate to the private helpers.
 */
package com.kwad.sdk.core.json.parser;

import com.chi.lp.ByteStrings;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser;
import com.kwad.sdk.core.response.model.AdInfo;
import com.kwad.sdk.utils.JsonUtils;

import org.json.JSONObject;

public final class UnDownloadRegionConfJsonAdapter implements JsonParser {
    @Override
    public final void parseJson(JsonModel object, JSONObject json) {
        parseFields((AdInfo.UnDownloadRegionConf) object, json);
    }

    @Override
    public final JSONObject toJson(JsonModel object, JSONObject json) {
        return writeFields((AdInfo.UnDownloadRegionConf) object, json);
    }

    /**
     * With a null json the fields keep their values. Otherwise each of the three is overwritten,
     * with 0 for a missing or non-numeric key.
     */
    private static void parseFields(AdInfo.UnDownloadRegionConf object, JSONObject json) {
        if (json == null) {
            return;
        }
        object.materialJumpType = json.optInt(ByteStrings.decode(new byte[]{}, 110));

        object.actionBarType = json.optInt(ByteStrings.decode(new byte[]{}, 52));

        object.describeBarType = json.optInt(ByteStrings.decode(new byte[]{}, 16));
    }

    private static JSONObject writeFields(AdInfo.UnDownloadRegionConf object, JSONObject json) {
        if (json == null) {
            json = new JSONObject();
        }
        // Each int is written only when non-zero. For example, materialJumpType 2 with the other
        // two at 0 yields an object with exactly one key, and all three at 0 add nothing to json.
        if (object.materialJumpType != 0) {
            JsonUtils.putValue(json, ByteStrings.decode(new byte[]{}, 26), object.materialJumpType);
        }
        if (object.actionBarType != 0) {
            JsonUtils.putValue(json, ByteStrings.decode(new byte[]{}, 129), object.actionBarType);
        }
        if (object.describeBarType != 0) {
            JsonUtils.putValue(json, ByteStrings.decode(new byte[]{}, 119), object.describeBarType);
        }

        return json;
    }
}
