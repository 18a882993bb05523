/*
 * Converts the single int field of SplashSkipViewModel, the skip seconds, to and from JSON through
 * the usual cast-and-delegate JsonParser pair.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.components.ad.splashscreen.local.SplashSkipViewModel;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser;
import com.kwad.sdk.utils.JsonUtils;

import stringguard.runtime.codec.text.decoder.StringDecoder;

import org.json.JSONObject;

public final class SplashSkipConverter implements JsonParser {
  @Override
  public final void parseJson(JsonModel jsonModel, JSONObject jsonObject) {
    parseSkip((SplashSkipViewModel) jsonModel, jsonObject);
  }

  @Override
  public final JSONObject toJson(JsonModel jsonModel, JSONObject jsonObject) {
    return buildSkip((SplashSkipViewModel) jsonModel, jsonObject);
  }

  /**
   * optInt with no default gives 0 for an absent or non-numeric value. So whenever the object is
   * non-null, skipSecond becomes 0 rather than keeping its earlier value.
   */
  private static void parseSkip(SplashSkipViewModel skipViewModel, JSONObject jsonObject) {
    if (jsonObject == null) {
      return;
    }
    skipViewModel.skipSecond = jsonObject.optInt(StringDecoder.decode(new byte[]{}, 158));
  }

  /**
   * A zero skipSecond is left out; a value of 5 would be written as 5.
   */
  private static JSONObject buildSkip(SplashSkipViewModel skipViewModel, JSONObject jsonObject) {
    if (jsonObject == null) {
      jsonObject = new JSONObject();
    }
    if (skipViewModel.skipSecond != 0) {
      JsonUtils.putValue(jsonObject, StringDecoder.decode(new byte[]{}, 148), skipViewModel.skipSecond);
    }
    return jsonObject;
  }
}
