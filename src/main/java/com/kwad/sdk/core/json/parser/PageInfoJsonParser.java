/*
 * Reads and writes a page's single integer type between PageInfo and JSON. A missing or
 * non-numeric value reads as 0, and 0 is left out on output.
 */
package com.kwad.sdk.core.json.parser;

import com.chi.lp.StringDecoder;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser;
import com.kwad.sdk.core.response.model.PageInfo;
import com.kwad.sdk.utils.JsonUtils;

import org.json.JSONObject;

public final class PageInfoJsonParser implements JsonParser {
    @Override
    public final void parseJson(JsonModel model, JSONObject json) {
        parseJson((PageInfo) model, json);
    }

    @Override
    public final JSONObject toJson(JsonModel model, JSONObject json) {
        return toJson((PageInfo) model, json);
    }

    /**
     * A null JSON leaves pageType at whatever value it already held, rather than resetting it to
     * 0.
     */
    private static void parseJson(PageInfo pageInfo, JSONObject json) {
        if (json == null) {
            return;
        }
        pageInfo.pageType = json.optInt(StringDecoder.decode(new byte[]{}, 206));
    }

    private static JSONObject toJson(PageInfo pageInfo, JSONObject json) {
        if (json == null) {
            json = new JSONObject();
        }
        if (pageInfo.pageType != 0) {
            JsonUtils.putValue(json, StringDecoder.decode(new byte[]{}, 143), pageInfo.pageType);
        }
        return json;
    }
}
