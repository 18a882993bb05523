/*
 * Reads and writes the two string fields of an EndTopToolBarInfo, callButtonDescription and
 * rewardIconUrl, against a JSONObject. The JsonParser methods cast the model and delegate to
 * static helpers. Reading turns missing and JSON-null values into empty strings, and writing
 * leaves out any string that is null or empty.
 */
package com.kwad.sdk.core.json.parser;

import com.chi.lp.StringDecoder;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser;
import com.kwad.sdk.core.response.model.AdStyleInfo;
import com.kwad.sdk.utils.JsonUtils;

import org.json.JSONObject;

import strings.protect.runtime.codec.text.StringCipher;

public final class EndTopToolBarInfoJsonParser implements JsonParser {
	@Override
	public final void parseJson(JsonModel model, JSONObject json) {
		fromJson((AdStyleInfo.PlayEndInfo.EndTopToolBarInfo) model, json);
	}

	@Override
	public final JSONObject toJson(JsonModel model, JSONObject json) {
		return toJson((AdStyleInfo.PlayEndInfo.EndTopToolBarInfo) model, json);
	}

	private static void fromJson(AdStyleInfo.PlayEndInfo.EndTopToolBarInfo endTopToolBarInfo, JSONObject json) {
		// Null input returns without touching either field.
		if (json == null) {
			return;
		}
		endTopToolBarInfo.callButtonDescription = json.optString(StringCipher.decode(new byte[]{}, 144));
		// optString returns "" for an absent key and "null" for a JSON null value, so after this
		// check both cases end up as "".
		if (JSONObject.NULL.toString().equals(endTopToolBarInfo.callButtonDescription)) {
			endTopToolBarInfo.callButtonDescription = "";
		}
		endTopToolBarInfo.rewardIconUrl = json.optString(StringDecoder.decode(new byte[]{}, 170));
		if (JSONObject.NULL.toString().equals(endTopToolBarInfo.rewardIconUrl)) {
			endTopToolBarInfo.rewardIconUrl = "";
		}
	}

	private static JSONObject toJson(AdStyleInfo.PlayEndInfo.EndTopToolBarInfo endTopToolBarInfo, JSONObject json) {
		if (json == null) {
			json = new JSONObject();
		}
		// A null field is skipped here too, so toJson accepts a model whose strings were never
		// parsed.
		if (endTopToolBarInfo.callButtonDescription != null && !endTopToolBarInfo.callButtonDescription.equals("")) {
			JsonUtils.putValue(json, StringCipher.decode(new byte[]{}, 110), endTopToolBarInfo.callButtonDescription);
		}
		if (endTopToolBarInfo.rewardIconUrl != null && !endTopToolBarInfo.rewardIconUrl.equals("")) {
			JsonUtils.putValue(json, StringDecoder.decode(new byte[]{}, 19), endTopToolBarInfo.rewardIconUrl);
		}
		return json;
	}
}
