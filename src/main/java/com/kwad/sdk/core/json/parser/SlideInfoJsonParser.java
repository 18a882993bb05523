/*
 * Reads and writes the angle list of a SlideInfo as a JSON array. parseJson and toJson cast the
 * model and call stateless static helpers.
 */
package com.kwad.sdk.core.json.parser;

import com.chi.lp.StringDecoder;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser;
import com.kwad.sdk.core.response.model.AdMatrixInfo;
import com.kwad.sdk.utils.JsonUtils;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public final class SlideInfoJsonParser
implements JsonParser {
    private static void parseSlideInfoJson(AdMatrixInfo.SlideInfo slideInfo, JSONObject json) {
        if (json == null) {
            return;
        }
        // The list is replaced on every non-null parse, so old angles never carry over. A missing
        // array leaves the list empty rather than null.
        slideInfo.angle = new ArrayList<>();
        JSONArray array = json.optJSONArray(StringDecoder.decode(new byte[]{}, 236));
        if (array != null) {
            int n = 0;
            while (n < array.length()) {
                // An element that is not an Integer, such as a decimal or a JSON null, makes this
                // cast throw ClassCastException.
                slideInfo.angle.add((Integer) array.opt(n));
                ++n;
            }
        }
    }

    private static JSONObject buildSlideInfoJson(AdMatrixInfo.SlideInfo slideInfo, JSONObject json) {
        if (json == null) {
            json = new JSONObject();
        }
        // Unlike the scalar parsers, the list is written with no empty check.
        JsonUtils.putValue(json, StringDecoder.decode(new byte[]{}, 23), slideInfo.angle);
        return json;
    }

    @Override
    public final void parseJson(JsonModel model, JSONObject json) {
        SlideInfoJsonParser.parseSlideInfoJson((AdMatrixInfo.SlideInfo) model, json);
    }

    @Override
    public final JSONObject toJson(JsonModel model, JSONObject json) {
        return SlideInfoJsonParser.buildSlideInfoJson((AdMatrixInfo.SlideInfo) model, json);
    }
}
