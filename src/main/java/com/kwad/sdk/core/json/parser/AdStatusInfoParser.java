/*
 * Reads and writes an AdStatusInfo as JSON: whether the ad was loaded from cache, the load and
 * download-finish times, and the download type, size and status. parseJson and toJson cast the
 * JsonModel and delegate to private static helpers, with every key supplied by a decode call.
 * Writing omits each field that still holds its default of false or 0, and optBoolean, optLong and
 * optInt return those same defaults for a missing key.
 */
package com.kwad.sdk.core.json.parser;

import com.chi.lp.StringDecoder;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser;
import com.kwad.sdk.core.response.model.AdStatusInfo;
import com.kwad.sdk.utils.JsonUtils;

import obfuscation.strings.codec.runtime.impl.EncodedStrings;

import org.json.JSONObject;

public final class AdStatusInfoParser implements JsonParser {
    @Override // com.kwad.sdk.core.JsonParser
    public final void parseJson(JsonModel jsonModel, JSONObject json) {
        parseStatusInfo((AdStatusInfo) jsonModel, json);
    }

    @Override // com.kwad.sdk.core.JsonParser
    public final JSONObject toJson(JsonModel jsonModel, JSONObject json) {
        return toStatusJson((AdStatusInfo) jsonModel, json);
    }

    /**
     * A null object leaves the model unchanged; otherwise all six fields are overwritten, each
     * falling back to false or 0 when its key is absent or cannot be read as that type.
     */
    private static void parseStatusInfo(AdStatusInfo adStatusInfo, JSONObject json) {
        if (json == null) {
            return;
        }
        adStatusInfo.loadFromCache = json.optBoolean(EncodedStrings.decode(new byte[]{}, 125));
        // optLong keeps values beyond the int range, such as 3000000000, whole rather than
        // narrowing them as an int would.
        adStatusInfo.loadDataTime = json.optLong(StringDecoder.decode(new byte[]{}, 232));
        adStatusInfo.downloadFinishTime = json.optLong(StringDecoder.decode(new byte[]{}, 167));
        adStatusInfo.downloadType = json.optInt(EncodedStrings.decode(new byte[]{}, 128));
        adStatusInfo.downloadSize = json.optLong(StringDecoder.decode(new byte[]{}, 10));
        adStatusInfo.downloadStatus = json.optInt(EncodedStrings.decode(new byte[]{}, 29));
    }

    /**
     * Writes into the caller's object when it is non-null, otherwise into a new one, and returns
     * whichever was used.
     */
    private static JSONObject toStatusJson(AdStatusInfo adStatusInfo, JSONObject json) {
        if (json == null) {
            json = new JSONObject();
        }
        // Each field is written only when it differs from its default, so an AdStatusInfo with
        // every field at false or 0 adds no keys at all.
        if (adStatusInfo.loadFromCache) {
            JsonUtils.putValue(json, EncodedStrings.decode(new byte[]{}, 52), adStatusInfo.loadFromCache);
        }
        if (adStatusInfo.loadDataTime != 0) {
            JsonUtils.putValue(json, EncodedStrings.decode(new byte[]{}, 221), adStatusInfo.loadDataTime);
        }
        if (adStatusInfo.downloadFinishTime != 0) {
            JsonUtils.putValue(json, StringDecoder.decode(new byte[]{}, 123), adStatusInfo.downloadFinishTime);
        }
        if (adStatusInfo.downloadType != 0) {
            JsonUtils.putValue(json, StringDecoder.decode(new byte[]{}, 138), adStatusInfo.downloadType);
        }
        if (adStatusInfo.downloadSize != 0) {
            JsonUtils.putValue(json, StringDecoder.decode(new byte[]{}, 67), adStatusInfo.downloadSize);
        }
        if (adStatusInfo.downloadStatus != 0) {
            JsonUtils.putValue(json, StringDecoder.decode(new byte[]{}, 78), adStatusInfo.downloadStatus);
        }
        return json;
    }
}
