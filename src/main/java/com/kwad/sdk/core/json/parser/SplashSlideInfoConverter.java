/*
 * Converts AdMatrixInfo.SplashSlideInfo, which holds two strings, two ints and a nested
 * DownloadTexts model. Parsing replaces all five fields whenever the input is non-null. Building
 * writes only the scalars that differ from their defaults, but always hands the nested model to
 * JsonUtils.putJsonModel.
 */
package com.kwad.sdk.core.json.parser;

import com.chi.lp.StringCipher;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser;
import com.kwad.sdk.core.response.model.AdMatrixInfo;
import com.kwad.sdk.utils.JsonUtils;

import stringguard.runtime.codec.text.decoder.StringDecoder;

import org.json.JSONObject;

public final class SplashSlideInfoConverter implements JsonParser {
  @Override
  public final void parseJson(JsonModel jsonModel, JSONObject jsonObject) {
    parseSlide((AdMatrixInfo.SplashSlideInfo) jsonModel, jsonObject);
  }

  @Override
  public final JSONObject toJson(JsonModel jsonModel, JSONObject jsonObject) {
    return buildSlide((AdMatrixInfo.SplashSlideInfo) jsonModel, jsonObject);
  }

  private static void parseSlide(AdMatrixInfo.SplashSlideInfo slideInfo, JSONObject jsonObject) {
    if (jsonObject == null) {
      return;
    }
    // optString returns "" for an absent key, but a JSON null value comes back as the text "null".
    // This check turns that into "" so callers never see the literal word.
    slideInfo.title = jsonObject.optString(StringCipher.decode(new byte[]{}, 170));
    if (JSONObject.NULL.toString().equals(slideInfo.title)) {
      slideInfo.title = "";
    }
    slideInfo.subtitle = jsonObject.optString(StringCipher.decode(new byte[]{}, 45));
    if (JSONObject.NULL.toString().equals(slideInfo.subtitle)) {
      slideInfo.subtitle = "";
    }
    // style and convertDistance fall back to 0 when absent or non-numeric.
    slideInfo.style = jsonObject.optInt(StringDecoder.decode(new byte[]{}, 238));
    slideInfo.convertDistance = jsonObject.optInt(StringDecoder.decode(new byte[]{}, 130));
    // A new DownloadTexts is created even if the nested key is absent; its parseJson then receives
    // null from optJSONObject.
    slideInfo.downloadTexts = new AdMatrixInfo.DownloadTexts();
    slideInfo.downloadTexts.parseJson(
        jsonObject.optJSONObject(StringCipher.decode(new byte[]{}, 65)));
  }

  private static JSONObject buildSlide(AdMatrixInfo.SplashSlideInfo slideInfo, JSONObject jsonObject) {
    if (jsonObject == null) {
      jsonObject = new JSONObject();
    }
    // Null and empty strings are skipped, matching the parse side, which maps missing or JSON-null
    // text to "".
    if (slideInfo.title != null && !slideInfo.title.equals("")) {
      JsonUtils.putValue(jsonObject, StringCipher.decode(new byte[]{}, 154), slideInfo.title);
    }
    if (slideInfo.subtitle != null && !slideInfo.subtitle.equals("")) {
      JsonUtils.putValue(jsonObject, StringDecoder.decode(new byte[]{}, 180), slideInfo.subtitle);
    }
    // Zero ints are omitted: style 2 would be written, style 0 would not.
    if (slideInfo.style != 0) {
      JsonUtils.putValue(jsonObject, StringCipher.decode(new byte[]{}, 114), slideInfo.style);
    }
    if (slideInfo.convertDistance != 0) {
      JsonUtils.putValue(jsonObject, StringDecoder.decode(new byte[]{}, 101), slideInfo.convertDistance);
    }
    JsonUtils.putJsonModel(jsonObject, StringCipher.decode(new byte[]{}, 11), slideInfo.downloadTexts);
    return jsonObject;
  }
}
