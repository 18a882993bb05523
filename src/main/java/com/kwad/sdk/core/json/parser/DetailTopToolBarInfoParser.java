/*
 * Moves the top toolbar settings of a DetailTopToolBarInfo between the model and JSON: two long
 * timing values, one int style and three strings. Reading fills absent numbers with 0 and absent
 * or JSON-null strings with "", and writing drops exactly those defaults, so only fields set to
 * something else appear in the output. The interface methods just cast the JsonModel and delegate.
 */
package com.kwad.sdk.core.json.parser;

import com.chi.lp.StringDecoder;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser;
import com.kwad.sdk.core.response.model.AdStyleInfo;
import com.kwad.sdk.utils.JsonUtils;

import org.json.JSONObject;

public final class DetailTopToolBarInfoParser implements JsonParser {
	@Override
	public final void parseJson(JsonModel model, JSONObject jsonObject){
		fromJson((AdStyleInfo.PlayDetailInfo.DetailTopToolBarInfo) model, jsonObject);
	}

	@Override
	public final JSONObject toJson(JsonModel model, JSONObject jsonObject) {
		return toJson((AdStyleInfo.PlayDetailInfo.DetailTopToolBarInfo) model, jsonObject);
	}

    private static void fromJson(AdStyleInfo.PlayDetailInfo.DetailTopToolBarInfo detailTopToolBarInfo, JSONObject jsonObject) {
		// Without a source object nothing is assigned, so earlier values remain.
		if (jsonObject == null) {
			return;
		}

		// optLong reads the value as a 64-bit long; a missing key gives 0.
		detailTopToolBarInfo.callButtonShowTime = jsonObject.optLong(strings.runtime.text.codec.core.TextDecoder.decode(new byte[]{}, 138));
		detailTopToolBarInfo.callButtonDescription = jsonObject.optString(StringDecoder.decode(new byte[]{}, 105));
		// A JSON null comes back from optString as the text "null", which is mapped to "" so this
		// read never leaves that literal in the model.
		if (JSONObject.NULL.toString().equals(detailTopToolBarInfo.callButtonDescription)) {
			detailTopToolBarInfo.callButtonDescription = "";
		}
		detailTopToolBarInfo.rewardIconUrl = jsonObject.optString(StringDecoder.decode(new byte[]{}, 94));
		if (JSONObject.NULL.toString().equals(detailTopToolBarInfo.rewardIconUrl)) {
			detailTopToolBarInfo.rewardIconUrl = "";
		}
		detailTopToolBarInfo.rewardCallDescription = jsonObject.optString(StringDecoder.decode(new byte[]{}, 164));
		if (JSONObject.NULL.toString().equals(detailTopToolBarInfo.rewardCallDescription)) {
			detailTopToolBarInfo.rewardCallDescription = "";
		}
		// style and maxTimeOut follow the same default rule: 0 when missing or not numeric.
		detailTopToolBarInfo.style = jsonObject.optInt(strings.runtime.text.codec.core.TextDecoder.decode(new byte[]{}, 140));
		detailTopToolBarInfo.maxTimeOut = jsonObject.optLong(StringDecoder.decode(new byte[]{}, 38));
	}

    private static JSONObject toJson(AdStyleInfo.PlayDetailInfo.DetailTopToolBarInfo detailTopToolBarInfo, JSONObject jsonObject) {
		if (jsonObject == null) {
			jsonObject = new JSONObject();
		}

		// Zero is skipped; a callButtonShowTime of 3000 is written, while 0 is not.
		if (detailTopToolBarInfo.callButtonShowTime != 0) {
			JsonUtils.putValue(jsonObject, strings.runtime.text.codec.core.TextDecoder.decode(new byte[]{}, 225), detailTopToolBarInfo.callButtonShowTime);
		}
		// Null and empty strings are both skipped, matching how an absent key reads back as "".
		if (detailTopToolBarInfo.callButtonDescription != null && !detailTopToolBarInfo.callButtonDescription.equals("")) {
			JsonUtils.putValue(jsonObject, StringDecoder.decode(new byte[]{}, 96), detailTopToolBarInfo.callButtonDescription);
		}
		if (detailTopToolBarInfo.rewardIconUrl != null && !detailTopToolBarInfo.rewardIconUrl.equals("")) {
			JsonUtils.putValue(jsonObject, StringDecoder.decode(new byte[]{}, 40), detailTopToolBarInfo.rewardIconUrl);
		}
		if (detailTopToolBarInfo.rewardCallDescription != null && !detailTopToolBarInfo.rewardCallDescription.equals("")) {
			JsonUtils.putValue(jsonObject, strings.runtime.text.codec.core.TextDecoder.decode(new byte[]{}, 214), detailTopToolBarInfo.rewardCallDescription);
		}
		if (detailTopToolBarInfo.style != 0) {
			JsonUtils.putValue(jsonObject, strings.runtime.text.codec.core.TextDecoder.decode(new byte[]{}, 73), detailTopToolBarInfo.style);
		}
		if (detailTopToolBarInfo.maxTimeOut != 0) {
			JsonUtils.putValue(jsonObject, strings.runtime.text.codec.core.TextDecoder.decode(new byte[]{}, 210), detailTopToolBarInfo.maxTimeOut);
		}
		// The finished object is returned, whether it was passed in or created above.
		return jsonObject;
	}
}
