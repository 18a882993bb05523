/*
 * Transfers a VideoPlayResult (result code and message, video URL, three long ids, extra info text
 * and extra code) between a JSONObject and the model, with keys taken from decode calls. The
 * JsonParser methods cast the model and pass it to static helpers. Parsing uses the library
 * defaults of 0 and empty text for absent keys. Serializing writes only fields that differ from
 * those defaults, so a zero code is never written.
 */
package com.kwad.sdk.core.json.parser;

import com.chi.lp.ByteStrings;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser;
import com.kwad.sdk.utils.JsonUtils;

import stringcodec.runtime.internal.decode.text.StringDecoder;

import org.json.JSONObject;

public final class VideoPlayResultParser implements JsonParser {
	@Override
	public final void parseJson(JsonModel model, JSONObject jsonObject) {
		parseFields((com.kwad.components.core.video.playback.result.VideoPlayResult) model, jsonObject);
	}

	@Override
	public final JSONObject toJson(JsonModel model, JSONObject jsonObject) {
		return toJsonObject((com.kwad.components.core.video.playback.result.VideoPlayResult) model, jsonObject);
	}

	private static void parseFields(com.kwad.components.core.video.playback.result.VideoPlayResult target, JSONObject jsonObject) {
		if (jsonObject == null) {
			return;
		}

		// optInt and optLong also accept numeric strings, so a code sent as "5" still parses to 5;
		// anything unparseable becomes 0.
		target.code = jsonObject.optInt(ByteStrings.decode(new byte[]{},101));
		target.msg = jsonObject.optString(StringDecoder.decode(new byte[]{},80));
		// A JSON null comes back from optString as the text "null". It is cleared here and for the
		// later strings, so messages and URLs end up empty rather than holding that word.
		if (JSONObject.NULL.toString().equals(target.msg)) {
			target.msg = "";
		}
		target.videoUrl = jsonObject.optString(StringDecoder.decode(new byte[]{},125));
		if (JSONObject.NULL.toString().equals(target.videoUrl)) {
			target.videoUrl = "";
		}
		// llsid, creativeId and extraId are read as longs, so ids beyond int range survive.
		target.llsid = jsonObject.optLong(StringDecoder.decode(new byte[]{},235));
		target.creativeId = jsonObject.optLong(ByteStrings.decode(new byte[]{},45));
		target.extraId = jsonObject.optLong(ByteStrings.decode(new byte[]{},244));
		target.extraInfo = jsonObject.optString(ByteStrings.decode(new byte[]{},24));
		if (JSONObject.NULL.toString().equals(target.extraInfo)) {
			target.extraInfo = "";
		}
		target.extraCode = jsonObject.optInt(StringDecoder.decode(new byte[]{},191));
	}

	private static JSONObject toJsonObject(com.kwad.components.core.video.playback.result.VideoPlayResult target, JSONObject jsonObject) {
		if (jsonObject == null) {
			jsonObject = new JSONObject();
		}

		// A code of 0 is left out, and a reader of this object gets 0 back through optInt's
		// default.
		if (target.code != 0) {
			JsonUtils.putValue(jsonObject, StringDecoder.decode(new byte[]{},107), target.code);
		}
		if (target.msg != null && !target.msg.equals("")) {
			JsonUtils.putValue(jsonObject, StringDecoder.decode(new byte[]{},90), target.msg);
		}
		if (target.videoUrl != null && !target.videoUrl.equals("")) {
			JsonUtils.putValue(jsonObject, ByteStrings.decode(new byte[]{},40), target.videoUrl);
		}
		if (target.llsid != 0) {
			JsonUtils.putValue(jsonObject, StringDecoder.decode(new byte[]{},44), target.llsid);
		}
		if (target.creativeId != 0) {
			JsonUtils.putValue(jsonObject, ByteStrings.decode(new byte[]{},148), target.creativeId);
		}
		if (target.extraId != 0) {
			JsonUtils.putValue(jsonObject, ByteStrings.decode(new byte[]{},56), target.extraId);
		}
		if (target.extraInfo != null && !target.extraInfo.equals("")) {
			JsonUtils.putValue(jsonObject, StringDecoder.decode(new byte[]{},94), target.extraInfo);
		}
		if (target.extraCode != 0) {
			JsonUtils.putValue(jsonObject, ByteStrings.decode(new byte[]{},205), target.extraCode);
		}
		return jsonObject;
	}
}
