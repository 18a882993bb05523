/*
 * Reads and writes the three icon URL strings of a CycleAggregateInfo, each under the key returned
 * by a decode call. Reading turns missing or JSON-null values into empty strings, and writing
 * omits null or empty ones, so an instance with all three empty serializes to an object with none
 * of these keys.
 */
package com.kwad.sdk.core.json.parser;

import com.chi.lp.StringDecoder;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser;
import com.kwad.sdk.core.response.model.AdMatrixInfo;
import com.kwad.sdk.utils.JsonUtils;

import org.json.JSONObject;

public final class CycleAggregateInfoParser implements JsonParser {
	@Override
	public final void parseJson(JsonModel model, JSONObject jsonObject){
		// Passing another model type here throws ClassCastException at the cast.
		fromJson((AdMatrixInfo.CycleAggregateInfo) model, jsonObject);
	}

	@Override
	public final JSONObject toJson(JsonModel model, JSONObject jsonObject) {
		return toJson((AdMatrixInfo.CycleAggregateInfo) model, jsonObject);
	}

    private static void fromJson(AdMatrixInfo.CycleAggregateInfo cycleAggregateInfo, JSONObject jsonObject) {
		// With no source object the three URLs keep whatever values they held before.
		if (jsonObject == null) {
			return;
		}

		cycleAggregateInfo.cutIconUrl = jsonObject.optString(strings.runtime.text.codec.core.TextDecoder.decode(new byte[]{}, 22));
		// A JSON null comes back from optString as the text "null"; it is normalized to empty so
		// later checks only need to test for "".
		if (JSONObject.NULL.toString().equals(cycleAggregateInfo.cutIconUrl)) {
			cycleAggregateInfo.cutIconUrl = "";
		}
		cycleAggregateInfo.refreshIconUrl = jsonObject.optString(StringDecoder.decode(new byte[]{}, 88));
		if (JSONObject.NULL.toString().equals(cycleAggregateInfo.refreshIconUrl)) {
			cycleAggregateInfo.refreshIconUrl = "";
		}
		cycleAggregateInfo.convertIconUrl = jsonObject.optString(strings.runtime.text.codec.core.TextDecoder.decode(new byte[]{}, 190));
		if (JSONObject.NULL.toString().equals(cycleAggregateInfo.convertIconUrl)) {
			cycleAggregateInfo.convertIconUrl = "";
		}
	}

    private static JSONObject toJson(AdMatrixInfo.CycleAggregateInfo cycleAggregateInfo, JSONObject jsonObject) {
		// When the caller supplies an object, keys are added to it and that same instance is
		// returned.
		if (jsonObject == null) {
			jsonObject = new JSONObject();
		}

		// A null or empty URL is skipped; for example, a cutIconUrl of "" produces no entry.
		if (cycleAggregateInfo.cutIconUrl != null && !cycleAggregateInfo.cutIconUrl.equals("")) {
			JsonUtils.putValue(jsonObject, StringDecoder.decode(new byte[]{}, 174), cycleAggregateInfo.cutIconUrl);
		}
		if (cycleAggregateInfo.refreshIconUrl != null && !cycleAggregateInfo.refreshIconUrl.equals("")) {
			JsonUtils.putValue(jsonObject, strings.runtime.text.codec.core.TextDecoder.decode(new byte[]{}, 11), cycleAggregateInfo.refreshIconUrl);
		}
		if (cycleAggregateInfo.convertIconUrl != null && !cycleAggregateInfo.convertIconUrl.equals("")) {
			JsonUtils.putValue(jsonObject, strings.runtime.text.codec.core.TextDecoder.decode(new byte[]{}, 241), cycleAggregateInfo.convertIconUrl);
		}
		return jsonObject;
	}
}
