/*
 * Reads and writes an ad log detail with five fields: status, payload, log type, priority and
 * retry count. Status, payload and log type are written only when they are non-zero or non-empty.
 * Priority and retryCount are written on every call, because on read their fallbacks are values
 * parsed from decoded text, not zero.
 */
package com.kwad.sdk.core.json.parser;

import com.chi.lp.StringDecoder;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser;
import com.kwad.sdk.core.adlog.report.AdLogDetail;
import com.kwad.sdk.utils.JsonUtils;

import strings.guard.codec.text.runtime.TextDecoder;

import org.json.JSONObject;

public final class AdLogDetailParser implements JsonParser {
    @Override
    public final void parseJson(JsonModel model, JSONObject object) {
        parseDetail((AdLogDetail) model, object);
    }

    @Override
    public final JSONObject toJson(JsonModel model, JSONObject object) {
        return writeDetail((AdLogDetail) model, object);
    }

    private static void parseDetail(AdLogDetail detail, JSONObject object) {
        if (object == null) {
            return;
        }
        detail.status = object.optInt(TextDecoder.decode(new byte[]{}, 187));
        detail.payload = object.optString(StringDecoder.decode(new byte[]{}, 119));
        // Turns the literal "null" that optString returns for a JSON null into an empty string,
        // which the write side then skips.
        if (JSONObject.NULL.toString().equals(detail.payload)) {
            detail.payload = "";
        }
        detail.logType = object.optInt(StringDecoder.decode(new byte[]{}, 238));
        // Both fallbacks are built on every call by parsing decoded text with new Integer. Text
        // that is not an integer would throw NumberFormatException here instead of falling back.
        detail.priority = object.optInt(StringDecoder.decode(new byte[]{}, 85), new Integer(StringDecoder.decode(new byte[]{}, 147)).intValue());
        detail.retryCount = object.optInt(StringDecoder.decode(new byte[]{}, 154), new Integer(StringDecoder.decode(new byte[]{}, 234)).intValue());
    }

    private static JSONObject writeDetail(AdLogDetail detail, JSONObject object) {
        if (object == null) {
            object = new JSONObject();
        }
        int status = detail.status;
        if (status != 0) {
            JsonUtils.putValue(object, TextDecoder.decode(new byte[]{}, 126), status);
        }
        String payload = detail.payload;
        if (payload != null && !payload.equals("")) {
            JsonUtils.putValue(object, TextDecoder.decode(new byte[]{}, 97), detail.payload);
        }
        int logType = detail.logType;
        if (logType != 0) {
            JsonUtils.putValue(object, TextDecoder.decode(new byte[]{}, 11), logType);
        }
        // Written even when 0, since a missing priority key makes parseDetail use the decoded
        // default, not 0.
        JsonUtils.putValue(object, StringDecoder.decode(new byte[]{}, 4), detail.priority);
        JsonUtils.putValue(object, StringDecoder.decode(new byte[]{}, 32), detail.retryCount);
        return object;
    }
}
