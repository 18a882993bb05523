/*
 * Converts AdMatrixInfo.SplashInfo, whose only handled content is a nested interaction-info model,
 * and leaves the nested object's own reading and writing to that model.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser;
import com.kwad.sdk.core.response.model.AdMatrixInfo;
import com.kwad.sdk.utils.JsonUtils;

import stringguard.runtime.codec.text.decoder.StringDecoder;

import org.json.JSONObject;

public final class SplashInfoConverter implements JsonParser {
  @Override
  public final void parseJson(JsonModel jsonModel, JSONObject jsonObject) {
    parseSplash((AdMatrixInfo.SplashInfo) jsonModel, jsonObject);
  }

  @Override
  public final JSONObject toJson(JsonModel jsonModel, JSONObject jsonObject) {
    return buildSplash((AdMatrixInfo.SplashInfo) jsonModel, jsonObject);
  }

  /**
   * A fresh AdInteractionInfo replaces any previous one whenever the object is non-null, even if
   * the nested key is absent. In that case optJSONObject returns null and the nested parseJson
   * receives null.
   */
  private static void parseSplash(AdMatrixInfo.SplashInfo splashInfo, JSONObject jsonObject) {
    if (jsonObject == null) {
      return;
    }
    splashInfo.interactionInfo = new AdMatrixInfo.AdInteractionInfo();
    splashInfo.interactionInfo.parseJson(
        jsonObject.optJSONObject(StringDecoder.decode(new byte[]{}, 33)));
  }

  /**
   * putJsonModel nests the interaction info as a child object under one key. What happens when
   * interactionInfo is null depends on JsonUtils.
   */
  private static JSONObject buildSplash(AdMatrixInfo.SplashInfo splashInfo, JSONObject jsonObject) {
    if (jsonObject == null) {
      jsonObject = new JSONObject();
    }
    JsonUtils.putJsonModel(jsonObject, StringDecoder.decode(new byte[]{}, 98), splashInfo.interactionInfo);
    return jsonObject;
  }
}
