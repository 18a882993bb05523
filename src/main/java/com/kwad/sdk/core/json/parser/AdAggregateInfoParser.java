/*
 * Converts an AdInfo.AdAggregateInfo between its fields and a JSONObject for the JsonParser
 * interface. parseJson and toJson only cast the model and hand it to a private static reader or
 * writer. The reader copies one int and two strings, and turns the text "null" into an empty
 * string. The writer adds a field only when it is not 0, null or empty. Every JSON key comes from
 * a decode call at the point where it is used.
 */
package com.kwad.sdk.core.json.parser;

import com.chi.lp.StringDecoder;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser;
import com.kwad.sdk.core.response.model.AdInfo;
import com.kwad.sdk.utils.JsonUtils;

import protect.runtime.strings.cipher.core.StringCipher;

import org.json.JSONObject;

public final class AdAggregateInfoParser implements JsonParser {
    @Override
    public final void parseJson(JsonModel jsonModel, JSONObject jsonObject) {
        // Passing a model of any other type fails here with ClassCastException, before any key is
        // read.
        readAdAggregateInfo((AdInfo.AdAggregateInfo) jsonModel, jsonObject);
    }

    @Override
    public final JSONObject toJson(JsonModel jsonModel, JSONObject jsonObject) {
        return writeAdAggregateInfo((AdInfo.AdAggregateInfo) jsonModel, jsonObject);
    }

    private static void readAdAggregateInfo(AdInfo.AdAggregateInfo adAggregateInfo, JSONObject jsonObject) {
        // A null object leaves the model untouched. Otherwise every field is overwritten, and a
        // missing key yields 0 or an empty string from the opt calls.
        if (jsonObject != null) {
            adAggregateInfo.aggregateAdType = jsonObject.optInt(StringCipher.decrypt(new byte[0], 118));
            adAggregateInfo.upperTab = jsonObject.optString(StringDecoder.decode(new byte[0], 140));
            // optString renders a JSON null as the text "null", so that text is stored as "". This
            // also happens when "null" is sent as a real string.
            if (JSONObject.NULL.toString().equals(adAggregateInfo.upperTab)) {
                adAggregateInfo.upperTab = "";
            }
            adAggregateInfo.hotTagUrl = jsonObject.optString(StringCipher.decrypt(new byte[0], 225));
            if (JSONObject.NULL.toString().equals(adAggregateInfo.hotTagUrl)) {
                adAggregateInfo.hotTagUrl = "";
            }
        }
    }

    private static JSONObject writeAdAggregateInfo(AdInfo.AdAggregateInfo adAggregateInfo, JSONObject jsonObject) {
        // With null, a fresh object is built and returned, so callers must use the return value
        // rather than their argument.
        if (jsonObject == null) {
            jsonObject = new JSONObject();
        }
        // Default values are skipped, so a type of 0 leaves no key, and the reader maps the
        // missing key back to 0.
        if (adAggregateInfo.aggregateAdType != 0) {
            JsonUtils.putValue(jsonObject, StringCipher.decrypt(new byte[0], 254), adAggregateInfo.aggregateAdType);
        }
        if (!(adAggregateInfo.upperTab == null || adAggregateInfo.upperTab.equals(""))) {
            JsonUtils.putValue(jsonObject, StringDecoder.decode(new byte[0], 212), adAggregateInfo.upperTab);
        }
        if (!(adAggregateInfo.hotTagUrl == null || adAggregateInfo.hotTagUrl.equals(""))) {
            JsonUtils.putValue(jsonObject, StringCipher.decrypt(new byte[0], 150), adAggregateInfo.hotTagUrl);
        }
        return jsonObject;
    }
}
