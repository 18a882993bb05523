/*
 * Converts AdMatrixInfo.SplashActionBarInfo, a title string plus a nested DownloadTexts model, to
 * and from a JSONObject. The nested model is read by its own parseJson and written by
 * JsonUtils.putModel, so its inner keys are handled outside these helpers.
 */
package com.kwad.sdk.core.json.parser;

import com.chi.lp.StringDecoder;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser;
import com.kwad.sdk.core.response.model.AdMatrixInfo;
import com.kwad.sdk.utils.JsonUtils;

import strings.codec.util.text.decoder.TextDecoder;

import org.json.JSONObject;

public final class SplashActionBarInfoJsonParser
implements JsonParser {
    private static void parseSplashActionBarInfoJson(AdMatrixInfo.SplashActionBarInfo splashActionBarInfo, JSONObject json) {
        if (json == null) {
            return;
        }
        splashActionBarInfo.title = json.optString(TextDecoder.decode(new byte[]{}, 164));
        // A JSON null comes back from optString as the text of JSONObject.NULL and becomes an
        // empty title.
        if (JSONObject.NULL.toString().equals(splashActionBarInfo.title)) {
            splashActionBarInfo.title = "";
        }
        // A new DownloadTexts is created on every non-null parse, so the field is not null
        // afterward. optJSONObject gives it null when the key is absent or not an object.
        splashActionBarInfo.downloadTexts = new AdMatrixInfo.DownloadTexts();
        splashActionBarInfo.downloadTexts.parseJson(json.optJSONObject(TextDecoder.decode(new byte[]{}, 240)));
    }

    private static JSONObject buildSplashActionBarInfoJson(AdMatrixInfo.SplashActionBarInfo splashActionBarInfo, JSONObject json) {
        if (json == null) {
            json = new JSONObject();
        }
        if (splashActionBarInfo.title != null && !splashActionBarInfo.title.equals("")) {
            JsonUtils.putValue(json, StringDecoder.decode(new byte[]{}, 52), splashActionBarInfo.title);
        }
        // Unlike the title, the nested model is passed on with no null or empty check.
        JsonUtils.putModel(json, StringDecoder.decode(new byte[]{}, 40), splashActionBarInfo.downloadTexts);
        return json;
    }

    @Override
    public final void parseJson(JsonModel model, JSONObject json) {
        SplashActionBarInfoJsonParser.parseSplashActionBarInfoJson((AdMatrixInfo.SplashActionBarInfo) model, json);
    }

    @Override
    public final JSONObject toJson(JsonModel model, JSONObject json) {
        return SplashActionBarInfoJsonParser.buildSplashActionBarInfoJson((AdMatrixInfo.SplashActionBarInfo) model, json);
    }
}
