/*
 * Reads and writes a FeedPageInfo as one flat JSON object of ints, longs and strings, plus an
 * array of nested MaterialInfo records. Reading resets each field from its key and rebuilds the
 * list from the array; missing keys fall back to the opt accessors' defaults of 0 or the empty
 * string. Writing mirrors this but leaves out zero numbers and null or empty strings, so default
 * values never appear in the output, while the material list is always written. Each key comes
 * from a decoder call.
 */
package com.kwad.sdk.core.json.parser;

import com.chi.lp.StringDecoder;
import com.kwad.components.ad.feed.monitor.FeedPageInfo;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser;
import com.kwad.sdk.utils.JsonUtils;

import java.util.ArrayList;

import protection.runtime.strings.codec.impl.ByteStringDecoder;

import org.json.JSONArray;
import org.json.JSONObject;

public final class FeedPageInfoJsonAdapter implements JsonParser {
	@Override
	public final void parseJson(JsonModel model, JSONObject jSONObject) {
		readFields((FeedPageInfo) model, jSONObject);
	}

	@Override
	public final JSONObject toJson(JsonModel model, JSONObject jSONObject) {
		return writeFields((FeedPageInfo) model, jSONObject);
	}

	/**
	 * A null object returns before any assignment, so every field, materialInfoList included,
	 * keeps its previous value.
	 */
	private static void readFields(FeedPageInfo feedPageInfo, JSONObject jSONObject) {
		if (jSONObject == null) {
			return;
		}
		feedPageInfo.status = jSONObject.optInt(StringDecoder.decode(new byte[]{},
				78));
		feedPageInfo.loadStatus =
				jSONObject.optInt(ByteStringDecoder.decode(new byte[]{}, 3));
		feedPageInfo.adNum =
				jSONObject.optInt(ByteStringDecoder.decode(new byte[]{}, 97));
		feedPageInfo.type =
				jSONObject.optInt(StringDecoder.decode(new byte[]{}, 91));
		// loadType and the duration fields are longs read with optLong. The other numeric fields
		// are ints read with optInt, and both give 0 for a missing key.
		feedPageInfo.loadType = jSONObject.optLong(
				ByteStringDecoder.decode(new byte[]{}, 233));
		feedPageInfo.loadDataDuration = jSONObject.optLong(
				StringDecoder.decode(new byte[]{}, 27));
		feedPageInfo.resourceLoadDuration = jSONObject.optLong(
				ByteStringDecoder.decode(new byte[]{}, 210));
		feedPageInfo.materialType = jSONObject.optInt(
				ByteStringDecoder.decode(new byte[]{}, 127));
		feedPageInfo.materialUrl = jSONObject.optString(
				StringDecoder.decode(new byte[]{}, 92));
		// optString returns the text of JSONObject.NULL for a JSON null, so that text is stored as
		// the empty string; the same rule is applied to extMsg and abParams below.
		if (JSONObject.NULL.toString().equals(feedPageInfo.materialUrl)) {
			feedPageInfo.materialUrl = "";
		}
		feedPageInfo.renderDuration = jSONObject.optLong(
				StringDecoder.decode(new byte[]{}, 198));
		feedPageInfo.renderType =
				jSONObject.optInt(ByteStringDecoder.decode(new byte[]{}, 82));
		feedPageInfo.expectedRenderType =
				jSONObject.optInt(ByteStringDecoder.decode(new byte[]{}, 178));
		feedPageInfo.convertDuration = jSONObject.optLong(
				ByteStringDecoder.decode(new byte[]{}, 40));
		feedPageInfo.extMsg =
				jSONObject.optString(ByteStringDecoder.decode(new byte[]{}, 146));
		if (JSONObject.NULL.toString().equals(feedPageInfo.extMsg)) {
			feedPageInfo.extMsg = "";
		}
		feedPageInfo.abParams =
				jSONObject.optString(ByteStringDecoder.decode(new byte[]{}, 246));
		if (JSONObject.NULL.toString().equals(feedPageInfo.abParams)) {
			feedPageInfo.abParams = "";
		}
		feedPageInfo.callbackType = jSONObject.optInt(
				ByteStringDecoder.decode(new byte[]{}, 176));
		// The list is always replaced. A missing or non-array value therefore leaves an empty list
		// rather than null, and entries from an earlier parse are dropped.
		feedPageInfo.materialInfoList = new ArrayList();
		JSONArray optJSONArray = jSONObject
				.optJSONArray(StringDecoder.decode(new byte[]{}, 36));
		if (optJSONArray != null) {
			// Elements are parsed in index order and appended, so the list keeps the array's
			// order; for example, a three-element array yields MaterialInfo entries at positions
			// 0, 1 and 2.
			for (int i = 0; i < optJSONArray.length(); i++) {
				FeedPageInfo.MaterialInfo materialInfo = new FeedPageInfo.MaterialInfo();
				// optJSONObject(i) gives null for an element that is not an object. The entry is
				// appended whatever MaterialInfo.parseJson does with that input.
				materialInfo.parseJson(optJSONArray.optJSONObject(i));
				feedPageInfo.materialInfoList.add(materialInfo);
			}
		}
	}

	/**
	 * A null target gets a fresh object. Each scalar field is written only when it differs from
	 * its default, so a status of 0 produces no key at all.
	 */
	private static JSONObject writeFields(FeedPageInfo feedPageInfo, JSONObject jSONObject) {
		if (jSONObject == null) {
			jSONObject = new JSONObject();
		}
		if (feedPageInfo.status != 0) {
			JsonUtils.putValue(jSONObject,
					ByteStringDecoder.decode(new byte[]{},
							80), feedPageInfo.status);
		}
		if (feedPageInfo.loadStatus != 0) {
			JsonUtils.putValue(jSONObject,
					StringDecoder.decode(new byte[]{},
							251),
					feedPageInfo.loadStatus);
		}
		if (feedPageInfo.adNum != 0) {
			JsonUtils.putValue(jSONObject,
					StringDecoder.decode(new byte[]{},
							43),
					feedPageInfo.adNum);
		}
		if (feedPageInfo.type != 0) {
			JsonUtils.putValue(jSONObject,
					StringDecoder.decode(new byte[]{},
							202),
					feedPageInfo.type);
		}
		if (feedPageInfo.loadType != 0) {
			JsonUtils.putValue(jSONObject,
					ByteStringDecoder.decode(new byte[]{}, 2),
					feedPageInfo.loadType);
		}
		if (feedPageInfo.loadDataDuration != 0) {
			JsonUtils.putValue(jSONObject,
					ByteStringDecoder.decode(new byte[]{},
							214), feedPageInfo.loadDataDuration);
		}
		if (feedPageInfo.resourceLoadDuration != 0) {
			JsonUtils.putValue(jSONObject,
					ByteStringDecoder.decode(new byte[]{},
							61), feedPageInfo.resourceLoadDuration);
		}
		if (feedPageInfo.materialType != 0) {
			JsonUtils.putValue(jSONObject,
					StringDecoder.decode(new byte[]{},
							167), feedPageInfo.materialType);
		}
		// Both null and the empty string count as unset. A materialUrl read from a missing key is
		// therefore not written back.
		if (feedPageInfo.materialUrl != null && !feedPageInfo.materialUrl.equals("")) {
			JsonUtils.putValue(jSONObject,
					ByteStringDecoder.decode(new byte[]{},
							169), feedPageInfo.materialUrl);
		}
		if (feedPageInfo.renderDuration != 0) {
			JsonUtils.putValue(jSONObject,
					StringDecoder.decode(new byte[]{},
							11), feedPageInfo.renderDuration);
		}
		if (feedPageInfo.renderType != 0) {
			JsonUtils.putValue(jSONObject,
					StringDecoder.decode(new byte[]{},
							96), feedPageInfo.renderType);
		}
		if (feedPageInfo.expectedRenderType != 0) {
			JsonUtils.putValue(jSONObject,
					ByteStringDecoder.decode(new byte[]{},
							148), feedPageInfo.expectedRenderType);
		}
		if (feedPageInfo.convertDuration != 0) {
			JsonUtils.putValue(jSONObject,
					ByteStringDecoder.decode(new byte[]{},
							235), feedPageInfo.convertDuration);
		}
		if (feedPageInfo.extMsg != null && !feedPageInfo.extMsg.equals("")) {
			JsonUtils.putValue(jSONObject,
					ByteStringDecoder.decode(new byte[]{},
							89), feedPageInfo.extMsg);
		}
		if (feedPageInfo.abParams != null && !feedPageInfo.abParams.equals("")) {
			JsonUtils.putValue(jSONObject,
					ByteStringDecoder.decode(new byte[]{},
							101), feedPageInfo.abParams);
		}
		if (feedPageInfo.callbackType != 0) {
			JsonUtils.putValue(jSONObject,
					ByteStringDecoder.decode(new byte[]{},
							193), feedPageInfo.callbackType);
		}
		// The list is written with no emptiness check, so its key appears even when the list is
		// empty.
		JsonUtils.putValue(jSONObject,
				ByteStringDecoder.decode(new byte[]{},
						13), feedPageInfo.materialInfoList);
		return jSONObject;
	}
}
