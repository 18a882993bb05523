/*
 * Reads and writes the width and height of an AdInfo.MaterialSize as JSON ints. parseJson and
 * toJson cast the model and call private static helpers. A dimension of 0 is never written and
 * reads back as 0.
 */
package com.kwad.sdk.core.json.parser;

import com.chi.lp.StringDecoder;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser;
import com.kwad.sdk.core.response.model.AdInfo;
import com.kwad.sdk.utils.JsonUtils;

import org.json.JSONObject;

public final class MaterialSizeParser implements JsonParser {
    @Override
    public final void parseJson(JsonModel jsonModel, JSONObject jsonObject) {
        readMaterialSize((AdInfo.MaterialSize) jsonModel, jsonObject);
    }

    @Override
    public final JSONObject toJson(JsonModel jsonModel, JSONObject jsonObject) {
        return writeMaterialSize((AdInfo.MaterialSize) jsonModel, jsonObject);
    }

    private static void readMaterialSize(AdInfo.MaterialSize materialSize, JSONObject jsonObject) {
        // With a null object nothing changes. Otherwise both fields are set, to 0 when a key is
        // missing.
        if (jsonObject != null) {
            materialSize.width = jsonObject.optInt(StringDecoder.decode(new byte[0], 175));
            materialSize.height = jsonObject.optInt(StringDecoder.decode(new byte[0], 212));
        }
    }

    private static JSONObject writeMaterialSize(AdInfo.MaterialSize materialSize, JSONObject jsonObject) {
        // A null argument means a new object is returned, which callers must keep.
        if (jsonObject == null) {
            jsonObject = new JSONObject();
        }
        // For example, width 720 and height 0 produce an object with only the width key, and
        // reading it sets height to 0.
        if (materialSize.width != 0) {
            JsonUtils.putValue(jsonObject, StringDecoder.decode(new byte[0], 179), materialSize.width);
        }
        if (materialSize.height != 0) {
            JsonUtils.putValue(jsonObject, StringDecoder.decode(new byte[0], 2), materialSize.height);
        }
        return jsonObject;
    }
}
