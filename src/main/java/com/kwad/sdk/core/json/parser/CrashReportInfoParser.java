/*
 * Converts crash report settings between JSON and a model holding three lists of strings and a
 * double rate. The public overrides cast the generic model to CrashReportInfo and forward it to
 * private static helpers. Parsing rebuilds each list from a JSON array and reads the rate with a
 * default. Serializing hands all four values to JsonUtils.putValue with none of the default checks
 * used for scalars elsewhere, so empty lists are passed as well.
 */
package com.kwad.sdk.core.json.parser;

import com.chi.lp.ByteStrings;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser;
import com.kwad.sdk.crash.CrashReportInfo;
import com.kwad.sdk.utils.JsonUtils;

import java.util.ArrayList;

import protect.text.strings.decoder.impl.StringDecoder;

import org.json.JSONArray;
import org.json.JSONObject;

public final class CrashReportInfoParser implements JsonParser {
	@Override
	public final void parseJson( JsonModel model,  JSONObject json) {
		parseJson((CrashReportInfo) model, json);
	}

	@Override
	public final JSONObject toJson( JsonModel model,  JSONObject json) {
		return toJson((CrashReportInfo) model, json);
	}

	/**
	 * A null json returns before any list is replaced, so the model keeps its earlier lists and
	 * rate.
	 */
	private static void parseJson( CrashReportInfo object,  JSONObject json) {
		CrashReportInfo crashReportInfo = object;
		JSONObject jsonObject = json;
		if(jsonObject == null) {
			return;
		}

		// The list is replaced by a new ArrayList before reading, which discards old contents. A
		// missing or non-array key therefore leaves an empty list rather than null.
		crashReportInfo.firstList = new ArrayList();
		JSONArray jsonArray = jsonObject.optJSONArray(StringDecoder.decode(new byte[]{},174));
		if(jsonArray != null) {
			for(int i = 0; i < jsonArray.length(); i++) {
				// Each element must be a JSON string. opt returns numbers, objects or
				// JSONObject.NULL as they are, and the cast to String then throws
				// ClassCastException.
				crashReportInfo.firstList.add((String) jsonArray.opt(i));
			}
		}
		crashReportInfo.secondList = new ArrayList();
		JSONArray jsonArray1 = jsonObject.optJSONArray(ByteStrings.decode(new byte[]{},18));
		if(jsonArray1 != null) {
			for(int i = 0; i < jsonArray1.length(); i++) {
				crashReportInfo.secondList.add((String) jsonArray1.opt(i));
			}
		}
		crashReportInfo.thirdList = new ArrayList();
		JSONArray jsonArray2 = jsonObject.optJSONArray(StringDecoder.decode(new byte[]{},148));
		if(jsonArray2 != null) {
			for(int i = 0; i < jsonArray2.length(); i++) {
				crashReportInfo.thirdList.add((String) jsonArray2.opt(i));
			}
		}
		// optDouble falls back to the second argument when the key is missing or not numeric. That
		// default is built by parsing a decoded string with the Double constructor, which throws
		// NumberFormatException if the text is not a number.
		crashReportInfo.rate = jsonObject.optDouble(ByteStrings.decode(new byte[]{},177),new Double(ByteStrings.decode(new byte[]{},160)).doubleValue());
	}

	/**
	 * Writes into the given object when present, otherwise into a new one, and returns whichever
	 * was used.
	 */
	private static JSONObject toJson( CrashReportInfo object,  JSONObject json) {
		CrashReportInfo crashReportInfo = object;
		JSONObject jsonObject = json;
		if(jsonObject == null) {
			jsonObject = new JSONObject();
		}

		// No null check is made on the lists here, so whatever the model holds goes straight to
		// JsonUtils.putValue.
		JsonUtils.putValue(jsonObject,StringDecoder.decode(new byte[]{},173),crashReportInfo.firstList);
		JsonUtils.putValue(jsonObject,StringDecoder.decode(new byte[]{},73),crashReportInfo.secondList);
		JsonUtils.putValue(jsonObject,StringDecoder.decode(new byte[]{},105),crashReportInfo.thirdList);
		JsonUtils.putValue(jsonObject,StringDecoder.decode(new byte[]{},69),crashReportInfo.rate);
		return jsonObject;
	}
}
