/*
 * Reads and writes the ad log switch settings in an AdConfig: an enabled flag, a retry limit and
 * interval, a batch size and a force flag. The two booleans default to false and are written only
 * when true. maxRetryCount, retryInterval and batchSize fall back on read to numbers parsed from
 * decoded text, so they are written on every call, zero included.
 */
package com.kwad.sdk.core.json.parser;

import com.chi.lp.StringDecoder;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser;
import com.kwad.sdk.core.adlog.retry.AdConfig;
import com.kwad.sdk.utils.JsonUtils;

import strings.guard.codec.text.runtime.TextDecoder;

import org.json.JSONObject;

public final class AdLogSwitchParser implements JsonParser {
    @Override
    public final void parseJson(JsonModel model, JSONObject object) {
        parseSwitch((AdConfig) model, object);
    }

    @Override
    public final JSONObject toJson(JsonModel model, JSONObject object) {
        return writeSwitch((AdConfig) model, object);
    }

    private static void parseSwitch(AdConfig adConfig, JSONObject object) {
        if (object == null) {
            return;
        }
        adConfig.enabled = object.optBoolean(TextDecoder.decode(new byte[]{}, 49));
        // Each numeric default is parsed from decoded text with new Integer or new Long on every
        // call. Text that is not numeric would throw NumberFormatException.
        adConfig.maxRetryCount = object.optInt(TextDecoder.decode(new byte[]{}, 39), new Integer(TextDecoder.decode(new byte[]{}, 255)).intValue());
        // retryInterval is read as a long with a long default, so large intervals are not
        // truncated to int.
        adConfig.retryInterval = object.optLong(StringDecoder.decode(new byte[]{}, 215), new Long(StringDecoder.decode(new byte[]{}, 203)).longValue());
        adConfig.batchSize = object.optInt(TextDecoder.decode(new byte[]{}, 153), new Integer(StringDecoder.decode(new byte[]{}, 56)).intValue());
        adConfig.forceReport = object.optBoolean(StringDecoder.decode(new byte[]{}, 230));
    }

    private static JSONObject writeSwitch(AdConfig adConfig, JSONObject object) {
        if (object == null) {
            object = new JSONObject();
        }
        // Only true is written; an absent key reads back as false through optBoolean.
        if (adConfig.enabled) {
            JsonUtils.putValue(object, TextDecoder.decode(new byte[]{}, 248), adConfig.enabled);
        }
        JsonUtils.putValue(object, StringDecoder.decode(new byte[]{}, 97), adConfig.maxRetryCount);
        JsonUtils.putValue(object, TextDecoder.decode(new byte[]{}, 157), adConfig.retryInterval);
        JsonUtils.putValue(object, TextDecoder.decode(new byte[]{}, 72), adConfig.batchSize);
        if (adConfig.forceReport) {
            JsonUtils.putValue(object, StringDecoder.decode(new byte[]{}, 123), adConfig.forceReport);
        }
        return object;
    }
}
