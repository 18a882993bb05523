/*
 * Reads two integer banner settings from a JSONObject into an AdMatrixInfo.BottomBannerInfo and
 * writes them back, treating 0 as not set. A missing or non-numeric key reads as 0. toJson omits
 * any field equal to 0, so such a field leaves no key in the output.
 */
package com.kwad.sdk.core.json.parser;

import com.chi.lp.StringDecoder;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser;
import com.kwad.sdk.core.response.model.AdMatrixInfo;
import com.kwad.sdk.utils.JsonUtils;

import obfuscation.runtime.codec.text.decoder.ByteStringDecoder;

import org.json.JSONObject;

public final class BottomBannerInfoParser implements JsonParser {
    @Override
    public final void parseJson(JsonModel jsonModel, JSONObject jsonObject) {
        AdMatrixInfo.BottomBannerInfo bottomBannerInfo = (AdMatrixInfo.BottomBannerInfo) jsonModel;
        if (jsonObject == null) {
            return;
        }
        // optInt yields 0 for a missing key or for a value that cannot be converted to a number.
        bottomBannerInfo.bannerSizeType = jsonObject.optInt(ByteStringDecoder.decode(new byte[]{}, 199));
        bottomBannerInfo.bannerAdType = jsonObject.optInt(ByteStringDecoder.decode(new byte[]{}, 88));
    }

    @Override
    public final JSONObject toJson(JsonModel jsonModel, JSONObject jsonObject) {
        AdMatrixInfo.BottomBannerInfo bottomBannerInfo = (AdMatrixInfo.BottomBannerInfo) jsonModel;
        if (jsonObject == null) {
            jsonObject = new JSONObject();
        }
        // Zero is the value a missing key parses to, so it is not written.
        if (bottomBannerInfo.bannerSizeType != 0) {
            JsonUtils.putValue(jsonObject, StringDecoder.decode(new byte[]{}, 53), bottomBannerInfo.bannerSizeType);
        }
        if (bottomBannerInfo.bannerAdType != 0) {
            JsonUtils.putValue(jsonObject, StringDecoder.decode(new byte[]{}, 225), bottomBannerInfo.bannerAdType);
        }
        return jsonObject;
    }
}
