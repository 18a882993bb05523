/*
 * Converts an AdPositionInfo to and from a JSONObject. parseJson and toJson cast the generic
 * JsonModel and hand it to two static helpers. Reading fills six fields using the optLong, optInt
 * and optBoolean defaults. Writing skips zero or false values, except expireTime and loadTimeout,
 * which are always written. Every key and both numeric fallbacks come from the decode calls, so
 * each field's read and write keys are whatever those calls return.
 */
package com.kwad.sdk.core.json.parser;

import com.chi.lp.StringCipher;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser;
import com.kwad.sdk.core.response.model.AdPositionInfo;
import com.kwad.sdk.utils.JsonUtils;

import stringcrypt.runtime.codec.decoder.impl.StringDecoder;

import org.json.JSONObject;

public final class AdBaseInfoJsonParser2 implements JsonParser {
    @Override
    public final void parseJson(JsonModel model, JSONObject json) {
        // The cast throws ClassCastException when the model is not an AdPositionInfo.
        fillFromJson((AdPositionInfo) model, json);
    }

    @Override
    public final JSONObject toJson(JsonModel model, JSONObject json) {
        return writeToJson((AdPositionInfo) model, json);
    }

    private static void fillFromJson(AdPositionInfo info, JSONObject json) {
        // A null json returns at once and leaves every field of info as it was, with no reset to
        // defaults.
        if (json == null) {
            return;
        }
        info.posId = json.optLong(StringDecoder.decode(new byte[]{}, 17));
        info.adStyle = json.optInt(StringDecoder.decode(new byte[]{}, 222));
        info.enabled = json.optBoolean(StringCipher.decode(new byte[]{}, 24));
        // The fallback for a missing key is parsed from decoded text on every call, even when the
        // key is present, because Java evaluates arguments first; new Long throws
        // NumberFormatException if that text is not a decimal number.
        info.expireTime = json.optLong(StringDecoder.decode(new byte[]{}, 234), new Long(StringDecoder.decode(new byte[]{}, 179)).longValue());
        info.adNum = json.optInt(StringDecoder.decode(new byte[]{}, 214));
        // Same eager fallback parsing as expireTime, here through new Integer.
        info.loadTimeout = json.optInt(StringCipher.decode(new byte[]{}, 217), new Integer(StringDecoder.decode(new byte[]{}, 145)).intValue());
    }

    private static JSONObject writeToJson(AdPositionInfo info, JSONObject json) {
        if (json == null) {
            // A supplied object is filled in place and returned; only a null argument gets a fresh
            // one.
            json = new JSONObject();
        }
        if (info.posId != 0) {
            JsonUtils.putValue(json, StringCipher.decode(new byte[]{}, 154), info.posId);
        }
        if (info.adStyle != 0) {
            JsonUtils.putValue(json, StringCipher.decode(new byte[]{}, 183), info.adStyle);
        }
        if (info.enabled) {
            JsonUtils.putValue(json, StringCipher.decode(new byte[]{}, 100), info.enabled);
        }
        // Written unconditionally, so a zero expireTime is kept explicitly instead of being
        // replaced by the decoded fallback on the next read.
        JsonUtils.putValue(json, StringDecoder.decode(new byte[]{}, 80), info.expireTime);
        if (info.adNum != 0) {
            JsonUtils.putValue(json, StringDecoder.decode(new byte[]{}, 72), info.adNum);
        }
        JsonUtils.putValue(json, StringDecoder.decode(new byte[]{}, 246), info.loadTimeout);
        return json;
    }
}
