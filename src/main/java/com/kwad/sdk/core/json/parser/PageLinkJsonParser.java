/*
 * Maps a web page link (URL, title, and whether to show the title) between WebPageInfo and JSON.
 * On read, text fields are normalized so that JSON null becomes "". On write, each field is
 * emitted only when non-empty or true. The generic overrides cast to WebPageInfo and throw
 * ClassCastException for other models.
 */
package com.kwad.sdk.core.json.parser;

import codec.strings.runtime.decode.core.StringCodec;
import com.chi.lp.StringDecoder;
import com.kwad.components.core.webview.tachikoma.model.WebPageInfo;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser;
import com.kwad.sdk.utils.JsonUtils;

import org.json.JSONObject;

public final class PageLinkJsonParser implements JsonParser {
    @Override
    public final void parseJson(JsonModel model, JSONObject json) {
        parseJson((WebPageInfo) model, json);
    }

    @Override
    public final JSONObject toJson(JsonModel model, JSONObject json) {
        return toJson((WebPageInfo) model, json);
    }

    private static void parseJson(WebPageInfo webPageInfo, JSONObject json) {
        if (json == null) {
            return;
        }
        // On Android a JSON null value can read back as the text "null". It is replaced by "" here
        // and for the title.
        webPageInfo.url = json.optString(StringDecoder.decode(new byte[]{}, 173));
        if (JSONObject.NULL.toString().equals(webPageInfo.url)) {
            webPageInfo.url = "";
        }
        webPageInfo.title = json.optString(StringDecoder.decode(new byte[]{}, 240));
        if (JSONObject.NULL.toString().equals(webPageInfo.title)) {
            webPageInfo.title = "";
        }
        // optBoolean also accepts the strings "true" and "false" in any case. Any other value, or
        // a missing key, gives false.
        webPageInfo.showTitle = json.optBoolean(StringDecoder.decode(new byte[]{}, 102));
    }

    private static JSONObject toJson(WebPageInfo webPageInfo, JSONObject json) {
        if (json == null) {
            json = new JSONObject();
        }
        // An empty URL or title is dropped, so a value sent as "" or null ends up as an absent key
        // rather than a present, empty one.
        if (webPageInfo.url != null && !webPageInfo.url.equals("")) {
            JsonUtils.putValue(json, StringDecoder.decode(new byte[]{}, 97), webPageInfo.url);
        }
        if (webPageInfo.title != null && !webPageInfo.title.equals("")) {
            JsonUtils.putValue(json, StringCodec.decode(new byte[]{}, 128), webPageInfo.title);
        }
        if (webPageInfo.showTitle) {
            JsonUtils.putValue(json, StringCodec.decode(new byte[]{}, 63), webPageInfo.showTitle);
        }
        return json;
    }
}
