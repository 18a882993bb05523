/*
 * Reads and writes a DrawMaterialInfo's status, material type, material URL and load duration
 * against a JSONObject. The public JsonParser methods cast the model and delegate to private
 * static helpers. Reading takes the opt accessors' zero or empty defaults, and writing skips each
 * field still at its default.
 */
package com.kwad.sdk.core.json.parser;

import com.chi.lp.StringDecoder;
import com.kwad.components.ad.draw.model.DrawMaterialInfo;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser;
import com.kwad.sdk.utils.JsonUtils;

import org.json.JSONObject;

import strings.protect.runtime.codec.text.StringCipher;

public final class DrawMaterialInfoJsonParser implements JsonParser {
	@Override
	public final void parseJson(JsonModel model, JSONObject json) {
		fromJson((DrawMaterialInfo) model, json);
	}

	@Override
	public final JSONObject toJson(JsonModel model, JSONObject json) {
		return toJson((DrawMaterialInfo) model, json);
	}

	private static void fromJson(DrawMaterialInfo materialInfo, JSONObject json) {
		// Null input returns at once, keeping whatever the model held.
		if (json == null) {
			return;
		}
		materialInfo.status = json.optInt(StringCipher.decode(new byte[]{}, 157));
		materialInfo.materialType = json.optInt(StringDecoder.decode(new byte[]{}, 126));
		materialInfo.materialUrl = json.optString(StringDecoder.decode(new byte[]{}, 129));
		// The literal text "null", which optString gives for a JSON null, becomes an empty string.
		if (JSONObject.NULL.toString().equals(materialInfo.materialUrl)) {
			materialInfo.materialUrl = "";
		}
		materialInfo.loadDuration = json.optLong(StringCipher.decode(new byte[]{}, 87));
	}

	private static JSONObject toJson(DrawMaterialInfo materialInfo, JSONObject json) {
		if (json == null) {
			json = new JSONObject();
		}
		// Only non-zero numbers and non-empty strings are emitted; for example, status 0 with
		// materialType 2 puts only the materialType entry.
		if (materialInfo.status != 0) {
			JsonUtils.putValue(json, StringDecoder.decode(new byte[]{}, 108), materialInfo.status);
		}
		if (materialInfo.materialType != 0) {
			JsonUtils.putValue(json, StringCipher.decode(new byte[]{}, 182), materialInfo.materialType);
		}
		if (materialInfo.materialUrl != null && !materialInfo.materialUrl.equals("")) {
			JsonUtils.putValue(json, StringDecoder.decode(new byte[]{}, 226), materialInfo.materialUrl);
		}
		if (materialInfo.loadDuration != 0) {
			JsonUtils.putValue(json, StringCipher.decode(new byte[]{}, 9), materialInfo.loadDuration);
		}
		return json;
	}
}
