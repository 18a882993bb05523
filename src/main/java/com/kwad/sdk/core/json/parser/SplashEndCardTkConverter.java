/*
 * Maps a splash end-card settings model to and from a JSONObject, reading four fields and writing
 * the same four back. parseJson and toJson are the JsonParser entry points. Each casts the generic
 * JsonModel to AdMatrixInfo.SplashEndCardTKInfo, so any other model type fails with
 * ClassCastException, and then delegates to a private static helper. Unlike the converters that
 * skip default values, this one writes every field unconditionally.
 */
package com.kwad.sdk.core.json.parser;

import com.chi.lp.StringCipher;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser;
import com.kwad.sdk.core.response.model.AdMatrixInfo;
import com.kwad.sdk.utils.JsonUtils;

import stringguard.runtime.codec.text.decoder.StringDecoder;

import org.json.JSONObject;

public final class SplashEndCardTkConverter implements JsonParser {
  @Override
  public final void parseJson(JsonModel jsonModel, JSONObject jsonObject) {
    parseEndCard((AdMatrixInfo.SplashEndCardTKInfo) jsonModel, jsonObject);
  }

  @Override
  public final JSONObject toJson(JsonModel jsonModel, JSONObject jsonObject) {
    return buildEndCard((AdMatrixInfo.SplashEndCardTKInfo) jsonModel, jsonObject);
  }

  /**
   * A null object leaves the model untouched. A missing or wrongly typed key falls back to a
   * default parsed from a decoded string by the Integer or Boolean constructor. Integer throws
   * NumberFormatException for non-numeric text, while Boolean yields false for anything other than
   * "true", ignoring case.
   */
  private static void parseEndCard(AdMatrixInfo.SplashEndCardTKInfo endCard, JSONObject jsonObject) {
    if (jsonObject == null) {
      return;
    }
    endCard.endCardCountDaily = jsonObject.optInt(StringDecoder.decode(new byte[]{}, 143),
        new Integer(StringDecoder.decode(new byte[]{}, 101)).intValue());
    endCard.endCardShowSecond = jsonObject.optInt(StringDecoder.decode(new byte[]{}, 192),
        new Integer(StringDecoder.decode(new byte[]{}, 148)).intValue());
    endCard.endCardFullScreenClick = jsonObject.optBoolean(StringDecoder.decode(new byte[]{}, 65),
        new Boolean(StringCipher.decode(new byte[]{}, 200)).booleanValue());
    endCard.endCardShowCountDown = jsonObject.optBoolean(StringDecoder.decode(new byte[]{}, 169),
        new Boolean(StringDecoder.decode(new byte[]{}, 105)).booleanValue());
  }

  /**
   * Reuses the caller's object when one is given, so any keys it already holds are overwritten in
   * place; null gets a fresh object.
   */
  private static JSONObject buildEndCard(AdMatrixInfo.SplashEndCardTKInfo endCard, JSONObject jsonObject) {
    if (jsonObject == null) {
      jsonObject = new JSONObject();
    }
    JsonUtils.putValue(jsonObject, StringDecoder.decode(new byte[]{}, 246), endCard.endCardCountDaily);
    JsonUtils.putValue(jsonObject, StringDecoder.decode(new byte[]{}, 49), endCard.endCardShowSecond);
    JsonUtils.putValue(jsonObject, StringDecoder.decode(new byte[]{}, 45), endCard.endCardFullScreenClick);
    JsonUtils.putValue(jsonObject, StringDecoder.decode(new byte[]{}, 178), endCard.endCardShowCountDown);
    return jsonObject;
  }
}
