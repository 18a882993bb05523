/*
 * Converts an AdMatrixInfo.FeedInfo to and from JSON; its only content is one nested object, which
 * AdMatrixInfo.AdInteractionInfo parses itself.
 */
package com.kwad.sdk.core.json.parser;

import com.chi.lp.StringDecoder;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser;
import com.kwad.sdk.core.response.model.AdMatrixInfo;
import com.kwad.sdk.utils.JsonUtils;

import protection.runtime.strings.codec.impl.ByteStringDecoder;

import org.json.JSONObject;

public final class FeedInfoJsonAdapter implements JsonParser {
	@Override
	public final void parseJson(JsonModel model, JSONObject jSONObject) {
		readFields((AdMatrixInfo.FeedInfo) model, jSONObject);
	}

	@Override
	public final JSONObject toJson(JsonModel model, JSONObject jSONObject) {
		return writeFields((AdMatrixInfo.FeedInfo) model, jSONObject);
	}

	private static void readFields(AdMatrixInfo.FeedInfo feedInfo, JSONObject jSONObject) {
		if (jSONObject == null) {
			return;
		}
		// Each read replaces interactionInfo with a new object before filling it, so nothing from
		// an earlier parse carries over. optJSONObject passes null when the key is missing or its
		// value is not an object.
		feedInfo.interactionInfo = new AdMatrixInfo.AdInteractionInfo();
		feedInfo.interactionInfo.parseJson(jSONObject
				.optJSONObject(ByteStringDecoder.decode(new byte[]{}, 162)));
	}

	private static JSONObject writeFields(AdMatrixInfo.FeedInfo feedInfo, JSONObject jSONObject) {
		if (jSONObject == null) {
			jSONObject = new JSONObject();
		}
		// This write has no zero or null check, so the key is written whatever interactionInfo
		// holds.
		JsonUtils.putModel(jSONObject,
				StringDecoder.decode(new byte[]{}, 14),
				feedInfo.interactionInfo);
		return jSONObject;
	}
}
