/*
 * Converts FeedSlideConf's two int range fields to and from JSON. A missing key reads as 0 and a
 * zero value is left out on write, so a range of 0 makes a round trip as an absent key. Keys come
 * from decoder calls.
 */
package com.kwad.sdk.core.json.parser;

import com.chi.lp.StringDecoder;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser;
import com.kwad.sdk.core.response.model.FeedSlideConf;
import com.kwad.sdk.utils.JsonUtils;

import protection.runtime.strings.codec.impl.ByteStringDecoder;

import org.json.JSONObject;

public final class FeedSlideConfJsonAdapter implements JsonParser {
	@Override
	public final void parseJson(JsonModel model, JSONObject jSONObject) {
		readFields((FeedSlideConf) model, jSONObject);
	}

	@Override
	public final JSONObject toJson(JsonModel model, JSONObject jSONObject) {
		return writeFields((FeedSlideConf) model, jSONObject);
	}

	/**
	 * A null object leaves both fields unchanged. Nothing checks minRange against maxRange, so any
	 * pair that is read is stored as it stands.
	 */
	private static void readFields(FeedSlideConf feedSlideConf, JSONObject jSONObject) {
		if (jSONObject == null) {
			return;
		}
		feedSlideConf.maxRange = jSONObject.optInt(
				StringDecoder.decode(new byte[]{}, 169));
		feedSlideConf.minRange = jSONObject.optInt(
				StringDecoder.decode(new byte[]{}, 130));
	}

	private static JSONObject writeFields(FeedSlideConf feedSlideConf, JSONObject jSONObject) {
		if (jSONObject == null) {
			jSONObject = new JSONObject();
		}
		if (feedSlideConf.maxRange != 0) {
			JsonUtils.putValue(jSONObject,
					ByteStringDecoder.decode(new byte[]{},
							118), feedSlideConf.maxRange);
		}
		if (feedSlideConf.minRange != 0) {
			JsonUtils.putValue(jSONObject,
					StringDecoder.decode(new byte[]{},
							59), feedSlideConf.minRange);
		}
		return jSONObject;
	}
}
