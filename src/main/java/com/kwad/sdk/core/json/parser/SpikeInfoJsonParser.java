/*
 * Moves an AdProductInfo.SpikeInfo's one long and two int fields between the model and a
 * JSONObject, through static helpers called from parseJson and toJson.
 */
package com.kwad.sdk.core.json.parser;

import com.chi.lp.StringDecoder;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser;
import com.kwad.sdk.core.response.model.AdProductInfo;
import com.kwad.sdk.utils.JsonUtils;

import strings.codec.util.text.decoder.TextDecoder;

import org.json.JSONObject;

public final class SpikeInfoJsonParser
implements JsonParser {
    /**
     * A null object leaves the model unchanged. Otherwise every field is overwritten, with 0 for a
     * missing or non-numeric key.
     */
    private static void parseSpikeInfoJson(AdProductInfo.SpikeInfo spikeInfo, JSONObject json) {
        if (json == null) {
            return;
        }
        spikeInfo.endTime = json.optLong(StringDecoder.decode(new byte[]{}, 95));
        spikeInfo.soldStock = json.optInt(TextDecoder.decode(new byte[]{}, 11));
        spikeInfo.originalStock = json.optInt(TextDecoder.decode(new byte[]{}, 229));
    }

    private static JSONObject buildSpikeInfoJson(AdProductInfo.SpikeInfo spikeInfo, JSONObject json) {
        if (json == null) {
            json = new JSONObject();
        }
        // Fields equal to 0 are omitted. For example, soldStock 0 and originalStock 50 write only
        // the originalStock key, and 0 is also what optInt gives for an absent key.
        if (spikeInfo.endTime != 0L) {
            JsonUtils.putValue(json, StringDecoder.decode(new byte[]{}, 149), spikeInfo.endTime);
        }
        if (spikeInfo.soldStock != 0) {
            JsonUtils.putValue(json, TextDecoder.decode(new byte[]{}, 51), spikeInfo.soldStock);
        }
        if (spikeInfo.originalStock != 0) {
            JsonUtils.putValue(json, TextDecoder.decode(new byte[]{}, 67), spikeInfo.originalStock);
        }
        return json;
    }

    /**
     * Passing a model of another class fails the cast with ClassCastException.
     */
    @Override
    public final void parseJson(JsonModel model, JSONObject json) {
        SpikeInfoJsonParser.parseSpikeInfoJson((AdProductInfo.SpikeInfo) model, json);
    }

    @Override
    public final JSONObject toJson(JsonModel model, JSONObject json) {
        return SpikeInfoJsonParser.buildSpikeInfoJson((AdProductInfo.SpikeInfo) model, json);
    }
}
