/*
 * Maps the nine text fields of a coupon (display texts and fetch times) to and from JSON for the
 * shared JsonParser interface. The public overrides cast the generic model to CouponInfo and
 * forward it to private static helpers, and any other model type throws ClassCastException. Every
 * field is a string, so both directions follow one pattern. Parsing reads each field with
 * optString and turns the text "null" into an empty string. Serializing writes back only the
 * fields that are neither null nor empty.
 */
package com.kwad.sdk.core.json.parser;

import com.chi.lp.ByteStrings;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser;
import com.kwad.sdk.core.response.model.CouponInfo;
import com.kwad.sdk.utils.JsonUtils;

import protect.text.strings.decoder.impl.StringDecoder;

import org.json.JSONObject;

public final class CouponInfoParser implements JsonParser {
	@Override
	public final void parseJson( JsonModel model,  JSONObject json) {
		parseJson((CouponInfo) model, json);
	}

	@Override
	public final JSONObject toJson( JsonModel model,  JSONObject json) {
		return toJson((CouponInfo) model, json);
	}

	/**
	 * With a null json the method returns at once and leaves all nine fields as they were. A null
	 * model with a non-null json throws on the first assignment.
	 */
	private static void parseJson( CouponInfo object,  JSONObject json) {
		CouponInfo couponInfo = object;
		JSONObject jsonObject = json;
		if(jsonObject == null) {
			return;
		}

		// optString yields "" for a missing key and "null" for a JSON null value. The check below
		// turns "null" into "", so a missing key, a JSON null and the literal text "null" all end
		// up as "".
		couponInfo.displayName = jsonObject.optString(StringDecoder.decode(new byte[]{},45));
		if(JSONObject.NULL.toString().equals(couponInfo.displayName)) {
			couponInfo.displayName = "";
		}
		couponInfo.displayTitle = jsonObject.optString(StringDecoder.decode(new byte[]{},22));
		if(JSONObject.NULL.toString().equals(couponInfo.displayTitle)) {
			couponInfo.displayTitle = "";
		}
		couponInfo.displayValue = jsonObject.optString(ByteStrings.decode(new byte[]{},183));
		if(JSONObject.NULL.toString().equals(couponInfo.displayValue)) {
			couponInfo.displayValue = "";
		}
		couponInfo.displayBase = jsonObject.optString(ByteStrings.decode(new byte[]{},163));
		if(JSONObject.NULL.toString().equals(couponInfo.displayBase)) {
			couponInfo.displayBase = "";
		}
		couponInfo.displayType = jsonObject.optString(StringDecoder.decode(new byte[]{},92));
		if(JSONObject.NULL.toString().equals(couponInfo.displayType)) {
			couponInfo.displayType = "";
		}
		couponInfo.displayActionWords = jsonObject.optString(ByteStrings.decode(new byte[]{},232));
		if(JSONObject.NULL.toString().equals(couponInfo.displayActionWords)) {
			couponInfo.displayActionWords = "";
		}
		couponInfo.displayDiscount = jsonObject.optString(ByteStrings.decode(new byte[]{},111));
		if(JSONObject.NULL.toString().equals(couponInfo.displayDiscount)) {
			couponInfo.displayDiscount = "";
		}
		// The fetch times are stored as plain strings, so no date or number parsing happens here
		// and the JSON text is kept unchanged.
		couponInfo.startFetchTime = jsonObject.optString(StringDecoder.decode(new byte[]{},44));
		if(JSONObject.NULL.toString().equals(couponInfo.startFetchTime)) {
			couponInfo.startFetchTime = "";
		}
		couponInfo.endFetchTime = jsonObject.optString(ByteStrings.decode(new byte[]{},46));
		if(JSONObject.NULL.toString().equals(couponInfo.endFetchTime)) {
			couponInfo.endFetchTime = "";
		}
	}

	/**
	 * If a json object is given, fields are added to it and its existing entries are kept. A null
	 * argument starts a fresh object, and the object used is returned.
	 */
	private static JSONObject toJson( CouponInfo object,  JSONObject json) {
		CouponInfo couponInfo = object;
		JSONObject jsonObject = json;
		if(jsonObject == null) {
			jsonObject = new JSONObject();
		}

		// A null or empty field writes no entry. For example, a displayName of "" leaves that key
		// out of the output, while any other text, including whitespace, is written.
		if(couponInfo.displayName != null && !couponInfo.displayName.equals("")) {
			JsonUtils.putValue(jsonObject,StringDecoder.decode(new byte[]{},221),couponInfo.displayName);
		}
		if(couponInfo.displayTitle != null && !couponInfo.displayTitle.equals("")) {
			JsonUtils.putValue(jsonObject,ByteStrings.decode(new byte[]{},141),couponInfo.displayTitle);
		}
		if(couponInfo.displayValue != null && !couponInfo.displayValue.equals("")) {
			JsonUtils.putValue(jsonObject,StringDecoder.decode(new byte[]{},0),couponInfo.displayValue);
		}
		if(couponInfo.displayBase != null && !couponInfo.displayBase.equals("")) {
			JsonUtils.putValue(jsonObject,ByteStrings.decode(new byte[]{},198),couponInfo.displayBase);
		}
		if(couponInfo.displayType != null && !couponInfo.displayType.equals("")) {
			JsonUtils.putValue(jsonObject,ByteStrings.decode(new byte[]{},236),couponInfo.displayType);
		}
		if(couponInfo.displayActionWords != null && !couponInfo.displayActionWords.equals("")) {
			JsonUtils.putValue(jsonObject,StringDecoder.decode(new byte[]{},11),couponInfo.displayActionWords);
		}
		if(couponInfo.displayDiscount != null && !couponInfo.displayDiscount.equals("")) {
			JsonUtils.putValue(jsonObject,ByteStrings.decode(new byte[]{},56),couponInfo.displayDiscount);
		}
		// The fetch times follow the same rule, so an empty start or end time is simply absent
		// from the output.
		if(couponInfo.startFetchTime != null && !couponInfo.startFetchTime.equals("")) {
			JsonUtils.putValue(jsonObject,StringDecoder.decode(new byte[]{},46),couponInfo.startFetchTime);
		}
		if(couponInfo.endFetchTime != null && !couponInfo.endFetchTime.equals("")) {
			JsonUtils.putValue(jsonObject,ByteStrings.decode(new byte[]{},138),couponInfo.endFetchTime);
		}
		return jsonObject;
	}
}
