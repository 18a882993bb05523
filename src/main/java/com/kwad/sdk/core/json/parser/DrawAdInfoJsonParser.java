/*
 * Copies a DrawAdInfo's status, material, count, timing and render fields between the model and a
 * JSONObject. parseJson and toJson cast the generic JsonModel and hand it to the private static
 * fromJson and toJson. Those read each field with an org.json opt accessor and write each field
 * only when it is not at its default. Each key comes from a StringCipher.decode or
 * StringDecoder.decode call made at that moment.
 */
package com.kwad.sdk.core.json.parser;

import com.chi.lp.StringDecoder;
import com.kwad.components.ad.draw.model.DrawAdInfo;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser;
import com.kwad.sdk.utils.JsonUtils;

import org.json.JSONObject;

import strings.protect.runtime.codec.text.StringCipher;

public final class DrawAdInfoJsonParser implements JsonParser {
	@Override
	public final void parseJson(JsonModel model, JSONObject json) {
		// The cast throws ClassCastException if the model is not a DrawAdInfo.
		fromJson((DrawAdInfo) model, json);
	}

	@Override
	public final JSONObject toJson(JsonModel model, JSONObject json) {
		return toJson((DrawAdInfo) model, json);
	}

	private static void fromJson(DrawAdInfo drawInfo, JSONObject json) {
		// A null source leaves every field of the model as it was rather than resetting it.
		if (json == null) {
			return;
		}
		// optInt yields 0 when the key is absent or not numeric, so a missing status reads as 0.
		drawInfo.status = json.optInt(StringCipher.decode(new byte[]{}, 197));
		drawInfo.methodName = json.optString(StringCipher.decode(new byte[]{}, 86));
		// optString returns the text "null" for a JSON null value, so that text is turned into an
		// empty string; a real string "null" is cleared the same way.
		if (JSONObject.NULL.toString().equals(drawInfo.methodName)) {
			drawInfo.methodName = "";
		}
		drawInfo.materialType = json.optInt(StringCipher.decode(new byte[]{}, 100));
		drawInfo.materialUrl = json.optString(StringCipher.decode(new byte[]{}, 171));
		if (JSONObject.NULL.toString().equals(drawInfo.materialUrl)) {
			drawInfo.materialUrl = "";
		}
		drawInfo.adNum = json.optInt(StringCipher.decode(new byte[]{}, 181));
		// The three timing fields use optLong, so a missing key gives 0L.
		drawInfo.loadTime = json.optLong(StringDecoder.decode(new byte[]{}, 216));
		drawInfo.renderTime = json.optLong(StringDecoder.decode(new byte[]{}, 105));
		drawInfo.totalTime = json.optLong(StringDecoder.decode(new byte[]{}, 163));
		drawInfo.renderType = json.optInt(StringDecoder.decode(new byte[]{}, 196));
		drawInfo.renderState = json.optInt(StringCipher.decode(new byte[]{}, 131));
		drawInfo.adStyle = json.optInt(StringCipher.decode(new byte[]{}, 103));
	}

	private static JSONObject toJson(DrawAdInfo drawInfo, JSONObject json) {
		// With no target a new object is made; otherwise the caller's object is filled in place
		// and returned.
		if (json == null) {
			json = new JSONObject();
		}
		// Zero is skipped, so a field left at 0 produces no key at all.
		if (drawInfo.status != 0) {
			JsonUtils.putValue(json, StringCipher.decode(new byte[]{}, 239), drawInfo.status);
		}
		// Null and empty strings are both left out.
		if (drawInfo.methodName != null && !drawInfo.methodName.equals("")) {
			JsonUtils.putValue(json, StringDecoder.decode(new byte[]{}, 51), drawInfo.methodName);
		}
		if (drawInfo.materialType != 0) {
			JsonUtils.putValue(json, StringDecoder.decode(new byte[]{}, 43), drawInfo.materialType);
		}
		if (drawInfo.materialUrl != null && !drawInfo.materialUrl.equals("")) {
			JsonUtils.putValue(json, StringCipher.decode(new byte[]{}, 224), drawInfo.materialUrl);
		}
		if (drawInfo.adNum != 0) {
			JsonUtils.putValue(json, StringDecoder.decode(new byte[]{}, 15), drawInfo.adNum);
		}
		if (drawInfo.loadTime != 0) {
			JsonUtils.putValue(json, StringDecoder.decode(new byte[]{}, 17), drawInfo.loadTime);
		}
		if (drawInfo.renderTime != 0) {
			JsonUtils.putValue(json, StringCipher.decode(new byte[]{}, 193), drawInfo.renderTime);
		}
		if (drawInfo.totalTime != 0) {
			JsonUtils.putValue(json, StringCipher.decode(new byte[]{}, 204), drawInfo.totalTime);
		}
		if (drawInfo.renderType != 0) {
			JsonUtils.putValue(json, StringDecoder.decode(new byte[]{}, 207), drawInfo.renderType);
		}
		if (drawInfo.renderState != 0) {
			JsonUtils.putValue(json, StringCipher.decode(new byte[]{}, 124), drawInfo.renderState);
		}
		if (drawInfo.adStyle != 0) {
			JsonUtils.putValue(json, StringCipher.decode(new byte[]{}, 246), drawInfo.adStyle);
		}
		return json;
	}
}
