/*
 * Converts an AdMatrixInfo.AggregationCardInfo, which holds a change time, a daily maximum and an
 * interval, to and from a JSONObject. The interface methods cast the model and delegate to static
 * helpers. The two int fields are read with a default of 0 and written only when non-zero. The
 * interval has a non-zero default on read and is always written.
 */
package com.kwad.sdk.core.json.parser;

import com.chi.lp.StringDecoder;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser;
import com.kwad.sdk.core.response.model.AdMatrixInfo;
import com.kwad.sdk.utils.JsonUtils;

import strings.runtime.core.text.codec.StringCodec;

import org.json.JSONObject;

public final class AggregationCardInfoParser implements JsonParser {
    @Override
    public final void parseJson(JsonModel jsonModel, JSONObject json) {
        parseAggregationCardInfo((AdMatrixInfo.AggregationCardInfo) jsonModel, json);
    }

    @Override
    public final JSONObject toJson(JsonModel jsonModel, JSONObject json) {
        return toAggregationCardInfoJson((AdMatrixInfo.AggregationCardInfo) jsonModel, json);
    }

    private static void parseAggregationCardInfo(AdMatrixInfo.AggregationCardInfo info, JSONObject json) {
        if (json == null) {
            return;
        }
        info.changeTime = json.optInt(StringDecoder.decrypt(new byte[0], 72));
        info.maxTimesPerDay = json.optInt(StringDecoder.decrypt(new byte[0], 91));
        // When the key is absent or not a number, optLong returns the fallback. That fallback is
        // built on every call by parsing a decoded string with the Long(String) constructor, which
        // throws NumberFormatException if the string is not numeric.
        info.intervalTime = json.optLong(StringCodec.decode(new byte[0], 6), new Long(StringCodec.decode(new byte[0], 31)).longValue());
    }

    private static JSONObject toAggregationCardInfoJson(AdMatrixInfo.AggregationCardInfo info, JSONObject json) {
        if (json == null) {
            json = new JSONObject();
        }
        int changeTime = info.changeTime;
        if (changeTime != 0) {
            JsonUtils.putValue(json, StringCodec.decode(new byte[0], 132), changeTime);
        }
        int maxTimesPerDay = info.maxTimesPerDay;
        if (maxTimesPerDay != 0) {
            JsonUtils.putValue(json, StringCodec.decode(new byte[0], 93), maxTimesPerDay);
        }
        // intervalTime is written even when zero; if zero were skipped, a parse of this output
        // with the decoded default would fall back to that default instead of zero.
        JsonUtils.putValue(json, StringCodec.decode(new byte[0], 210), info.intervalTime);
        return json;
    }
}
