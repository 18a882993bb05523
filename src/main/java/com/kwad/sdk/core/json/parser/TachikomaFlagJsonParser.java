/*
 * Carries a single boolean flag between a flag model and JSON using the shared cast-and-delegate
 * pattern.
 */
package com.kwad.sdk.core.json.parser;

import com.chi.lp.StringDecoder;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser;
import com.kwad.sdk.utils.JsonUtils;

import org.json.JSONObject;

public final class TachikomaFlagJsonParser implements JsonParser {
  @Override
  public final void parseJson(JsonModel model, JSONObject json) {
    fromJson((com.kwad.components.core.webview.tachikoma.model.FlagModel) model, json);
  }

  @Override
  public final JSONObject toJson(JsonModel model, JSONObject json) {
    return toJson((com.kwad.components.core.webview.tachikoma.model.FlagModel) model, json);
  }

  private static void fromJson(com.kwad.components.core.webview.tachikoma.model.FlagModel flagModel, JSONObject json) {
    if (json == null) {
      return;
    }
    // optBoolean gives false for a missing key and also accepts the strings "true" and "false"
    // regardless of case; other values read as false.
    flagModel.flag = json.optBoolean(StringDecoder.decode(new byte[] {}, 121));
  }

  private static JSONObject toJson(com.kwad.components.core.webview.tachikoma.model.FlagModel flagModel, JSONObject json) {
    JSONObject result = json == null ? new JSONObject() : json;
    boolean flag = flagModel.flag;
    // Only true is written; false is left out, and since a missing key reads as false the round
    // trip still holds.
    if (flag) {
      JsonUtils.putValue(result,
          strings.codec.runtime.internal.impl.ByteStringDecoder.decode(new byte[] {}, 155), flag);
    }
    return result;
  }
}
