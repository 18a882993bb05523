/*
 * Reads and writes the parameters of a web view JS handler as JSON: a boolean flag, a text
 * payload, an integer type and a nested landing page model. The public overrides cast the generic
 * model to JsHandlerParams and forward it to private static helpers. Parsing always assigns a
 * fresh nested model that fills itself from its sub-object. Serializing skips false, empty and
 * zero scalars and passes the nested model to JsonUtils.putJsonModel.
 */
package com.kwad.sdk.core.json.parser;

import com.chi.lp.ByteStrings;
import com.kwad.components.core.webview.jshandler.ParamsJsHandler.JsHandlerParams;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser;
import com.kwad.sdk.core.webview.impl.template.LandingPageInfo;
import com.kwad.sdk.utils.JsonUtils;

import protect.text.strings.decoder.impl.StringDecoder;

import org.json.JSONObject;

public final class JsHandlerParamsParser implements JsonParser {
	@Override
	public final void parseJson( JsonModel model,  JSONObject json) {
		parseJson((JsHandlerParams) model, json);
	}

	@Override
	public final JSONObject toJson( JsonModel model,  JSONObject json) {
		return toJson((JsHandlerParams) model, json);
	}

	/**
	 * A null json returns without changing any field.
	 */
	private static void parseJson( JsHandlerParams object,  JSONObject json) {
		JsHandlerParams jsHandlerParams = object;
		JSONObject jsonObject = json;
		if(jsonObject == null) {
			return;
		}

		// optBoolean yields false when the key is missing or its value cannot be read as a
		// boolean.
		jsHandlerParams.enabled = jsonObject.optBoolean(StringDecoder.decode(new byte[]{},46));
		jsHandlerParams.data = jsonObject.optString(ByteStrings.decode(new byte[]{},12));
		if(JSONObject.NULL.toString().equals(jsHandlerParams.data)) {
			jsHandlerParams.data = "";
		}
		jsHandlerParams.type = jsonObject.optInt(ByteStrings.decode(new byte[]{},174));
		// A new LandingPageInfo replaces the old one on every parse, so this field is non-null
		// afterwards even when the sub-object is absent and null is passed on.
		jsHandlerParams.landingPageInfo = new LandingPageInfo();
		jsHandlerParams.landingPageInfo.parseJson(jsonObject.optJSONObject(StringDecoder.decode(new byte[]{},1)));
	}

	private static JSONObject toJson( JsHandlerParams object,  JSONObject json) {
		JsHandlerParams jsHandlerParams = object;
		JSONObject jsonObject = json;
		if(jsonObject == null) {
			jsonObject = new JSONObject();
		}

		// Only true is written. False is also what parsing produces for a missing key, so it is
		// left out.
		if(jsHandlerParams.enabled) {
			JsonUtils.putValue(jsonObject,StringDecoder.decode(new byte[]{},222),jsHandlerParams.enabled);
		}
		if(jsHandlerParams.data != null && !jsHandlerParams.data.equals("")) {
			JsonUtils.putValue(jsonObject,StringDecoder.decode(new byte[]{},213),jsHandlerParams.data);
		}
		// A type of 0 is treated as unset and omitted, matching optInt's fallback for a missing
		// key.
		if(jsHandlerParams.type != 0) {
			JsonUtils.putValue(jsonObject,StringDecoder.decode(new byte[]{},20),jsHandlerParams.type);
		}
		JsonUtils.putJsonModel(jsonObject,ByteStrings.decode(new byte[]{},217),jsHandlerParams.landingPageInfo);
		return jsonObject;
	}
}
