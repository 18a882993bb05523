/*
 * Converts an ActionEventFactory model to and from a JSONObject holding its status, url, deepLink
 * and buttonText. The public interface methods cast the generic JsonModel and hand off to private
 * static helpers. Reading fills missing values with defaults, and writing skips any field still at
 * its default, so defaults never appear in the output.
 */
package com.kwad.sdk.core.json.parser;

import com.chi.lp.StringDecoder;
import com.kwad.sdk.commercial.action.ActionEventFactory;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser;
import com.kwad.sdk.utils.JsonUtils;

import org.json.JSONObject;

public final class CommercialInfoParser implements JsonParser {
	@Override
	public final void parseJson(JsonModel model, JSONObject jsonObject){
		// The cast throws ClassCastException when the model is some other JsonModel type.
		fromJson((ActionEventFactory) model, jsonObject);
	}

	@Override
	public final JSONObject toJson(JsonModel model, JSONObject jsonObject) {
		return toJson((ActionEventFactory) model, jsonObject);
	}

    private static void fromJson(ActionEventFactory commercialInfo, JSONObject jsonObject) {
		// A null source leaves every field of the model unchanged rather than resetting it.
		if (jsonObject == null) {
			return;
		}

		commercialInfo.status = jsonObject.optInt(StringDecoder.decode(new byte[]{}, 220));
		commercialInfo.url = jsonObject.optString(strings.runtime.text.codec.core.TextDecoder.decode(new byte[]{}, 52));
		// optString yields the text "null" for a JSON null value, so it is turned back into an
		// empty string here; a missing key already gives an empty string.
		if (JSONObject.NULL.toString().equals(commercialInfo.url)) {
			commercialInfo.url = "";
		}
		commercialInfo.deepLink = jsonObject.optString(strings.runtime.text.codec.core.TextDecoder.decode(new byte[]{}, 121));
		if (JSONObject.NULL.toString().equals(commercialInfo.deepLink)) {
			commercialInfo.deepLink = "";
		}
		commercialInfo.buttonText = jsonObject.optString(StringDecoder.decode(new byte[]{}, 48));
		if (JSONObject.NULL.toString().equals(commercialInfo.buttonText)) {
			commercialInfo.buttonText = "";
		}
	}

    private static JSONObject toJson(ActionEventFactory commercialInfo, JSONObject jsonObject) {
		if (jsonObject == null) {
			jsonObject = new JSONObject();
		}

		// Zero, the optInt default, is left out, so reading this object back gives status 0 either
		// way.
		if (commercialInfo.status != 0) {
			JsonUtils.putValue(jsonObject, strings.runtime.text.codec.core.TextDecoder.decode(new byte[]{}, 44), commercialInfo.status);
		}
		if (commercialInfo.url != null && !commercialInfo.url.equals("")) {
			JsonUtils.putValue(jsonObject, strings.runtime.text.codec.core.TextDecoder.decode(new byte[]{}, 203), commercialInfo.url);
		}
		if (commercialInfo.deepLink != null && !commercialInfo.deepLink.equals("")) {
			JsonUtils.putValue(jsonObject, StringDecoder.decode(new byte[]{}, 186), commercialInfo.deepLink);
		}
		if (commercialInfo.buttonText != null && !commercialInfo.buttonText.equals("")) {
			JsonUtils.putValue(jsonObject, strings.runtime.text.codec.core.TextDecoder.decode(new byte[]{}, 31), commercialInfo.buttonText);
		}
		return jsonObject;
	}
}
