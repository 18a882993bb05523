/*
 * Converts the third-party user fields of a ThirdPartyUserInfo model (three strings and two ints)
 * between a JSONObject and the model, each key coming from a decode call. The public JsonParser
 * methods cast the model and delegate to static helpers. Reading fills defaults for missing keys,
 * while writing leaves out fields still at their empty or zero default, so a written object
 * carries only the set fields.
 */
package com.kwad.sdk.core.json.parser;

import com.chi.lp.ByteStrings;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser;
import com.kwad.sdk.utils.JsonUtils;

import stringcodec.runtime.internal.decode.text.StringDecoder;

import org.json.JSONObject;

/**
 * 第三方传递的用户字段信息
 */

public final class ThirdPartyUserInfoParser implements JsonParser {
	@Override
	public final void parseJson(JsonModel model, JSONObject jsonObject) {
		parseFields((com.kwad.sdk.core.request.model.ThirdPartyUserInfo) model, jsonObject);
	}

	@Override
	public final JSONObject toJson(JsonModel model, JSONObject jsonObject) {
		return toJsonObject((com.kwad.sdk.core.request.model.ThirdPartyUserInfo) model, jsonObject);
	}

	/**
	 * optString returns an empty string for a missing key and the text "null" for a JSON null, so
	 * each string is reset to empty after reading; a real string value of "null" is emptied too.
	 */
	private static void parseFields(com.kwad.sdk.core.request.model.ThirdPartyUserInfo target, JSONObject jsonObject) {
		if (jsonObject == null) {
			return;
		}

		target.thirdUserValue = jsonObject.optString(ByteStrings.decode(new byte[]{},131));
		if (JSONObject.NULL.toString().equals(target.thirdUserValue)) {
			target.thirdUserValue = "";
		}
		target.thirdUserExtra = jsonObject.optString(ByteStrings.decode(new byte[]{},221));
		if (JSONObject.NULL.toString().equals(target.thirdUserExtra)) {
			target.thirdUserExtra = "";
		}
		// A missing or non-numeric age or gender reads as 0, the same value toJsonObject treats as
		// unset.
		target.thirdAge = jsonObject.optInt(StringDecoder.decode(new byte[]{},14));
		target.thirdGender = jsonObject.optInt(StringDecoder.decode(new byte[]{},228));
		target.thirdInterest = jsonObject.optString(StringDecoder.decode(new byte[]{},20));
		if (JSONObject.NULL.toString().equals(target.thirdInterest)) {
			target.thirdInterest = "";
		}
	}

	/**
	 * Fields are added to the caller's object when one is given, or to a new one; null or empty
	 * strings and zero ints are skipped.
	 */
	private static JSONObject toJsonObject(com.kwad.sdk.core.request.model.ThirdPartyUserInfo target, JSONObject jsonObject) {
		if (jsonObject == null) {
			jsonObject = new JSONObject();
		}

		if (target.thirdUserValue != null && !target.thirdUserValue.equals("")) {
			JsonUtils.putValue(jsonObject, ByteStrings.decode(new byte[]{},134), target.thirdUserValue);
		}
		if (target.thirdUserExtra != null && !target.thirdUserExtra.equals("")) {
			JsonUtils.putValue(jsonObject, ByteStrings.decode(new byte[]{},152), target.thirdUserExtra);
		}
		if (target.thirdAge != 0) {
			JsonUtils.putValue(jsonObject, ByteStrings.decode(new byte[]{},2), target.thirdAge);
		}
		if (target.thirdGender != 0) {
			JsonUtils.putValue(jsonObject, StringDecoder.decode(new byte[]{},30), target.thirdGender);
		}
		if (target.thirdInterest != null && !target.thirdInterest.equals("")) {
			JsonUtils.putValue(jsonObject, ByteStrings.decode(new byte[]{},173), target.thirdInterest);
		}
		return jsonObject;
	}
}
