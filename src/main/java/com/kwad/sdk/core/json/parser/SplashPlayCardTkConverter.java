/*
 * Converts AdMatrixInfo.SplashPlayCardTKInfo, whose single field is an int timeout, to and from
 * JSON. The model cast happens in the JsonParser methods before they delegate.
 */
package com.kwad.sdk.core.json.parser;

import com.chi.lp.StringCipher;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser;
import com.kwad.sdk.core.response.model.AdMatrixInfo;
import com.kwad.sdk.utils.JsonUtils;

import org.json.JSONObject;

public final class SplashPlayCardTkConverter implements JsonParser {
  @Override
  public final void parseJson(JsonModel jsonModel, JSONObject jsonObject) {
    parsePlayCardTk((AdMatrixInfo.SplashPlayCardTKInfo) jsonModel, jsonObject);
  }

  @Override
  public final JSONObject toJson(JsonModel jsonModel, JSONObject jsonObject) {
    return buildPlayCardTk((AdMatrixInfo.SplashPlayCardTKInfo) jsonModel, jsonObject);
  }

  /**
   * When the key is missing or not numeric, the default comes from a decoded string turned into an
   * int by the Integer constructor. That constructor throws NumberFormatException if the text is
   * not a valid integer.
   */
  private static void parsePlayCardTk(AdMatrixInfo.SplashPlayCardTKInfo playCardTKInfo, JSONObject jsonObject) {
    if (jsonObject == null) {
      return;
    }
    playCardTKInfo.tkTimeout = jsonObject.optInt(StringCipher.decode(new byte[]{}, 165),
        new Integer(StringCipher.decode(new byte[]{}, 158)).intValue());
  }

  /**
   * The timeout is always written, zero included, unlike the converters that skip default values.
   */
  private static JSONObject buildPlayCardTk(AdMatrixInfo.SplashPlayCardTKInfo playCardTKInfo, JSONObject jsonObject) {
    if (jsonObject == null) {
      jsonObject = new JSONObject();
    }
    JsonUtils.putValue(jsonObject, StringCipher.decode(new byte[]{}, 135), playCardTKInfo.tkTimeout);
    return jsonObject;
  }
}
