/*
 * Converts an AdInfo.AdInsertScreenInfo model to and from a JSONObject. The two interface methods
 * cast the model and hand it to private static helpers. Reading uses opt* lookups, so a missing
 * key gives false, 0 or an empty string, except for two integers whose fallback is parsed from a
 * decoded string. Writing fills the caller's object, or a new one, and leaves out fields still at
 * false, 0 or empty, apart from the daily show count and the interval. Each key is produced at the
 * point of use by StringDecoder or SecondaryStringDecoder.
 */
package com.kwad.sdk.core.json.parser;

import com.chi.lp.StringDecoder;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser;
import com.kwad.sdk.core.response.model.AdInfo;
import com.kwad.sdk.utils.JsonUtils;

import strings.decoding.runtime.support.impl.SecondaryStringDecoder;

import org.json.JSONObject;

public final class AdInsertScreenInfoParser implements JsonParser {
    @Override
    public final void parseJson( JsonModel jsonModel,  JSONObject jsonObject) {
        // The cast throws ClassCastException if the model is not an AdInsertScreenInfo.
        applyInsertScreenInfo((AdInfo.AdInsertScreenInfo) jsonModel, jsonObject);
    }

    @Override
    public final JSONObject toJson( JsonModel jsonModel,  JSONObject jsonObject) {
        return buildInsertScreenJson((AdInfo.AdInsertScreenInfo) jsonModel, jsonObject);
    }

    private static void applyInsertScreenInfo( final AdInfo.AdInsertScreenInfo adInsertScreenInfo,  final JSONObject json) {
        // With no source object the model is left as it was, so earlier field values survive
        // rather than being reset to defaults.
        if (json == null) {
            return;
        }

        adInsertScreenInfo.cycleAggregateSwitch = json.optBoolean(StringDecoder.decode(new byte[]{}, 116));
        // The fallback string is parsed on every call, even when the key is present, so a
        // non-numeric fallback would throw NumberFormatException here.
        adInsertScreenInfo.cycleAggregateDailyShowCount = json.optInt(StringDecoder.decode(new byte[]{}, 58), Integer.parseInt(StringDecoder.decode(new byte[]{}, 1)));
        adInsertScreenInfo.cycleAggregateStyle = json.optInt(StringDecoder.decode(new byte[]{}, 164));
        adInsertScreenInfo.cycleAggregateInterval = json.optInt(SecondaryStringDecoder.decode(new byte[]{}, 24), Integer.parseInt(StringDecoder.decode(new byte[]{}, 24)));
        adInsertScreenInfo.autoCloseTime = json.optInt(StringDecoder.decode(new byte[]{}, 142));
        adInsertScreenInfo.retainWindowStyle = json.optInt(StringDecoder.decode(new byte[]{}, 195));
        adInsertScreenInfo.retainWindowText = json.optString(SecondaryStringDecoder.decode(new byte[]{}, 54));
        // A JSON null value comes back from optString as the text form of JSONObject.NULL, so it
        // is turned into an empty string here rather than kept as literal text.
        if (JSONObject.NULL.toString().equals(adInsertScreenInfo.retainWindowText)) {
            adInsertScreenInfo.retainWindowText = "";
        }
        adInsertScreenInfo.retainWindowBasedAdShowCount = json.optInt(StringDecoder.decode(new byte[]{}, 10));
        adInsertScreenInfo.retainWindowDailyShowCount = json.optInt(StringDecoder.decode(new byte[]{}, 11));
    }

    private static JSONObject buildInsertScreenJson( final AdInfo.AdInsertScreenInfo adInsertScreenInfo,  JSONObject json) {
        if (json == null) {
            // A null target means a fresh object is built and returned; otherwise the caller's
            // object is filled in place and that same instance is returned.
            json = new JSONObject();
        }
        // A false switch is omitted, and reading a missing key with optBoolean gives false anyway.
        if (adInsertScreenInfo.cycleAggregateSwitch) {
            JsonUtils.putValue(json, StringDecoder.decode(new byte[]{}, 102), adInsertScreenInfo.cycleAggregateSwitch);
        }
        // Written even when 0, unlike the guarded fields around it.
        JsonUtils.putValue(json, StringDecoder.decode(new byte[]{}, 221), adInsertScreenInfo.cycleAggregateDailyShowCount);
        if (adInsertScreenInfo.cycleAggregateStyle != 0) {
            JsonUtils.putValue(json, StringDecoder.decode(new byte[]{}, 3), adInsertScreenInfo.cycleAggregateStyle);
        }
        JsonUtils.putValue(json, SecondaryStringDecoder.decode(new byte[]{}, 115), adInsertScreenInfo.cycleAggregateInterval);
        if (adInsertScreenInfo.autoCloseTime != 0) {
            JsonUtils.putValue(json, SecondaryStringDecoder.decode(new byte[]{}, 29), adInsertScreenInfo.autoCloseTime);
        }
        if (adInsertScreenInfo.retainWindowStyle != 0) {
            JsonUtils.putValue(json, StringDecoder.decode(new byte[]{}, 85), adInsertScreenInfo.retainWindowStyle);
        }
        // A null or empty text is omitted, so the empty string that parsing substitutes for JSON
        // null is never written back.
        if (adInsertScreenInfo.retainWindowText != null && !adInsertScreenInfo.retainWindowText.equals("")) {
            JsonUtils.putValue(json, StringDecoder.decode(new byte[]{}, 6), adInsertScreenInfo.retainWindowText);
        }
        if (adInsertScreenInfo.retainWindowBasedAdShowCount != 0) {
            JsonUtils.putValue(json, StringDecoder.decode(new byte[]{}, 42), adInsertScreenInfo.retainWindowBasedAdShowCount);
        }
        if (adInsertScreenInfo.retainWindowDailyShowCount != 0) {
            JsonUtils.putValue(json, StringDecoder.decode(new byte[]{}, 208), adInsertScreenInfo.retainWindowDailyShowCount);
        }
        return json;
    }
}
