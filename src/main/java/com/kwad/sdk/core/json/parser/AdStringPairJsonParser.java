/*
 * Copies a FuncItem's name and value between a JSONObject and the item, in both directions, behind
 * the JsonParser interface. The public methods cast the JsonModel to FuncItem and hand it to
 * private static helpers; reading leaves the item untouched when no JSON is given, and writing
 * skips empty text.
 */
package com.kwad.sdk.core.json.parser;

import codec.strings.runtime.decode.impl.ByteStringDecoder;
import com.chi.lp.StringDecoder;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser;
import com.kwad.sdk.monitor.funcconfig.FuncItem;
import com.kwad.sdk.utils.JsonUtils;

import org.json.JSONObject;

public final class AdStringPairJsonParser implements JsonParser {

	private static void parseFromJson(final FuncItem item, final JSONObject o) {
		if(o == null) {
			return;
		}
		// optString gives empty text for a missing key, and returns the text of JSONObject.NULL
		// for a JSON null. The check below turns that text into empty text, as it would a real
		// string with the same text.
		item.name = o.optString(StringDecoder.decode(new byte[]{},36));
		if (JSONObject.NULL.toString().equals(item.name)) {
			item.name = "";
		}
		item.value = o.optString(ByteStringDecoder.decode(new byte[]{},108));
		if (JSONObject.NULL.toString().equals(item.value)) {
			item.value = "";
		}
	}

	/**
	 * A null json gets a fresh object; otherwise the caller's object is filled and returned. Null
	 * and empty strings produce no key.
	 */
	private static JSONObject toJson(final FuncItem item, JSONObject json) {
		if(json == null){
			json = new JSONObject();
		}
		if (item.name != null && !item.name.equals("")) {
			JsonUtils.putValue(json, StringDecoder.decode(new byte[]{},235),item.name);
		}
		if (item.value != null && !item.value.equals("")) {
			JsonUtils.putValue(json, ByteStringDecoder.decode(new byte[]{},150),item.value);
		}
		return json;
	}

	@Override
	public final void parseJson(final JsonModel model, final JSONObject json) {
		parseFromJson((com.kwad.sdk.monitor.funcconfig.FuncItem) model, json);
	}

	@Override
	public final JSONObject toJson(final JsonModel model, final JSONObject json) {
		return toJson((com.kwad.sdk.monitor.funcconfig.FuncItem) model, json);
	}

}
