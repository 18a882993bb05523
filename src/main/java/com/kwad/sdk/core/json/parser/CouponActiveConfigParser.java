/*
 * Reads and writes a coupon activity configuration model as JSON through the shared JsonParser
 * interface. The two public overrides cast the generic model to the coupon activity config type
 * and pass it to private static helpers, so handing in any other model type throws
 * ClassCastException. Parsing fills six scalar fields and then builds three nested models, each of
 * which fills itself from its own sub-object. Serializing writes only the scalars that differ from
 * their defaults and passes the nested models to JsonUtils.putJsonModel.
 */
package com.kwad.sdk.core.json.parser;

import com.chi.lp.ByteStrings;
import com.kwad.sdk.contentalliance.coupon.model.ActivityInfo;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser;
import com.kwad.sdk.core.response.model.SdkConfigData;
import com.kwad.sdk.core.response.model.TemplateConfig;
import com.kwad.sdk.utils.JsonUtils;

import protect.text.strings.decoder.impl.StringDecoder;

import org.json.JSONObject;

public final class CouponActiveConfigParser implements JsonParser {
	@Override
	public final void parseJson( JsonModel model,  JSONObject json) {
		parseJson((SdkConfigData.CouponActiveConfig) model, json);
	}

	@Override
	public final JSONObject toJson( JsonModel model,  JSONObject json) {
		return toJson((SdkConfigData.CouponActiveConfig) model, json);
	}

	/**
	 * A null json makes the method return before touching the model, so every field keeps its
	 * previous value. The model itself must be non-null, or the first assignment throws.
	 */
	private static void parseJson( SdkConfigData.CouponActiveConfig object,  JSONObject json) {
		SdkConfigData.CouponActiveConfig couponActiveConfig = object;
		JSONObject jsonObject = json;
		if(jsonObject == null) {
			return;
		}

		// optInt yields 0 when the key is missing or its value cannot be read as a number, so an
		// absent entry becomes 0.
		couponActiveConfig.popUpShowTimeSeconds = jsonObject.optInt(ByteStrings.decode(new byte[]{},231));
		couponActiveConfig.title = jsonObject.optString(StringDecoder.decode(new byte[]{},64));
		// optString gives the text "null" for a JSON null value, and this check turns that into an
		// empty string. A real string "null" is turned into "" in the same way.
		if(JSONObject.NULL.toString().equals(couponActiveConfig.title)) {
			couponActiveConfig.title = "";
		}
		couponActiveConfig.secondTitle = jsonObject.optString(StringDecoder.decode(new byte[]{},207));
		if(JSONObject.NULL.toString().equals(couponActiveConfig.secondTitle)) {
			couponActiveConfig.secondTitle = "";
		}
		couponActiveConfig.bottomTitle = jsonObject.optString(StringDecoder.decode(new byte[]{},250));
		if(JSONObject.NULL.toString().equals(couponActiveConfig.bottomTitle)) {
			couponActiveConfig.bottomTitle = "";
		}
		couponActiveConfig.videoThreshold = jsonObject.optInt(ByteStrings.decode(new byte[]{},50));
		couponActiveConfig.videoSeconds = jsonObject.optInt(StringDecoder.decode(new byte[]{},104));
		// A new TemplateConfig is assigned before parsing, so this field is non-null afterwards
		// even when the sub-object is missing. In that case optJSONObject passes null to its
		// parseJson.
		couponActiveConfig.couponOpenConfig = new TemplateConfig();
		couponActiveConfig.couponOpenConfig.parseJson(jsonObject.optJSONObject(StringDecoder.decode(new byte[]{},48)));
		couponActiveConfig.couponInfoConfig = new TemplateConfig();
		couponActiveConfig.couponInfoConfig.parseJson(jsonObject.optJSONObject(ByteStrings.decode(new byte[]{},183)));
		couponActiveConfig.activityInfo = new ActivityInfo();
		couponActiveConfig.activityInfo.parseJson(jsonObject.optJSONObject(StringDecoder.decode(new byte[]{},212)));
	}

	/**
	 * Writes into the caller's object when one is given, keeping that object's other entries, and
	 * otherwise starts a new one. The object written to is the one returned.
	 */
	private static JSONObject toJson( SdkConfigData.CouponActiveConfig object,  JSONObject json) {
		SdkConfigData.CouponActiveConfig couponActiveConfig = object;
		JSONObject jsonObject = json;
		if(jsonObject == null) {
			jsonObject = new JSONObject();
		}

		// Zero counts as unset and is left out, so a popup time of 0 produces no entry.
		if(couponActiveConfig.popUpShowTimeSeconds != 0) {
			JsonUtils.putValue(jsonObject,StringDecoder.decode(new byte[]{},154),couponActiveConfig.popUpShowTimeSeconds);
		}
		// Null and empty titles are skipped, so a title of "" writes nothing, while any other
		// text, even a single space, is written.
		if(couponActiveConfig.title != null && !couponActiveConfig.title.equals("")) {
			JsonUtils.putValue(jsonObject,StringDecoder.decode(new byte[]{},195),couponActiveConfig.title);
		}
		if(couponActiveConfig.secondTitle != null && !couponActiveConfig.secondTitle.equals("")) {
			JsonUtils.putValue(jsonObject,StringDecoder.decode(new byte[]{},246),couponActiveConfig.secondTitle);
		}
		if(couponActiveConfig.bottomTitle != null && !couponActiveConfig.bottomTitle.equals("")) {
			JsonUtils.putValue(jsonObject,ByteStrings.decode(new byte[]{},143),couponActiveConfig.bottomTitle);
		}
		if(couponActiveConfig.videoThreshold != 0) {
			JsonUtils.putValue(jsonObject,ByteStrings.decode(new byte[]{},63),couponActiveConfig.videoThreshold);
		}
		if(couponActiveConfig.videoSeconds != 0) {
			JsonUtils.putValue(jsonObject,ByteStrings.decode(new byte[]{},253),couponActiveConfig.videoSeconds);
		}
		// Unlike the scalars above, the three nested models are passed to JsonUtils.putJsonModel
		// with no default check here.
		JsonUtils.putJsonModel(jsonObject,StringDecoder.decode(new byte[]{},89),couponActiveConfig.couponOpenConfig);
		JsonUtils.putJsonModel(jsonObject,StringDecoder.decode(new byte[]{},1),couponActiveConfig.couponInfoConfig);
		JsonUtils.putJsonModel(jsonObject,StringDecoder.decode(new byte[]{},114),couponActiveConfig.activityInfo);
		return jsonObject;
	}
}
