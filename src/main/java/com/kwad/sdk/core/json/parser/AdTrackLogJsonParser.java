/*
 * Maps an AdTrackLog's template and scene ids, a set of integer switches and layout values, and a
 * version string to and from a JSONObject. parseJson and toJson cast the JsonModel to AdTrackLog
 * and delegate to private static helpers of the same shape. Reading fills each listed field from
 * its own key. Writing emits only fields that are non-empty or non-zero, into the caller's object
 * or a new one.
 */
package com.kwad.sdk.core.json.parser;

import codec.strings.runtime.decode.impl.ByteStringDecoder;
import com.chi.lp.StringDecoder;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser;
import com.kwad.sdk.core.track.AdTrackLog;
import com.kwad.sdk.utils.JsonUtils;

import org.json.JSONObject;

public final class AdTrackLogJsonParser implements JsonParser {

	/**
	 * Returns without touching any field when no JSON is given, so earlier values survive a null
	 * input.
	 */
	private static void parseFromJson(final AdTrackLog log, final JSONObject o) {
		if(o == null) {
			return;
		}
		log.templateId = o.optString(ByteStringDecoder.decode(new byte[]{},124));
		// optString returns the text of JSONObject.NULL for a JSON null. This check and the
		// matching ones below store empty text instead, as they would for a real string with that
		// text.
		if (JSONObject.NULL.toString().equals(log.templateId)) {
			log.templateId = "";
		}
		log.sceneId = o.optString(StringDecoder.decode(new byte[]{},232));
		if (JSONObject.NULL.toString().equals(log.sceneId)) {
			log.sceneId = "";
		}
		// optInt gives 0 for a missing key or a value it cannot read as a number, so each int
		// field here falls back to 0. For example, a missing key leaves preLandingPageSwitch at 0.
		log.preLandingPageSwitch = o.optInt(StringDecoder.decode(new byte[]{},227));
		log.preLandingPageShowType = o.optInt(StringDecoder.decode(new byte[]{},213));
		log.adLiveSwitch = o.optInt(StringDecoder.decode(new byte[]{},89));
		log.adTkLiveSwitch = o.optInt(StringDecoder.decode(new byte[]{},80));
		log.adLiveComponentReady = o.optInt(StringDecoder.decode(new byte[]{},163));
		log.serverCheckSwitch = o.optInt(StringDecoder.decode(new byte[]{},81));
		log.rewardAdvanceSwitch = o.optInt(StringDecoder.decode(new byte[]{},180));
		log.rewardSkipShowTime = o.optInt(ByteStringDecoder.decode(new byte[]{},58));
		log.isPlugin = o.optInt(ByteStringDecoder.decode(new byte[]{},196));
		log.apiSdkVersion = o.optString(StringDecoder.decode(new byte[]{},243));
		if (JSONObject.NULL.toString().equals(log.apiSdkVersion)) {
			log.apiSdkVersion = "";
		}
		log.rewardDetailStatusBarHeight = o.optInt(StringDecoder.decode(new byte[]{},209));
		log.rewardDetailCallPositionY = o.optInt(ByteStringDecoder.decode(new byte[]{},181));
		log.screenOrientation = o.optInt(ByteStringDecoder.decode(new byte[]{},205));
	}

	/**
	 * When json is null a new object is created. Otherwise keys are added to the caller's object
	 * and that same object is returned, so keys already in it and not set here stay as they were.
	 */
	private static JSONObject toJson(final AdTrackLog log, JSONObject json) {
		if(json == null){
			json = new JSONObject();
		}
		// Null and empty strings are both left out.
		if (log.templateId != null && !log.templateId.equals("")) {
			JsonUtils.putValue(json, StringDecoder.decode(new byte[]{},223),log.templateId);
		}
		if (log.sceneId != null && !log.sceneId.equals("")) {
			JsonUtils.putValue(json, ByteStringDecoder.decode(new byte[]{},10),log.sceneId);
		}
		// Zero ints are skipped, so a field at 0 yields no key. A field set to 0 on purpose looks
		// the same in the output as one never set, and optInt reads a missing key as 0 too.
		if (log.preLandingPageSwitch != 0) {
			JsonUtils.putValue(json, ByteStringDecoder.decode(new byte[]{},163),log.preLandingPageSwitch);
		}
		if (log.preLandingPageShowType != 0) {
			JsonUtils.putValue(json, StringDecoder.decode(new byte[]{},189),log.preLandingPageShowType);
		}
		if (log.adLiveSwitch != 0) {
			JsonUtils.putValue(json, StringDecoder.decode(new byte[]{},60),log.adLiveSwitch);
		}
		if (log.adTkLiveSwitch != 0) {
			JsonUtils.putValue(json, ByteStringDecoder.decode(new byte[]{},166),log.adTkLiveSwitch);
		}
		if (log.adLiveComponentReady != 0) {
			JsonUtils.putValue(json, ByteStringDecoder.decode(new byte[]{},164),log.adLiveComponentReady);
		}
		if (log.serverCheckSwitch != 0) {
			JsonUtils.putValue(json, StringDecoder.decode(new byte[]{},169),log.serverCheckSwitch);
		}
		if (log.rewardAdvanceSwitch != 0) {
			JsonUtils.putValue(json, StringDecoder.decode(new byte[]{},194),log.rewardAdvanceSwitch);
		}
		if (log.rewardSkipShowTime != 0) {
			JsonUtils.putValue(json, StringDecoder.decode(new byte[]{},63),log.rewardSkipShowTime);
		}
		if (log.isPlugin != 0) {
			JsonUtils.putValue(json, StringDecoder.decode(new byte[]{},11),log.isPlugin);
		}
		if (log.apiSdkVersion != null && !log.apiSdkVersion.equals("")) {
			JsonUtils.putValue(json, ByteStringDecoder.decode(new byte[]{},220),log.apiSdkVersion);
		}
		if (log.rewardDetailStatusBarHeight != 0) {
			JsonUtils.putValue(json, StringDecoder.decode(new byte[]{},73),log.rewardDetailStatusBarHeight);
		}
		if (log.rewardDetailCallPositionY != 0) {
			JsonUtils.putValue(json, StringDecoder.decode(new byte[]{},167),log.rewardDetailCallPositionY);
		}
		if (log.screenOrientation != 0) {
			JsonUtils.putValue(json, ByteStringDecoder.decode(new byte[]{},189),log.screenOrientation);
		}
		return json;
	}

	@Override
	public final void parseJson(final JsonModel model, final JSONObject json) {
		// The cast throws ClassCastException if the model is not an AdTrackLog. Each parser
		// accepts only its own model type.
		parseFromJson((com.kwad.sdk.core.track.AdTrackLog) model, json);
	}

	@Override
	public final JSONObject toJson(final JsonModel model, final JSONObject json) {
		return toJson((com.kwad.sdk.core.track.AdTrackLog) model, json);
	}

}
