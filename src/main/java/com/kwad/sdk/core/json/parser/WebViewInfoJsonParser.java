/*
 * Copies a TemplateConfig2's flags, type codes, ids and nested LandingPageInfo between the model
 * and a JSONObject. fromJson reads every field with an opt accessor, several with an explicit
 * fallback built by parsing a decoded string. It also builds a new LandingPageInfo that parses its
 * own child object. toJson passes most fields only when they are not at their default, but hands
 * errorCode, styleConfig, isEnabled, creativeId and adStyle to JsonUtils on every call.
 */
package com.kwad.sdk.core.json.parser;

import com.chi.lp.StringDecoder;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser;
import com.kwad.sdk.core.webview.impl.template.LandingPageInfo;
import com.kwad.sdk.core.webview.impl.template.TemplateConfig2;
import com.kwad.sdk.utils.JsonUtils;

import org.json.JSONObject;

import strings.protect.runtime.codec.text.StringCipher;

public final class WebViewInfoJsonParser implements JsonParser {
	@Override
	public final void parseJson(JsonModel model, JSONObject json) {
		fromJson((TemplateConfig2) model, json);
	}

	@Override
	public final JSONObject toJson(JsonModel model, JSONObject json) {
		return toJson((TemplateConfig2) model, json);
	}

	private static void fromJson(TemplateConfig2 webViewInfo, JSONObject json) {
		// Null input returns before any field, including styleConfig, is assigned.
		if (json == null) {
			return;
		}
		webViewInfo.isDisabled = json.optBoolean(StringDecoder.decode(new byte[]{}, 244));
		webViewInfo.styleType = json.optInt(StringCipher.decode(new byte[]{}, 98));
		webViewInfo.viewType = json.optInt(StringDecoder.decode(new byte[]{}, 171));
		// The fallback comes from parsing the decoded string with the Integer constructor, which
		// throws NumberFormatException if the string is not a decimal integer. It is built on
		// every call, even when the key is present.
		webViewInfo.errorCode = json.optInt(StringDecoder.decode(new byte[]{}, 7),
				new Integer(StringCipher.decode(new byte[]{}, 154)).intValue());
		// Whenever json is non-null, styleConfig is replaced by a new LandingPageInfo, even if the
		// child object is absent and optJSONObject hands null to its parseJson.
		webViewInfo.styleConfig = new LandingPageInfo();
		webViewInfo.styleConfig.parseJson(json.optJSONObject(StringCipher.decode(new byte[]{}, 44)));
		// Same pattern as errorCode; the Boolean constructor gives true only for a
		// case-insensitive "true", and false for anything else.
		webViewInfo.isEnabled = json.optBoolean(StringDecoder.decode(new byte[]{}, 29),
				new Boolean(StringCipher.decode(new byte[]{}, 60)).booleanValue());
		webViewInfo.creativeId = json.optLong(StringDecoder.decode(new byte[]{}, 35),
				new Long(StringCipher.decode(new byte[]{}, 5)).longValue());
		webViewInfo.templateId = json.optString(StringDecoder.decode(new byte[]{}, 233));
		if (JSONObject.NULL.toString().equals(webViewInfo.templateId)) {
			webViewInfo.templateId = "";
		}
		webViewInfo.errorSubCode = json.optInt(StringDecoder.decode(new byte[]{}, 100));
		webViewInfo.adStyle = json.optInt(StringDecoder.decode(new byte[]{}, 61),
				new Integer(StringDecoder.decode(new byte[]{}, 34)).intValue());
		webViewInfo.hasExtra = json.optBoolean(StringDecoder.decode(new byte[]{}, 80));
		webViewInfo.isFallback = json.optBoolean(StringCipher.decode(new byte[]{}, 146));
	}

	private static JSONObject toJson(TemplateConfig2 webViewInfo, JSONObject json) {
		if (json == null) {
			json = new JSONObject();
		}
		// Flags are written only when true; false leaves no key.
		if (webViewInfo.isDisabled) {
			JsonUtils.putValue(json, StringDecoder.decode(new byte[]{}, 4), webViewInfo.isDisabled);
		}
		if (webViewInfo.styleType != 0) {
			JsonUtils.putValue(json, StringDecoder.decode(new byte[]{}, 251), webViewInfo.styleType);
		}
		if (webViewInfo.viewType != 0) {
			JsonUtils.putValue(json, StringDecoder.decode(new byte[]{}, 248), webViewInfo.viewType);
		}
		// Passed even when 0, unlike the zero-skipping fields around it; fromJson reads this field
		// with its own fallback rather than 0.
		JsonUtils.putValue(json, StringCipher.decode(new byte[]{}, 31), webViewInfo.errorCode);
		// styleConfig is passed as it is; after fromJson has run on a non-null object it is never
		// null.
		JsonUtils.putModel(json, StringCipher.decode(new byte[]{}, 92), webViewInfo.styleConfig);
		JsonUtils.putValue(json, StringDecoder.decode(new byte[]{}, 149), webViewInfo.isEnabled);
		JsonUtils.putValue(json, StringDecoder.decode(new byte[]{}, 193), webViewInfo.creativeId);
		if (webViewInfo.templateId != null && !webViewInfo.templateId.equals("")) {
			JsonUtils.putValue(json, StringCipher.decode(new byte[]{}, 230), webViewInfo.templateId);
		}
		if (webViewInfo.errorSubCode != 0) {
			JsonUtils.putValue(json, StringDecoder.decode(new byte[]{}, 9), webViewInfo.errorSubCode);
		}
		JsonUtils.putValue(json, StringCipher.decode(new byte[]{}, 166), webViewInfo.adStyle);
		if (webViewInfo.hasExtra) {
			JsonUtils.putValue(json, StringDecoder.decode(new byte[]{}, 58), webViewInfo.hasExtra);
		}
		if (webViewInfo.isFallback) {
			JsonUtils.putValue(json, StringCipher.decode(new byte[]{}, 41), webViewInfo.isFallback);
		}
		return json;
	}
}
