/*
 * Converts a FeedErrorInfo to and from a flat JSON object holding four long fields. parseJson and
 * toJson only cast the generic model to FeedErrorInfo and pass it to the private reader or writer,
 * so any other JsonModel subtype fails with a ClassCastException. Each key is produced at run time
 * by a decoder call rather than written as a literal.
 */
package com.kwad.sdk.core.json.parser;

import com.chi.lp.StringDecoder;
import com.kwad.components.ad.feed.monitor.FeedErrorInfo;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser;
import com.kwad.sdk.utils.JsonUtils;

import protection.runtime.strings.codec.impl.ByteStringDecoder;

import org.json.JSONObject;

public final class FeedErrorInfoJsonAdapter implements JsonParser {
	@Override
	public final void parseJson(JsonModel model, JSONObject jSONObject) {
		readFields((FeedErrorInfo) model, jSONObject);
	}

	@Override
	public final JSONObject toJson(JsonModel model, JSONObject jSONObject) {
		return writeFields((FeedErrorInfo) model, jSONObject);
	}

	/**
	 * A null object leaves the model untouched. A missing key reads as 0 through optLong, so an
	 * absent field overwrites any earlier value with zero.
	 */
	private static void readFields(FeedErrorInfo feedErrorInfo, JSONObject jSONObject) {
		if (jSONObject == null) {
			return;
		}
		feedErrorInfo.materialType = jSONObject.optLong(ByteStringDecoder.decode(new byte[]{},
				221));
		feedErrorInfo.width = jSONObject.optLong(
				StringDecoder.decode(new byte[]{}, 56));
		feedErrorInfo.feedType = jSONObject.optLong(
				StringDecoder.decode(new byte[]{}, 224));
		feedErrorInfo.errorType = jSONObject.optLong(
				StringDecoder.decode(new byte[]{}, 212));
	}

	/**
	 * A null target gets a fresh object. Zero fields are left out, so a width of 0 writes no key
	 * and reads back as 0 through optLong.
	 */
	private static JSONObject writeFields(FeedErrorInfo feedErrorInfo, JSONObject jSONObject) {
		if (jSONObject == null) {
			jSONObject = new JSONObject();
		}
		if (feedErrorInfo.materialType != 0) {
			JsonUtils.putValue(jSONObject,
					ByteStringDecoder.decode(new byte[]{},
							250), feedErrorInfo.materialType);
		}
		if (feedErrorInfo.width != 0) {
			JsonUtils.putValue(jSONObject,
					StringDecoder.decode(new byte[]{}, 1), feedErrorInfo.width);
		}
		if (feedErrorInfo.feedType != 0) {
			JsonUtils.putValue(jSONObject,
					StringDecoder.decode(new byte[]{},
							128),
					feedErrorInfo.feedType);
		}
		if (feedErrorInfo.errorType != 0) {
			JsonUtils.putValue(jSONObject,
					ByteStringDecoder.decode(new byte[]{},
							239), feedErrorInfo.errorType);
		}
		return jSONObject;
	}
}
