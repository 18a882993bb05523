/*
 * Reads and writes the single int type of a TachikomaInfo under keys returned by decode calls,
 * leaving the key out of the output when the type is 0.
 */
package com.kwad.sdk.core.json.parser;

import com.chi.lp.StringDecoder;
import com.kwad.components.core.webview.tachikoma.model.TachikomaInfo;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser;
import com.kwad.sdk.utils.JsonUtils;

import org.json.JSONObject;

public final class TachikomaInfoParser implements JsonParser {
	@Override
	public final void parseJson(JsonModel model, JSONObject jsonObject){
		fromJson((TachikomaInfo) model, jsonObject);
	}

	@Override
	public final JSONObject toJson(JsonModel model, JSONObject jsonObject) {
		return toJson((TachikomaInfo) model, jsonObject);
	}

    private static void fromJson(TachikomaInfo tachikomaInfo, JSONObject jsonObject) {
		if (jsonObject == null) {
			return;
		}

		// optInt yields 0 when the key is missing or not numeric, the same value toJson treats as
		// absent.
		tachikomaInfo.type = jsonObject.optInt(StringDecoder.decode(new byte[]{}, 159));
	}

    private static JSONObject toJson(TachikomaInfo tachikomaInfo, JSONObject jsonObject) {
		if (jsonObject == null) {
			// A fresh object is made only when the caller passes none.
			jsonObject = new JSONObject();
		}

		if (tachikomaInfo.type != 0) {
			JsonUtils.putValue(jsonObject, strings.runtime.text.codec.core.TextDecoder.decode(new byte[]{}, 85), tachikomaInfo.type);
		}
		return jsonObject;
	}
}
