/*
 * Converts TachikomaInfo2's int type, int code and string message to and from JSON, with each key
 * coming from a decoder call. Zero and empty values are left out on write and read back as the opt
 * accessors' defaults.
 */
package com.kwad.sdk.core.json.parser;

import com.chi.lp.StringDecoder;
import com.kwad.components.core.webview.tachikoma.model.TachikomaInfo2;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser;
import com.kwad.sdk.utils.JsonUtils;

import protection.runtime.strings.codec.impl.ByteStringDecoder;

import org.json.JSONObject;

public final class TachikomaInfoJsonAdapter implements JsonParser {
	@Override
	public final void parseJson(JsonModel model, JSONObject jSONObject) {
		readFields((TachikomaInfo2) model, jSONObject);
	}

	@Override
	public final JSONObject toJson(JsonModel model, JSONObject jSONObject) {
		return writeFields((TachikomaInfo2) model, jSONObject);
	}

	/**
	 * A null object leaves all fields unchanged. A missing type or code reads as 0 and a missing
	 * message reads as "".
	 */
	private static void readFields(TachikomaInfo2 tachikomaInfo2, JSONObject jSONObject) {
		if (jSONObject == null) {
			return;
		}
		tachikomaInfo2.type = jSONObject.optInt(
				ByteStringDecoder.decode(new byte[]{}, 25));
		tachikomaInfo2.code = jSONObject.optInt(
				ByteStringDecoder.decode(new byte[]{}, 11));
		tachikomaInfo2.message = jSONObject.optString(
				ByteStringDecoder.decode(new byte[]{}, 211));
		// A JSON null message arrives as the text of JSONObject.NULL and is stored as "", so
		// writeFields skips it later.
		if (JSONObject.NULL.toString().equals(tachikomaInfo2.message)) {
			tachikomaInfo2.message = "";
		}
	}

	/**
	 * A null target gets a fresh object. For example, type 3 with code 0 and an empty message
	 * writes only the type key.
	 */
	private static JSONObject writeFields(TachikomaInfo2 tachikomaInfo2, JSONObject jSONObject) {
		if (jSONObject == null) {
			jSONObject = new JSONObject();
		}
		if (tachikomaInfo2.type != 0) {
			JsonUtils.putValue(jSONObject,
					StringDecoder.decode(new byte[]{},
							163), tachikomaInfo2.type);
		}
		if (tachikomaInfo2.code != 0) {
			JsonUtils.putValue(jSONObject,
					StringDecoder.decode(new byte[]{},
							126), tachikomaInfo2.code);
		}
		if (tachikomaInfo2.message != null && !tachikomaInfo2.message.equals("")) {
			JsonUtils.putValue(jSONObject,
					StringDecoder.decode(new byte[]{},
							142), tachikomaInfo2.message);
		}
		return jSONObject;
	}
}
