/*
 * Reads and writes the video fields of PhotoInfo.VideoInfo (URL, manifest, first frame, duration,
 * size, dimensions and four ratios) against a JSONObject, using keys from decode calls. parseJson
 * and toJson cast the model and delegate to static helpers. Reading takes library defaults for
 * missing keys, except for the two size ratios, which get decoded defaults. Writing drops strings
 * that are null or empty and numbers that are zero, but always writes widthRatio and heightRatio.
 */
package com.kwad.sdk.core.json.parser;

import com.chi.lp.ByteStrings;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser;
import com.kwad.sdk.core.response.model.PhotoInfo;
import com.kwad.sdk.utils.JsonUtils;

import stringcodec.runtime.internal.decode.text.StringDecoder;

import org.json.JSONObject;

public final class VideoInfoParser implements JsonParser {
	@Override
	public final void parseJson(JsonModel model, JSONObject jsonObject) {
		parseFields((PhotoInfo.VideoInfo) model, jsonObject);
	}

	@Override
	public final JSONObject toJson(JsonModel model, JSONObject jsonObject) {
		return toJsonObject((PhotoInfo.VideoInfo) model, jsonObject);
	}

	private static void parseFields(PhotoInfo.VideoInfo target, JSONObject jsonObject) {
		if (jsonObject == null) {
			return;
		}

		// optString gives "" for a missing key and "null" for JSON null; the equals check maps
		// that text to "" so the later empty checks treat it as unset.
		target.videoUrl = jsonObject.optString(StringDecoder.decode(new byte[]{},25));
		if (JSONObject.NULL.toString().equals(target.videoUrl)) {
			target.videoUrl = "";
		}
		target.manifest = jsonObject.optString(ByteStrings.decode(new byte[]{},38));
		if (JSONObject.NULL.toString().equals(target.manifest)) {
			target.manifest = "";
		}
		target.firstFrame = jsonObject.optString(StringDecoder.decode(new byte[]{},149));
		if (JSONObject.NULL.toString().equals(target.firstFrame)) {
			target.firstFrame = "";
		}
		// duration is read as a long, so values beyond int range are kept; size, width and height
		// go through optInt, which truncates a fractional number toward zero, e.g. 3.7 becomes 3.
		target.duration = jsonObject.optLong(StringDecoder.decode(new byte[]{},194));
		target.size = jsonObject.optInt(StringDecoder.decode(new byte[]{},139));
		target.width = jsonObject.optInt(ByteStrings.decode(new byte[]{},102));
		target.height = jsonObject.optInt(ByteStrings.decode(new byte[]{},89));
		// With no default given, optDouble returns NaN for a missing or non-numeric key, so
		// leftRatio and topRatio can hold NaN after this.
		target.leftRatio = jsonObject.optDouble(ByteStrings.decode(new byte[]{},64));
		target.topRatio = jsonObject.optDouble(ByteStrings.decode(new byte[]{},69));
		// The two size ratios use defaults built with new Double from decoded text, which throws
		// NumberFormatException if that text is not a number.
		target.widthRatio = jsonObject.optDouble(ByteStrings.decode(new byte[]{},119),new Double(ByteStrings.decode(new byte[]{},95)));
		target.heightRatio = jsonObject.optDouble(StringDecoder.decode(new byte[]{},131),new Double(StringDecoder.decode(new byte[]{},121)));
	}

	private static JSONObject toJsonObject(PhotoInfo.VideoInfo target, JSONObject jsonObject) {
		if (jsonObject == null) {
			jsonObject = new JSONObject();
		}

		if (target.videoUrl != null && !target.videoUrl.equals("")) {
			JsonUtils.putValue(jsonObject, ByteStrings.decode(new byte[]{},70), target.videoUrl);
		}
		if (target.manifest != null && !target.manifest.equals("")) {
			JsonUtils.putValue(jsonObject, ByteStrings.decode(new byte[]{},132), target.manifest);
		}
		if (target.firstFrame != null && !target.firstFrame.equals("")) {
			JsonUtils.putValue(jsonObject, ByteStrings.decode(new byte[]{},69), target.firstFrame);
		}
		if (target.duration != 0) {
			JsonUtils.putValue(jsonObject, ByteStrings.decode(new byte[]{},241), target.duration);
		}
		if (target.size != 0) {
			JsonUtils.putValue(jsonObject, StringDecoder.decode(new byte[]{},243), target.size);
		}
		if (target.width != 0) {
			JsonUtils.putValue(jsonObject, ByteStrings.decode(new byte[]{},25), target.width);
		}
		if (target.height != 0) {
			JsonUtils.putValue(jsonObject, ByteStrings.decode(new byte[]{},222), target.height);
		}
		// NaN compares unequal to 0, so a ratio left at NaN by parsing passes this test and is
		// handed to putValue.
		if (target.leftRatio != 0) {
			JsonUtils.putValue(jsonObject, ByteStrings.decode(new byte[]{},131), target.leftRatio);
		}
		if (target.topRatio != 0) {
			JsonUtils.putValue(jsonObject, StringDecoder.decode(new byte[]{},138), target.topRatio);
		}
		// Written without a zero check, so these two keys appear in every output even when the
		// ratio is 0.
		JsonUtils.putValue(jsonObject, ByteStrings.decode(new byte[]{},11), target.widthRatio);
		JsonUtils.putValue(jsonObject, ByteStrings.decode(new byte[]{},208), target.heightRatio);
		return jsonObject;
	}
}
