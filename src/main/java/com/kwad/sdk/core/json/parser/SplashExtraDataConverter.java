/*
 * Reads and writes three boolean disable flags of SplashExtraDataImpl through the JsonParser
 * interface, casting the model and delegating to a static parse or build helper. Output is sparse:
 * only flags that are true are written.
 */
package com.kwad.sdk.core.json.parser;

import com.chi.lp.StringCipher;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser;
import com.kwad.sdk.internal.api.SplashExtraDataImpl;
import com.kwad.sdk.utils.JsonUtils;

import stringguard.runtime.codec.text.decoder.StringDecoder;

import org.json.JSONObject;

public final class SplashExtraDataConverter implements JsonParser {
  @Override
  public final void parseJson(JsonModel jsonModel, JSONObject jsonObject) {
    parseExtraData((SplashExtraDataImpl) jsonModel, jsonObject);
  }

  @Override
  public final JSONObject toJson(JsonModel jsonModel, JSONObject jsonObject) {
    return buildExtraData((SplashExtraDataImpl) jsonModel, jsonObject);
  }

  /**
   * optBoolean without a default yields false when a key is absent or not a boolean, so missing
   * flags read as not disabled.
   */
  private static void parseExtraData(SplashExtraDataImpl extraData, JSONObject jsonObject) {
    if (jsonObject == null) {
      return;
    }
    extraData.disableShake = jsonObject.optBoolean(StringCipher.decode(new byte[]{}, 74));
    extraData.disableRotate = jsonObject.optBoolean(StringCipher.decode(new byte[]{}, 157));
    extraData.disableSlide = jsonObject.optBoolean(StringCipher.decode(new byte[]{}, 96));
  }

  /**
   * A false flag is omitted rather than written as false, which keeps the output minimal. A reader
   * using optBoolean treats absence as false as well.
   */
  private static JSONObject buildExtraData(SplashExtraDataImpl extraData, JSONObject jsonObject) {
    if (jsonObject == null) {
      jsonObject = new JSONObject();
    }
    if (extraData.disableShake) {
      JsonUtils.putValue(jsonObject, StringDecoder.decode(new byte[]{}, 20), extraData.disableShake);
    }
    if (extraData.disableRotate) {
      JsonUtils.putValue(jsonObject, StringCipher.decode(new byte[]{}, 47), extraData.disableRotate);
    }
    if (extraData.disableSlide) {
      JsonUtils.putValue(jsonObject, StringDecoder.decode(new byte[]{}, 237), extraData.disableSlide);
    }
    return jsonObject;
  }
}
