/*
 * Converts a CommercialStatus's status code, page type, request type, error message and error
 * detail between the object and a JSONObject. The JsonParser methods cast the model to
 * CommercialStatus and delegate to private static helpers. Given a non-null object, parsing
 * overwrites all five fields, defaulting ints to 0 and strings to empty text. Serializing writes
 * only non-zero ints and non-empty strings.
 */
package com.kwad.sdk.core.json.parser;

import codec.strings.runtime.decode.impl.ByteStringDecoder;
import com.chi.lp.StringDecoder;
import com.kwad.sdk.commercial.filter.CommercialStatus;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser;
import com.kwad.sdk.utils.JsonUtils;

import org.json.JSONObject;

public final class CommercialStatusJsonParser implements JsonParser {

	/**
	 * A null JSON object leaves the status unchanged.
	 */
	private static void parseFromJson(final CommercialStatus status, final JSONObject o) {
		if(o == null) {
			return;
		}
		status.status = o.optInt(StringDecoder.decode(new byte[]{},239));
		status.pageType = o.optInt(ByteStringDecoder.decode(new byte[]{},227));
		status.errorMessage = o.optString(StringDecoder.decode(new byte[]{},204));
		// optString returns the text of JSONObject.NULL for a JSON null, and this check stores
		// empty text instead. A null error message therefore becomes "" rather than "null".
		if (JSONObject.NULL.toString().equals(status.errorMessage)) {
			status.errorMessage = "";
		}
		status.errorDetail = o.optString(ByteStringDecoder.decode(new byte[]{},62));
		if (JSONObject.NULL.toString().equals(status.errorDetail)) {
			status.errorDetail = "";
		}
		status.requestType = o.optInt(StringDecoder.decode(new byte[]{},35));
	}

	/**
	 * Writes into the given object and returns it, or into a new one if json is null.
	 */
	private static JSONObject toJson(final CommercialStatus status, JSONObject json) {
		if(json == null){
			json = new JSONObject();
		}
		// Each int goes out only when it is non-zero, so a status of 0 produces no key at all.
		if (status.status != 0) {
			JsonUtils.putValue(json, ByteStringDecoder.decode(new byte[]{},221),status.status);
		}
		if (status.pageType != 0) {
			JsonUtils.putValue(json, StringDecoder.decode(new byte[]{},20),status.pageType);
		}
		if (status.errorMessage != null && !status.errorMessage.equals("")) {
			JsonUtils.putValue(json, ByteStringDecoder.decode(new byte[]{},69),status.errorMessage);
		}
		if (status.errorDetail != null && !status.errorDetail.equals("")) {
			JsonUtils.putValue(json, StringDecoder.decode(new byte[]{},138),status.errorDetail);
		}
		if (status.requestType != 0) {
			JsonUtils.putValue(json, ByteStringDecoder.decode(new byte[]{},120),status.requestType);
		}
		return json;
	}

	@Override
	public final void parseJson(final JsonModel model, final JSONObject json) {
		parseFromJson((com.kwad.sdk.commercial.filter.CommercialStatus) model, json);
	}

	@Override
	public final JSONObject toJson(final JsonModel model, final JSONObject json) {
		return toJson((com.kwad.sdk.commercial.filter.CommercialStatus) model, json);
	}

}
