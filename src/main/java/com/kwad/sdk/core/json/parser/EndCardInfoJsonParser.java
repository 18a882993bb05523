/*
 * Converts an EndCardInfo's two integer fields, cardShowPlayCount and cardType, to and from a
 * JSONObject, reading absent keys as 0 and writing only non-zero values.
 */
package com.kwad.sdk.core.json.parser;

import com.chi.lp.StringDecoder;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser;
import com.kwad.sdk.core.response.model.AdMatrixInfo;
import com.kwad.sdk.utils.JsonUtils;

import org.json.JSONObject;

import strings.protect.runtime.codec.text.StringCipher;

public final class EndCardInfoJsonParser implements JsonParser {
	@Override
	public final void parseJson(JsonModel model, JSONObject json) {
		fromJson((AdMatrixInfo.EndCardInfo) model, json);
	}

	@Override
	public final JSONObject toJson(JsonModel model, JSONObject json) {
		return toJson((AdMatrixInfo.EndCardInfo) model, json);
	}

	private static void fromJson(AdMatrixInfo.EndCardInfo endCardInfo, JSONObject json) {
		// Null input leaves both fields untouched.
		if (json == null) {
			return;
		}
		// optInt gives 0 for a missing or non-numeric entry.
		endCardInfo.cardShowPlayCount = json.optInt(StringDecoder.decode(new byte[]{}, 230));
		endCardInfo.cardType = json.optInt(StringCipher.decode(new byte[]{}, 225));
	}

	private static JSONObject toJson(AdMatrixInfo.EndCardInfo endCardInfo, JSONObject json) {
		if (json == null) {
			json = new JSONObject();
		}
		// A zero field adds no key, so an EndCardInfo with both fields 0 leaves the target
		// unchanged, or yields an empty object when none was given.
		if (endCardInfo.cardShowPlayCount != 0) {
			JsonUtils.putValue(json, StringDecoder.decode(new byte[]{}, 146), endCardInfo.cardShowPlayCount);
		}
		if (endCardInfo.cardType != 0) {
			JsonUtils.putValue(json, StringCipher.decode(new byte[]{}, 9), endCardInfo.cardType);
		}
		return json;
	}
}
