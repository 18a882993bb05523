/*
 * Reads and writes the single name field of a reward bridge DataResult. On read, a JSON null or a
 * missing key becomes an empty string; on write, a null or empty name is left out.
 */
package com.kwad.sdk.core.json.parser;

import com.chi.lp.StringDecoder;
import com.kwad.components.ad.reward.jsbridge.DataHandler.DataResult;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser;
import com.kwad.sdk.utils.JsonUtils;

import org.json.JSONObject;

public final class NameJsonParser implements JsonParser {
    @Override
    public final void parseJson(JsonModel jsonModel, JSONObject jSONObject) {
        parseName((DataResult) jsonModel, jSONObject);
    }

    @Override
    public final JSONObject toJson(JsonModel jsonModel, JSONObject jSONObject) {
        return writeName((DataResult) jsonModel, jSONObject);
    }

    private static void parseName(DataResult dataResult, JSONObject jSONObject) {
        if (jSONObject == null) {
            return;
        }
        dataResult.name = jSONObject.optString(StringDecoder.decode(new byte[]{}, 151));
        // A JSON null comes back from optString as the text "null", so it is normalised to an
        // empty string, the same value a missing key produces.
        if (JSONObject.NULL.toString().equals(dataResult.name)) {
            dataResult.name = "";
        }
    }

    private static JSONObject writeName(DataResult dataResult, JSONObject jSONObject) {
        if (jSONObject == null) {
            jSONObject = new JSONObject();
        }
        if (dataResult.name != null && !dataResult.name.equals("")) {
            JsonUtils.putValue(jSONObject, StringDecoder.decode(new byte[]{}, 141), dataResult.name);
        }
        return jSONObject;
    }
}
