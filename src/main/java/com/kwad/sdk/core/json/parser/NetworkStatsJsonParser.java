/*
 * Converts NetworkStats between its numeric fields and its two string fields (url and host) and a
 * JSONObject. parseJson and toJson cast the generic JsonModel and delegate to a private static
 * helper, which reads or writes each field under a key produced by a decoding call. Reading uses
 * optLong, optInt and optString, so a missing or non-numeric entry leaves 0, and a missing or null
 * string leaves empty. Writing skips each field equal to 0 and each null or empty string. As a
 * result, a key that is absent on output and a value that is 0 or empty on input describe the same
 * state.
 */
package com.kwad.sdk.core.json.parser;

import com.chi.lp.ByteStrings;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser;
import com.kwad.sdk.core.network.NetworkStats;
import com.kwad.sdk.utils.JsonUtils;

import stringshield.runtime.text.ObfuscatedHelper.StringDecoder.StringDecoder;

import org.json.JSONObject;

public final class NetworkStatsJsonParser implements JsonParser {
    @Override
    public final void parseJson(JsonModel jsonModel, JSONObject json) {
        // The cast throws ClassCastException for any other JsonModel type.
        parseNetworkFields((NetworkStats) jsonModel, json);
    }

    @Override
    public final JSONObject toJson(JsonModel jsonModel, JSONObject json) {
        // When json is null a new object is created and returned; otherwise the caller's object is
        // filled and returned.
        return buildNetworkJson((NetworkStats) jsonModel, json);
    }

    private static void parseNetworkFields(NetworkStats monitorLogStats, JSONObject json) {
        // With a null json nothing is read, and every field keeps its previous value rather than
        // being reset.
        if (json != null) {
            // Each field is assigned even when its key is absent; optLong and optInt then store 0,
            // so parsing into a reused object clears earlier values.
            monitorLogStats.dnsStartTime = json.optLong(ByteStrings.decode(new byte[]{}, 29));
            monitorLogStats.dnsCost = json.optLong(ByteStrings.decode(new byte[]{}, 35));
            monitorLogStats.connectStartTime = json.optLong(ByteStrings.decode(new byte[]{}, 6));
            // Int fields go through optInt, which truncates a fractional number, for example 3.9
            // becomes 3, and yields 0 for text that is not numeric.
            monitorLogStats.networkType = json.optInt(ByteStrings.decode(new byte[]{}, 41));
            monitorLogStats.connectCost = json.optLong(ByteStrings.decode(new byte[]{}, 12));
            monitorLogStats.requestStartTime = json.optLong(StringDecoder.decode(new byte[]{}, 191));
            monitorLogStats.requestCost = json.optLong(StringDecoder.decode(new byte[]{}, 239));
            monitorLogStats.requestSize = json.optLong(ByteStrings.decode(new byte[]{}, 42));
            monitorLogStats.responseStartTime = json.optLong(ByteStrings.decode(new byte[]{}, 115));
            monitorLogStats.responseCost = json.optLong(ByteStrings.decode(new byte[]{}, 213));
            monitorLogStats.responseSize = json.optLong(StringDecoder.decode(new byte[]{}, 255));
            monitorLogStats.waitingCost = json.optLong(StringDecoder.decode(new byte[]{}, 178));
            monitorLogStats.totalCost = json.optLong(ByteStrings.decode(new byte[]{}, 62));
            monitorLogStats.parseCost = json.optLong(StringDecoder.decode(new byte[]{}, 239));
            monitorLogStats.callbackCost = json.optLong(StringDecoder.decode(new byte[]{}, 37));
            monitorLogStats.queueCost = json.optLong(StringDecoder.decode(new byte[]{}, 39));
            monitorLogStats.processCost = json.optLong(StringDecoder.decode(new byte[]{}, 90));
            monitorLogStats.httpCode = json.optInt(ByteStrings.decode(new byte[]{}, 244));
            monitorLogStats.url = json.optString(ByteStrings.decode(new byte[]{}, 17));
            // optString turns a JSON null into the text "null"; keep it empty instead
            if (JSONObject.NULL.toString().equals(monitorLogStats.url)) {
                monitorLogStats.url = "";
            }
            monitorLogStats.retryCount = json.optInt(ByteStrings.decode(new byte[]{}, 7));
            monitorLogStats.result = json.optInt(ByteStrings.decode(new byte[]{}, 46));
            monitorLogStats.downloadBytes = json.optLong(StringDecoder.decode(new byte[]{}, 254));
            monitorLogStats.host = json.optString(ByteStrings.decode(new byte[]{}, 21));
            if (JSONObject.NULL.toString().equals(monitorLogStats.host)) {
                monitorLogStats.host = "";
            }
            // connectionReused and cacheHit are ints, so a JSON true or false under these keys
            // does not coerce and leaves 0.
            monitorLogStats.connectionReused = json.optInt(ByteStrings.decode(new byte[]{}, 90));
            monitorLogStats.protocolVersion = json.optInt(ByteStrings.decode(new byte[]{}, 131));
            monitorLogStats.errorCode = json.optInt(StringDecoder.decode(new byte[]{}, 109));
            monitorLogStats.cacheHit = json.optInt(ByteStrings.decode(new byte[]{}, 166));
        }
    }

    /**
     * Writes into the given object, so keys already there and not touched below survive, while
     * keys for non-zero fields are replaced.
     */
    private static JSONObject buildNetworkJson(NetworkStats monitorLogStats, JSONObject json) {
        if (json == null) {
            json = new JSONObject();
        }
        // Zero is skipped rather than written, so a dnsCost that really was 0 cannot be told apart
        // from an unset one after a round trip.
        if (monitorLogStats.dnsStartTime != 0) {
            JsonUtils.putValue(json, StringDecoder.decode(new byte[]{}, 154), monitorLogStats.dnsStartTime);
        }
        if (monitorLogStats.dnsCost != 0) {
            JsonUtils.putValue(json, ByteStrings.decode(new byte[]{}, 175), monitorLogStats.dnsCost);
        }
        if (monitorLogStats.connectStartTime != 0) {
            JsonUtils.putValue(json, StringDecoder.decode(new byte[]{}, 121), monitorLogStats.connectStartTime);
        }
        if (monitorLogStats.networkType != 0) {
            JsonUtils.putValue(json, StringDecoder.decode(new byte[]{}, 237), monitorLogStats.networkType);
        }
        if (monitorLogStats.connectCost != 0) {
            JsonUtils.putValue(json, ByteStrings.decode(new byte[]{}, 0), monitorLogStats.connectCost);
        }
        if (monitorLogStats.requestStartTime != 0) {
            JsonUtils.putValue(json, ByteStrings.decode(new byte[]{}, 150), monitorLogStats.requestStartTime);
        }
        if (monitorLogStats.requestCost != 0) {
            JsonUtils.putValue(json, ByteStrings.decode(new byte[]{}, 138), monitorLogStats.requestCost);
        }
        if (monitorLogStats.requestSize != 0) {
            JsonUtils.putValue(json, StringDecoder.decode(new byte[]{}, 135), monitorLogStats.requestSize);
        }
        if (monitorLogStats.responseStartTime != 0) {
            JsonUtils.putValue(json, StringDecoder.decode(new byte[]{}, 166), monitorLogStats.responseStartTime);
        }
        if (monitorLogStats.responseCost != 0) {
            JsonUtils.putValue(json, StringDecoder.decode(new byte[]{}, 11), monitorLogStats.responseCost);
        }
        if (monitorLogStats.responseSize != 0) {
            JsonUtils.putValue(json, ByteStrings.decode(new byte[]{}, 168), monitorLogStats.responseSize);
        }
        if (monitorLogStats.waitingCost != 0) {
            JsonUtils.putValue(json, StringDecoder.decode(new byte[]{}, 23), monitorLogStats.waitingCost);
        }
        if (monitorLogStats.totalCost != 0) {
            JsonUtils.putValue(json, ByteStrings.decode(new byte[]{}, 3), monitorLogStats.totalCost);
        }
        if (monitorLogStats.parseCost != 0) {
            JsonUtils.putValue(json, ByteStrings.decode(new byte[]{}, 130), monitorLogStats.parseCost);
        }
        if (monitorLogStats.callbackCost != 0) {
            JsonUtils.putValue(json, StringDecoder.decode(new byte[]{}, 17), monitorLogStats.callbackCost);
        }
        if (monitorLogStats.queueCost != 0) {
            JsonUtils.putValue(json, StringDecoder.decode(new byte[]{}, 71), monitorLogStats.queueCost);
        }
        if (monitorLogStats.processCost != 0) {
            JsonUtils.putValue(json, StringDecoder.decode(new byte[]{}, 9), monitorLogStats.processCost);
        }
        // For httpCode, 0 is omitted, while any real status such as 200 is written.
        if (monitorLogStats.httpCode != 0) {
            JsonUtils.putValue(json, StringDecoder.decode(new byte[]{}, 120), monitorLogStats.httpCode);
        }
        // Null and empty are treated alike, matching the empty string that parsing leaves for a
        // missing or null url.
        if (monitorLogStats.url != null && !monitorLogStats.url.equals("")) {
            JsonUtils.putValue(json, ByteStrings.decode(new byte[]{}, 108), monitorLogStats.url);
        }
        if (monitorLogStats.retryCount != 0) {
            JsonUtils.putValue(json, StringDecoder.decode(new byte[]{}, 242), monitorLogStats.retryCount);
        }
        if (monitorLogStats.result != 0) {
            JsonUtils.putValue(json, StringDecoder.decode(new byte[]{}, 229), monitorLogStats.result);
        }
        if (monitorLogStats.downloadBytes != 0) {
            JsonUtils.putValue(json, StringDecoder.decode(new byte[]{}, 89), monitorLogStats.downloadBytes);
        }
        // Same null-or-empty test as url; an empty host produces no key at all.
        if (monitorLogStats.host != null && !monitorLogStats.host.equals("")) {
            JsonUtils.putValue(json, ByteStrings.decode(new byte[]{}, 153), monitorLogStats.host);
        }
        if (monitorLogStats.connectionReused != 0) {
            JsonUtils.putValue(json, StringDecoder.decode(new byte[]{}, 76), monitorLogStats.connectionReused);
        }
        if (monitorLogStats.protocolVersion != 0) {
            JsonUtils.putValue(json, StringDecoder.decode(new byte[]{}, 1), monitorLogStats.protocolVersion);
        }
        if (monitorLogStats.errorCode != 0) {
            JsonUtils.putValue(json, StringDecoder.decode(new byte[]{}, 202), monitorLogStats.errorCode);
        }
        if (monitorLogStats.cacheHit != 0) {
            JsonUtils.putValue(json, StringDecoder.decode(new byte[]{}, 145), monitorLogStats.cacheHit);
        }
        // The returned object is the one passed in, or the newly created one if null was given.
        return json;
    }
}
