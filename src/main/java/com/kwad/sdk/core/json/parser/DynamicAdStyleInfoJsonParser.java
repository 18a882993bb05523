/*
 * Maps the single nested slideInfo of a DynamicAdStyleInfo to and from a child JSON object.
 * Reading installs a fresh SlideInfo and lets it parse itself, and writing hands the nested model
 * to JsonUtils.putModel.
 */
package com.kwad.sdk.core.json.parser;

import com.chi.lp.StringDecoder;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser;
import com.kwad.sdk.core.response.model.AdMatrixInfo;
import com.kwad.sdk.utils.JsonUtils;

import org.json.JSONObject;

import strings.protect.runtime.codec.text.StringCipher;

public final class DynamicAdStyleInfoJsonParser implements JsonParser {
	@Override
	public final void parseJson(JsonModel model, JSONObject json) {
		fromJson((AdMatrixInfo.DynamicAdStyleInfo) model, json);
	}

	@Override
	public final JSONObject toJson(JsonModel model, JSONObject json) {
		return toJson((AdMatrixInfo.DynamicAdStyleInfo) model, json);
	}

	private static void fromJson(AdMatrixInfo.DynamicAdStyleInfo dynamicAdStyleInfo, JSONObject json) {
		if (json == null) {
			return;
		}
		// The fresh instance replaces any previous slideInfo even when the key is absent; in that
		// case optJSONObject passes null to its parseJson.
		dynamicAdStyleInfo.slideInfo = new AdMatrixInfo.SlideInfo();
		dynamicAdStyleInfo.slideInfo.parseJson(json.optJSONObject(StringCipher.decode(new byte[]{}, 125)));
	}

	private static JSONObject toJson(AdMatrixInfo.DynamicAdStyleInfo dynamicAdStyleInfo, JSONObject json) {
		if (json == null) {
			json = new JSONObject();
		}
		JsonUtils.putModel(json, StringDecoder.decode(new byte[]{}, 47), dynamicAdStyleInfo.slideInfo);
		return json;
	}
}
