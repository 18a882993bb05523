/*
 * Transfers the three int settings of a DetailCommonInfo between the model and a JSONObject,
 * reading each with optInt and writing each only when it is non-zero.
 */
package com.kwad.sdk.core.json.parser;

import com.chi.lp.StringDecoder;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser;
import com.kwad.sdk.core.response.model.AdStyleInfo;
import com.kwad.sdk.utils.JsonUtils;

import org.json.JSONObject;

public final class DetailCommonInfoParser implements JsonParser {
	@Override
	public final void parseJson(JsonModel model, JSONObject jsonObject){
		fromJson((AdStyleInfo.PlayDetailInfo.DetailCommonInfo) model, jsonObject);
	}

	@Override
	public final JSONObject toJson(JsonModel model, JSONObject jsonObject) {
		return toJson((AdStyleInfo.PlayDetailInfo.DetailCommonInfo) model, jsonObject);
	}

    private static void fromJson(AdStyleInfo.PlayDetailInfo.DetailCommonInfo detailCommonInfo, JSONObject jsonObject) {
		// A null source is a no-op; the model keeps its existing values.
		if (jsonObject == null) {
			return;
		}

		// optInt returns 0 for a missing key and also for a value that cannot be read as a number,
		// so malformed input reads as 0.
		detailCommonInfo.middleEndcardShowTime = jsonObject.optInt(strings.runtime.text.codec.core.TextDecoder.decode(new byte[]{}, 167));
		detailCommonInfo.rewardFullClickSwitch = jsonObject.optInt(StringDecoder.decode(new byte[]{}, 59));
		detailCommonInfo.rewardInteractionType = jsonObject.optInt(StringDecoder.decode(new byte[]{}, 193));
	}

    private static JSONObject toJson(AdStyleInfo.PlayDetailInfo.DetailCommonInfo detailCommonInfo, JSONObject jsonObject) {
		if (jsonObject == null) {
			jsonObject = new JSONObject();
		}

		// Non-zero values are written; for instance a rewardFullClickSwitch of 1 is stored, while
		// 0 is left out and reads back as 0.
		if (detailCommonInfo.middleEndcardShowTime != 0) {
			JsonUtils.putValue(jsonObject, strings.runtime.text.codec.core.TextDecoder.decode(new byte[]{}, 114), detailCommonInfo.middleEndcardShowTime);
		}
		if (detailCommonInfo.rewardFullClickSwitch != 0) {
			JsonUtils.putValue(jsonObject, StringDecoder.decode(new byte[]{}, 196), detailCommonInfo.rewardFullClickSwitch);
		}
		if (detailCommonInfo.rewardInteractionType != 0) {
			JsonUtils.putValue(jsonObject, StringDecoder.decode(new byte[]{}, 61), detailCommonInfo.rewardInteractionType);
		}
		return jsonObject;
	}
}
