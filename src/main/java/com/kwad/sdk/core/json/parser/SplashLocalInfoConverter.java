/*
 * Converts SplashLocalInfo, a long timestamp and an int count, to and from JSON through the
 * JsonParser pair. Both fields are written only when they are non-zero.
 */
package com.kwad.sdk.core.json.parser;

import com.chi.lp.StringCipher;
import com.kwad.components.ad.splashscreen.local.SplashLocalInfo;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser;
import com.kwad.sdk.utils.JsonUtils;

import stringguard.runtime.codec.text.decoder.StringDecoder;

import org.json.JSONObject;

public final class SplashLocalInfoConverter implements JsonParser {
  @Override
  public final void parseJson(JsonModel jsonModel, JSONObject jsonObject) {
    parseLocal((SplashLocalInfo) jsonModel, jsonObject);
  }

  @Override
  public final JSONObject toJson(JsonModel jsonModel, JSONObject jsonObject) {
    return buildLocal((SplashLocalInfo) jsonModel, jsonObject);
  }

  /**
   * optLong and optInt return 0 for absent or non-numeric keys, so missing data reads as zero. A
   * numeric string such as "12" is coerced to 12.
   */
  private static void parseLocal(SplashLocalInfo localInfo, JSONObject jsonObject) {
    if (jsonObject == null) {
      return;
    }
    localInfo.timestamp = jsonObject.optLong(StringCipher.decode(new byte[]{}, 160));
    localInfo.count = jsonObject.optInt(StringCipher.decode(new byte[]{}, 160));
  }

  /**
   * Zero values are skipped, so a model with timestamp 0 and count 0 produces an empty object when
   * none was passed in.
   */
  private static JSONObject buildLocal(SplashLocalInfo localInfo, JSONObject jsonObject) {
    if (jsonObject == null) {
      jsonObject = new JSONObject();
    }
    if (localInfo.timestamp != 0L) {
      JsonUtils.putValue(jsonObject, StringDecoder.decode(new byte[]{}, 211), localInfo.timestamp);
    }
    if (localInfo.count != 0) {
      JsonUtils.putValue(jsonObject, StringCipher.decode(new byte[]{}, 87), localInfo.count);
    }
    return jsonObject;
  }
}
