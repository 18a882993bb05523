/*
 * Copies a commercial event model between the object and a JSONObject: three long ids, two
 * template strings, an error code and message, and several int type codes. parseJson and toJson
 * cast the generic model and call the static helpers. Reading fills every field from the JSON,
 * using defaults for missing keys. Writing builds or reuses a JSONObject and emits only numbers
 * that are not zero and strings that are neither null nor empty.
 */
package com.kwad.sdk.core.json.parser;

import com.chi.lp.StringDecoder;
import com.kwad.sdk.commercial.model.CommercialEvent;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser;

import stringprotect.runtime.text.codec.impl.StringCipher;

import org.json.JSONObject;

public final class CommercialEventJsonParser implements JsonParser {
    @Override
    public final void parseJson(JsonModel model, JSONObject json) {
        // The cast throws ClassCastException if the model is not a CommercialEvent.
        readEvent((CommercialEvent) model, json);
    }

    @Override
    public final JSONObject toJson(JsonModel model, JSONObject json) {
        return writeEvent((CommercialEvent) model, json);
    }

    private static void readEvent(CommercialEvent event, JSONObject json) {
        if (json == null) {
            return;
        }
        // optLong and optInt give 0 for missing or non-numeric keys, so the numeric fields are
        // never left at earlier values.
        event.creativeId = json.optLong(StringDecoder.decode(new byte[]{}, 150));
        event.llsid = json.optLong(StringCipher.decode(new byte[]{}, 176));
        event.posId = json.optLong(StringDecoder.decode(new byte[]{}, 132));
        // optString gives an empty string for a missing key. The check after it turns a value
        // whose text is the word null, which is what JSONObject.NULL prints, into an empty string,
        // so a JSON null never becomes the literal text.
        event.templateId = json.optString(StringCipher.decode(new byte[]{}, 196));
        if (JSONObject.NULL.toString().equals(event.templateId)) {
            event.templateId = "";
        }
        event.templateVersion = json.optString(StringDecoder.decode(new byte[]{}, 189));
        if (JSONObject.NULL.toString().equals(event.templateVersion)) {
            event.templateVersion = "";
        }
        event.tkPublishType = json.optInt(StringDecoder.decode(new byte[]{}, 195));
        event.errorCode = json.optInt(StringCipher.decode(new byte[]{}, 110));
        // errorMsg gets the same null-to-empty rule as the template strings.
        event.errorMsg = json.optString(StringDecoder.decode(new byte[]{}, 208));
        if (JSONObject.NULL.toString().equals(event.errorMsg)) {
            event.errorMsg = "";
        }
        event.campaignType = json.optInt(StringCipher.decode(new byte[]{}, 245));
        event.ocpcActionType = json.optInt(StringCipher.decode(new byte[]{}, 87));
        event.industryFirstLevelId = json.optInt(StringCipher.decode(new byte[]{}, 182));
        event.adOperationType = json.optInt(StringDecoder.decode(new byte[]{}, 170));
        event.webUriSourceType = json.optInt(StringDecoder.decode(new byte[]{}, 254));
    }

    /**
     * Without a JSONObject a new one is made. A supplied one is filled in place and returned, so
     * any keys it already holds stay.
     */
    private static JSONObject writeEvent(CommercialEvent event, JSONObject json) {
        if (json == null) {
            json = new JSONObject();
        }
        // A zero id is skipped. Because reading maps a missing key to 0, this omission keeps a
        // round trip lossless.
        if (event.creativeId != 0) {
            com.kwad.sdk.utils.JsonUtils.putValue(json, StringCipher.decode(new byte[]{}, 116), event.creativeId);
        }
        if (event.llsid != 0) {
            com.kwad.sdk.utils.JsonUtils.putValue(json, StringCipher.decode(new byte[]{}, 41), event.llsid);
        }
        if (event.posId != 0) {
            com.kwad.sdk.utils.JsonUtils.putValue(json, StringDecoder.decode(new byte[]{}, 185), event.posId);
        }
        // Null and empty strings are both left out, so a templateId cleared from a JSON null on
        // reading is not written back.
        if (event.templateId != null && !event.templateId.equals("")) {
            com.kwad.sdk.utils.JsonUtils.putValue(json, StringDecoder.decode(new byte[]{}, 19), event.templateId);
        }
        if (event.templateVersion != null && !event.templateVersion.equals("")) {
            com.kwad.sdk.utils.JsonUtils.putValue(json, StringDecoder.decode(new byte[]{}, 145), event.templateVersion);
        }
        if (event.tkPublishType != 0) {
            com.kwad.sdk.utils.JsonUtils.putValue(json, StringCipher.decode(new byte[]{}, 204), event.tkPublishType);
        }
        // errorCode 0 is treated as "no error" and omitted, matching optInt's default when
        // reading.
        if (event.errorCode != 0) {
            com.kwad.sdk.utils.JsonUtils.putValue(json, StringCipher.decode(new byte[]{}, 245), event.errorCode);
        }
        if (event.errorMsg != null && !event.errorMsg.equals("")) {
            com.kwad.sdk.utils.JsonUtils.putValue(json, StringDecoder.decode(new byte[]{}, 182), event.errorMsg);
        }
        if (event.campaignType != 0) {
            com.kwad.sdk.utils.JsonUtils.putValue(json, StringCipher.decode(new byte[]{}, 98), event.campaignType);
        }
        if (event.ocpcActionType != 0) {
            com.kwad.sdk.utils.JsonUtils.putValue(json, StringDecoder.decode(new byte[]{}, 106), event.ocpcActionType);
        }
        if (event.industryFirstLevelId != 0) {
            com.kwad.sdk.utils.JsonUtils.putValue(json, StringDecoder.decode(new byte[]{}, 21), event.industryFirstLevelId);
        }
        if (event.adOperationType != 0) {
            com.kwad.sdk.utils.JsonUtils.putValue(json, StringCipher.decode(new byte[]{}, 32), event.adOperationType);
        }
        if (event.webUriSourceType != 0) {
            com.kwad.sdk.utils.JsonUtils.putValue(json, StringCipher.decode(new byte[]{}, 69), event.webUriSourceType);
        }
        return json;
    }
}
