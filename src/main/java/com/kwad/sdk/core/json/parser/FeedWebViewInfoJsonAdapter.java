/*
 * Converts FeedWebViewInfo's three strings, a long duration and an int to and from JSON, with each
 * key coming from a decoder call. Reading assigns every field from its key and maps the JSON null
 * text to the empty string. Writing leaves out empty strings and zeros, so a read followed by a
 * write keeps only the fields that carried non-default values.
 */
package com.kwad.sdk.core.json.parser;

import com.chi.lp.StringDecoder;
import com.kwad.components.ad.feed.monitor.FeedWebViewInfo;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser;
import com.kwad.sdk.utils.JsonUtils;

import protection.runtime.strings.codec.impl.ByteStringDecoder;

import org.json.JSONObject;

public final class FeedWebViewInfoJsonAdapter implements JsonParser {
	@Override
	public final void parseJson(JsonModel model, JSONObject jSONObject) {
		readFields((FeedWebViewInfo) model, jSONObject);
	}

	@Override
	public final JSONObject toJson(JsonModel model, JSONObject jSONObject) {
		return writeFields((FeedWebViewInfo) model, jSONObject);
	}

	private static void readFields(FeedWebViewInfo feedWebViewInfo, JSONObject jSONObject) {
		if (jSONObject == null) {
			return;
		}
		// optString returns "" for a missing key, and a JSON null comes back as the text of
		// JSONObject.NULL. This check turns that text into "", so the event never holds it; url
		// and sceneId follow the same rule.
		feedWebViewInfo.event =
				jSONObject.optString(StringDecoder.decode(new byte[]{}, 7));
		if (JSONObject.NULL.toString().equals(feedWebViewInfo.event)) {
			feedWebViewInfo.event = "";
		}
		feedWebViewInfo.url =
				jSONObject.optString(StringDecoder.decode(new byte[]{},
						133));
		if (JSONObject.NULL.toString().equals(feedWebViewInfo.url)) {
			feedWebViewInfo.url = "";
		}
		feedWebViewInfo.sceneId = jSONObject.optString(
				StringDecoder.decode(new byte[]{}, 134));
		if (JSONObject.NULL.toString().equals(feedWebViewInfo.sceneId)) {
			feedWebViewInfo.sceneId = "";
		}
		// durationMs is a long read with optLong and timeType an int read with optInt; both become
		// 0 when their key is missing.
		feedWebViewInfo.durationMs = jSONObject.optLong(
				StringDecoder.decode(new byte[]{}, 65));
		feedWebViewInfo.timeType = jSONObject.optInt(
				StringDecoder.decode(new byte[]{}, 222));
	}

	/**
	 * A null target gets a fresh object, and strings that are null or "" are skipped. For example,
	 * an empty url and a durationMs of 0 give an object holding only the other non-default keys.
	 */
	private static JSONObject writeFields(FeedWebViewInfo feedWebViewInfo, JSONObject jSONObject) {
		if (jSONObject == null) {
			jSONObject = new JSONObject();
		}
		if (feedWebViewInfo.event != null && !feedWebViewInfo.event.equals("")) {
			JsonUtils.putValue(jSONObject,
					ByteStringDecoder.decode(new byte[]{},
							209), feedWebViewInfo.event);
		}
		if (feedWebViewInfo.url != null && !feedWebViewInfo.url.equals("")) {
			JsonUtils.putValue(jSONObject,
					StringDecoder.decode(new byte[]{}, 186),
					feedWebViewInfo.url);
		}
		if (feedWebViewInfo.sceneId != null && !feedWebViewInfo.sceneId.equals("")) {
			JsonUtils.putValue(jSONObject,
					StringDecoder.decode(new byte[]{},
							36), feedWebViewInfo.sceneId);
		}
		if (feedWebViewInfo.durationMs != 0) {
			JsonUtils.putValue(jSONObject,
					ByteStringDecoder.decode(new byte[]{},
							204), feedWebViewInfo.durationMs);
		}
		if (feedWebViewInfo.timeType != 0) {
			JsonUtils.putValue(jSONObject,
					ByteStringDecoder.decode(new byte[]{},
							78), feedWebViewInfo.timeType);
		}
		return jSONObject;
	}
}
