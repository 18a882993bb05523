/*
 * Converts a DeeplinkItemInfo, made of two integer lists plus a url, to and from JSON. The lists
 * are copied element by element out of JSON arrays on read and handed whole to JsonUtils.putValue
 * on write. The url follows the same null-text and empty-skip handling as other string fields.
 */
package com.kwad.sdk.core.json.parser;

import com.chi.lp.StringDecoder;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser;
import com.kwad.sdk.core.response.model.AdInfo;
import com.kwad.sdk.utils.JsonUtils;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public final class DeeplinkItemInfoParser implements JsonParser {
	@Override
	public final void parseJson(JsonModel model, JSONObject jsonObject){
		fromJson((AdInfo.AdConversionInfo.DeeplinkItemInfo) model, jsonObject);
	}

	@Override
	public final JSONObject toJson(JsonModel model, JSONObject jsonObject) {
		return toJson((AdInfo.AdConversionInfo.DeeplinkItemInfo) model, jsonObject);
	}

    private static void fromJson(AdInfo.AdConversionInfo.DeeplinkItemInfo deeplinkItemInfo, JSONObject jsonObject) {
		Integer value;
		if (jsonObject == null) {
			return;
		}

		// Each read replaces the list with a new one, so an absent array leaves an empty list,
		// never a previous list or null.
		deeplinkItemInfo.sceneConf = new ArrayList<>();
		JSONArray sceneArray = jsonObject.optJSONArray(strings.runtime.text.codec.core.TextDecoder.decode(new byte[]{}, 171));
		if (sceneArray != null) {
			for (int i = 0; i < sceneArray.length(); i++) {
				// Every element must already be held as an Integer; any other element type,
				// including a JSON null entry, makes this cast throw ClassCastException.
				value = (Integer) sceneArray.opt(i);
				deeplinkItemInfo.sceneConf.add(value);
			}
		}
		deeplinkItemInfo.areaConf = new ArrayList<>();
		JSONArray areaArray = jsonObject.optJSONArray(StringDecoder.decode(new byte[]{}, 68));
		if (areaArray != null) {
			for (int i = 0; i < areaArray.length(); i++) {
				value = (Integer) areaArray.opt(i);
				deeplinkItemInfo.areaConf.add(value);
			}
		}
		deeplinkItemInfo.url = jsonObject.optString(StringDecoder.decode(new byte[]{}, 11));
		if (JSONObject.NULL.toString().equals(deeplinkItemInfo.url)) {
			deeplinkItemInfo.url = "";
		}
	}

    private static JSONObject toJson(AdInfo.AdConversionInfo.DeeplinkItemInfo deeplinkItemInfo, JSONObject jsonObject) {
		if (jsonObject == null) {
			jsonObject = new JSONObject();
		}

		// Unlike the url, both lists are passed on without any null or empty check.
		JsonUtils.putValue(jsonObject, StringDecoder.decode(new byte[]{}, 233), deeplinkItemInfo.sceneConf);
		JsonUtils.putValue(jsonObject, strings.runtime.text.codec.core.TextDecoder.decode(new byte[]{}, 117), deeplinkItemInfo.areaConf);
		if (deeplinkItemInfo.url != null && !deeplinkItemInfo.url.equals("")) {
			JsonUtils.putValue(jsonObject, StringDecoder.decode(new byte[]{}, 241), deeplinkItemInfo.url);
		}
		return jsonObject;
	}
}
