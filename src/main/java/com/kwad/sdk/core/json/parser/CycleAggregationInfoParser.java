/*
 * Maps the cycle aggregation switch and its interval in a CycleAggregationInfo to and from JSON
 * through a cast-and-delegate pair of interface methods.
 */
package com.kwad.sdk.core.json.parser;

import com.chi.lp.StringDecoder;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser;
import com.kwad.sdk.core.response.model.AdGlobalConfigInfo;
import com.kwad.sdk.utils.JsonUtils;

import org.json.JSONObject;

public final class CycleAggregationInfoParser implements JsonParser {
	@Override
	public final void parseJson(JsonModel model, JSONObject jsonObject){
		fromJson((AdGlobalConfigInfo.CycleAggregationInfo) model, jsonObject);
	}

	@Override
	public final JSONObject toJson(JsonModel model, JSONObject jsonObject) {
		return toJson((AdGlobalConfigInfo.CycleAggregationInfo) model, jsonObject);
	}

    private static void fromJson(AdGlobalConfigInfo.CycleAggregationInfo cycleAggregationInfo, JSONObject jsonObject) {
		if (jsonObject == null) {
			return;
		}

		// optBoolean gives false and optInt gives 0 when a key is absent or cannot be coerced, so
		// a missing entry turns the switch off and zeroes the interval.
		cycleAggregationInfo.cycleAggregationSwitch = jsonObject.optBoolean(strings.runtime.text.codec.core.TextDecoder.decode(new byte[]{}, 105));
		cycleAggregationInfo.cycleAggregationInterval = jsonObject.optInt(strings.runtime.text.codec.core.TextDecoder.decode(new byte[]{}, 183));
	}

    private static JSONObject toJson(AdGlobalConfigInfo.CycleAggregationInfo cycleAggregationInfo, JSONObject jsonObject) {
		if (jsonObject == null) {
			jsonObject = new JSONObject();
		}

		// Only a true switch is written; false matches the read default, so leaving it out reads
		// back as false.
		if (cycleAggregationInfo.cycleAggregationSwitch) {
			JsonUtils.putValue(jsonObject, StringDecoder.decode(new byte[]{}, 87), cycleAggregationInfo.cycleAggregationSwitch);
		}
		// An interval of 0 is omitted for the same reason, since optInt returns 0 when the key is
		// missing.
		if (cycleAggregationInfo.cycleAggregationInterval != 0) {
			JsonUtils.putValue(jsonObject, strings.runtime.text.codec.core.TextDecoder.decode(new byte[]{}, 82), cycleAggregationInfo.cycleAggregationInterval);
		}
		return jsonObject;
	}
}
