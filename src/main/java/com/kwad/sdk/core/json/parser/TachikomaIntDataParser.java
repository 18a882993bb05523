/*
 * Maps the single int field `value` of a TachikomaIntData model to and from a JSONObject, with
 * each key produced at run time by a decode call. parseJson and toJson only cast the generic
 * JsonModel and hand it to a private static helper, so passing any other model type fails with
 * ClassCastException.
 */
package com.kwad.sdk.core.json.parser;

import com.chi.lp.ByteStrings;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser;
import com.kwad.sdk.utils.JsonUtils;

import stringcodec.runtime.internal.decode.text.StringDecoder;

import org.json.JSONObject;

public final class TachikomaIntDataParser implements JsonParser {
	@Override
	public final void parseJson(JsonModel model, JSONObject jsonObject) {
		parseFields((com.kwad.components.core.webview.tachikoma.model.TachikomaIntData) model, jsonObject);
	}

	@Override
	public final JSONObject toJson(JsonModel model, JSONObject jsonObject) {
		return toJsonObject((com.kwad.components.core.webview.tachikoma.model.TachikomaIntData) model, jsonObject);
	}

	/**
	 * A null object leaves the model untouched; otherwise a missing or non-numeric key sets
	 * `value` to the decoded default, not to zero.
	 */
	private static void parseFields(com.kwad.components.core.webview.tachikoma.model.TachikomaIntData target, JSONObject jsonObject) {
		if (jsonObject == null) {
			return;
		}

		// the default value is itself decoded from an encoded string
		target.value = jsonObject.optInt(StringDecoder.decode(new byte[]{},230),new Integer(ByteStrings.decode(new byte[]{102},179)));
	}

	/**
	 * Unlike the zero-skipping writers for other models here, `value` is written even when it is
	 * 0; a null argument yields a fresh object, otherwise the caller's object is filled and
	 * returned.
	 */
	private static JSONObject toJsonObject(com.kwad.components.core.webview.tachikoma.model.TachikomaIntData target, JSONObject jsonObject) {
		if (jsonObject == null) {
			jsonObject = new JSONObject();
		}

		JsonUtils.putValue(jsonObject, StringDecoder.decode(new byte[]{},109), target.value);
		return jsonObject;
	}
}
