/*
 * Converts a cut-rule model of three integers (a picture height, a top margin and a safe-area
 * height) to and from JSON. The public overrides cast the generic model to AdInfo.CutRuleInfo and
 * forward it to private static helpers. Parsing reads each value with optInt, and serializing
 * writes only nonzero values.
 */
package com.kwad.sdk.core.json.parser;

import com.chi.lp.ByteStrings;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser;
import com.kwad.sdk.core.response.model.AdInfo;
import com.kwad.sdk.utils.JsonUtils;

import protect.text.strings.decoder.impl.StringDecoder;

import org.json.JSONObject;

public final class CutRuleInfoParser implements JsonParser {
	@Override
	public final void parseJson( JsonModel model,  JSONObject json) {
		parseJson((AdInfo.CutRuleInfo) model, json);
	}

	@Override
	public final JSONObject toJson( JsonModel model,  JSONObject json) {
		return toJson((AdInfo.CutRuleInfo) model, json);
	}

	/**
	 * A null json leaves the model untouched. Otherwise all three fields are overwritten, even
	 * when their keys are absent.
	 */
	private static void parseJson( AdInfo.CutRuleInfo object,  JSONObject json) {
		AdInfo.CutRuleInfo adInfoCutRuleInfo = object;
		JSONObject jsonObject = json;
		if(jsonObject == null) {
			return;
		}

		// A missing or non-numeric value becomes 0, and toJson treats 0 as unset too.
		adInfoCutRuleInfo.picHeight = jsonObject.optInt(ByteStrings.decode(new byte[]{},165));
		adInfoCutRuleInfo.viewTopMargin = jsonObject.optInt(StringDecoder.decode(new byte[]{},243));
		adInfoCutRuleInfo.safeAreaHeight = jsonObject.optInt(StringDecoder.decode(new byte[]{},244));
	}

	/**
	 * Uses the caller's object when given, otherwise a new one, and returns it.
	 */
	private static JSONObject toJson( AdInfo.CutRuleInfo object,  JSONObject json) {
		AdInfo.CutRuleInfo adInfoCutRuleInfo = object;
		JSONObject jsonObject = json;
		if(jsonObject == null) {
			jsonObject = new JSONObject();
		}

		// Only exact zero is skipped. A picHeight of 0 writes nothing, while -5 or 120 is written.
		if(adInfoCutRuleInfo.picHeight != 0) {
			JsonUtils.putValue(jsonObject,ByteStrings.decode(new byte[]{},168),adInfoCutRuleInfo.picHeight);
		}
		if(adInfoCutRuleInfo.viewTopMargin != 0) {
			JsonUtils.putValue(jsonObject,ByteStrings.decode(new byte[]{},62),adInfoCutRuleInfo.viewTopMargin);
		}
		if(adInfoCutRuleInfo.safeAreaHeight != 0) {
			JsonUtils.putValue(jsonObject,StringDecoder.decode(new byte[]{},56),adInfoCutRuleInfo.safeAreaHeight);
		}
		return jsonObject;
	}
}
