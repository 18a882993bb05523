/*
 * Converts a CommercialEventDetail to and from JSON for the JsonParser interface, with parseJson
 * and toJson casting the model and delegating to parseFields and writeFields. Parsing overwrites
 * all five fields from the JSONObject, and writing adds only those holding non-default values.
 */
package com.kwad.sdk.core.json.parser;

import com.chi.lp.ByteStrings;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser;
import com.kwad.sdk.utils.JsonUtils;
import com.kwad.components.core.commercial.CommercialEventDetail;

import protection.runtime.strings.codec.table.ByteStringDecoder;

import org.json.JSONObject;

public final class PlayReportJsonAdapter implements JsonParser {
    @Override
    public final void parseJson(JsonModel object, JSONObject json) {
        parseFields((CommercialEventDetail) object, json);
    }

    @Override
    public final JSONObject toJson(JsonModel object, JSONObject json) {
        return writeFields((CommercialEventDetail) object, json);
    }

    /**
     * A null json returns without touching the model. Absent keys give "" for the two text fields
     * and 0 for the three long values.
     */
    private static void parseFields(CommercialEventDetail object, JSONObject json) {
        if (json == null) {
            return;
        }
        object.detailText = json.optString(ByteStrings.decode(new byte[]{}, 41));
        if (JSONObject.NULL.toString().equals(object.detailText)) {
            object.detailText = "";
        }

        // Read with optLong, so values beyond the int range keep their full 64 bits.
        object.startTime = json.optLong(ByteStrings.decode(new byte[]{}, 215));

        object.endTime = json.optLong(ByteStrings.decode(new byte[]{}, 192));

        object.duration = json.optLong(ByteStringDecoder.decode(new byte[]{}, 81));

        object.extra = json.optString(ByteStringDecoder.decode(new byte[]{}, 144));
        if (JSONObject.NULL.toString().equals(object.extra)) {
            object.extra = "";
        }
    }

    private static JSONObject writeFields(CommercialEventDetail object, JSONObject json) {
        if (json == null) {
            json = new JSONObject();
        }
        // Text is written only when non-null and non-empty, so the "" that parseFields stores for
        // a missing or null value adds no key.
        if (object.detailText != null && !object.detailText.equals("")) {
            JsonUtils.putValue(json, ByteStringDecoder.decode(new byte[]{}, 172), object.detailText);
        }
        // A time of 0 counts as unset and is not written, while 1500 would be written as 1500.
        // endTime and duration follow the same rule.
        if (object.startTime != 0) {
            JsonUtils.putValue(json, ByteStrings.decode(new byte[]{}, 170), object.startTime);
        }

        if (object.endTime != 0) {
            JsonUtils.putValue(json, ByteStringDecoder.decode(new byte[]{}, 45), object.endTime);
        }
        if (object.duration != 0) {
            JsonUtils.putValue(json, ByteStrings.decode(new byte[]{}, 26), object.duration);
        }
        if (object.extra != null && !object.extra.equals("")) {
            JsonUtils.putValue(json, ByteStrings.decode(new byte[]{}, 37), object.extra);
        }

        return json;
    }
}
