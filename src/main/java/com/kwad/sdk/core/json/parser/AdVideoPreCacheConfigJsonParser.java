/*
 * Moves an AdVideoPreCacheConfig's cache size and continue-loading flag between the object and a
 * JSONObject. The JsonParser methods cast the model and call private helpers. Unlike the flag, the
 * size is always passed to putValue, even when it is 0.
 */
package com.kwad.sdk.core.json.parser;

import codec.strings.runtime.decode.impl.ByteStringDecoder;
import com.chi.lp.StringDecoder;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser;
import com.kwad.sdk.core.response.model.AdVideoPreCacheConfig;
import com.kwad.sdk.utils.JsonUtils;

import org.json.JSONObject;

public final class AdVideoPreCacheConfigJsonParser implements JsonParser {

	private static void parseFromJson(final AdVideoPreCacheConfig config, final JSONObject o) {
		if(o == null) {
			return;
		}
		// The fallback for a missing or unreadable size comes from parsing decoded text into an
		// Integer. This happens on every call, even when the key exists, and text that is not a
		// decimal int throws NumberFormatException.
		config.adVideoPreCacheSize = o.optInt(ByteStringDecoder.decode(new byte[]{},178),new Integer(ByteStringDecoder.decode(new byte[]{},239)).intValue());
		// optBoolean yields false when the key is missing.
		config.continueLoadingAll = o.optBoolean(ByteStringDecoder.decode(new byte[]{},211));
	}

	private static JSONObject toJson(final AdVideoPreCacheConfig config, JSONObject json) {
		if(json == null){
			json = new JSONObject();
		}
		JsonUtils.putValue(json, ByteStringDecoder.decode(new byte[]{},53),config.adVideoPreCacheSize);
		// Only a true flag is written. False produces no key, matching the false that optBoolean
		// returns for a missing key.
		if (config.continueLoadingAll) {
			JsonUtils.putValue(json, StringDecoder.decode(new byte[]{},114),config.continueLoadingAll);
		}
		return json;
	}

	@Override
	public final void parseJson(final JsonModel model, final JSONObject json) {
		parseFromJson((com.kwad.sdk.core.response.model.AdVideoPreCacheConfig) model, json);
	}

	@Override
	public final JSONObject toJson(final JsonModel model, final JSONObject json) {
		return toJson((com.kwad.sdk.core.response.model.AdVideoPreCacheConfig) model, json);
	}

}
