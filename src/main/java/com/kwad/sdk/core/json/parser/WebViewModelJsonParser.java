/*
 * Converts the two string fields of a WebViewModel, url and packageName, to and from a JSONObject.
 * It uses the same cast-and-delegate pattern as the other JsonParser implementations: reading
 * clears JSON null to "", and writing skips null or empty values.
 */
package com.kwad.sdk.core.json.parser;

import com.chi.lp.ByteStrings;
import com.kwad.components.core.webview.jsbridge.model.WebViewModel;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser;
import com.kwad.sdk.utils.JsonUtils;

import stringprotect.runtime.text.codec.decode.StringDecoder;

import org.json.JSONObject;

// JSON keys are kept encoded and decoded at runtime; read and write use separate key entries.
public final class WebViewModelJsonParser
        implements JsonParser {
    @Override
    public final void parseJson(JsonModel model, JSONObject object) {
        readFields((WebViewModel) model, object);
    }

    @Override
    public final JSONObject toJson(JsonModel model, JSONObject object) {
        return writeFields((WebViewModel) model, object);
    }

    /**
     * With a non-null object, both fields are overwritten on every call. A missing key becomes "",
     * and so does a value whose text is "null".
     */
    private static void readFields(WebViewModel model, JSONObject object) {
        if (object == null) {
            return;
        }

        model.url = object.optString(StringDecoder.decode(new byte[]{}, 235));
        if (JSONObject.NULL.toString()
                .equals(model.url)) {
            model.url = "";
        }
        model.packageName = object.optString(ByteStrings.decode(new byte[]{}, 117));
        if (JSONObject.NULL.toString()
                .equals(model.packageName)) {
            model.packageName = "";
        }
    }
    
    /**
     * When object is null a new JSONObject is returned, so a model with neither field set gives
     * back an empty JSONObject.
     */
    private static JSONObject writeFields(WebViewModel model, JSONObject object) {
        if (object == null) {
            object = new JSONObject();
        }
        if ((model.url != null) && (!model.url.equals(""))) {
            JsonUtils.putValue(object, ByteStrings.decode(new byte[]{}, 153), model.url);
        }
        if ((model.packageName != null) && (!model.packageName.equals(""))) {
            JsonUtils.putValue(object, StringDecoder.decode(new byte[]{}, 40), model.packageName);
        }
        return object;
    }
}
