/*
 * Converts TachikomaHandler.TachikomaResult, which holds a status code, an error code and an error
 * message, to and from JSON. Parsing overwrites all three fields, using defaults for missing keys.
 * Building writes a field only when it differs from its default of 0 or empty text, so a result
 * with both codes at 0 and no message yields no keys.
 */
package com.kwad.sdk.core.json.parser;

import com.chi.lp.StringCipher;
import com.kwad.components.core.webview.tachikoma.handlers.TachikomaHandler;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser;
import com.kwad.sdk.utils.JsonUtils;

import stringguard.runtime.codec.text.decoder.StringDecoder;

import org.json.JSONObject;

public final class TachikomaResultConverter implements JsonParser {
  @Override
  public final void parseJson(JsonModel jsonModel, JSONObject jsonObject) {
    parseTachikomaResult((TachikomaHandler.TachikomaResult) jsonModel, jsonObject);
  }

  @Override
  public final JSONObject toJson(JsonModel jsonModel, JSONObject jsonObject) {
    return buildTachikomaResult((TachikomaHandler.TachikomaResult) jsonModel, jsonObject);
  }

  /**
   * status and errorCode become 0 when absent or non-numeric.
   */
  private static void parseTachikomaResult(TachikomaHandler.TachikomaResult tachikomaResult, JSONObject jsonObject) {
    if (jsonObject == null) {
      return;
    }
    tachikomaResult.status = jsonObject.optInt(StringCipher.decode(new byte[]{}, 17));
    tachikomaResult.errorCode = jsonObject.optInt(StringDecoder.decode(new byte[]{}, 166));
    // A JSON null comes back from optString as the text "null", which is reset to "" so that
    // absent and null messages look the same.
    tachikomaResult.errorMsg = jsonObject.optString(StringDecoder.decode(new byte[]{}, 156));
    if (JSONObject.NULL.toString().equals(tachikomaResult.errorMsg)) {
      tachikomaResult.errorMsg = "";
    }
  }

  /**
   * Reuses the given object or creates one. Zero codes are skipped, as is an errorMsg that is null
   * or "", so status 1 with errorCode 0 and no message writes only the status key.
   */
  private static JSONObject buildTachikomaResult(TachikomaHandler.TachikomaResult tachikomaResult, JSONObject jsonObject) {
    if (jsonObject == null) {
      jsonObject = new JSONObject();
    }
    if (tachikomaResult.status != 0) {
      JsonUtils.putValue(jsonObject, StringDecoder.decode(new byte[]{}, 217), tachikomaResult.status);
    }
    if (tachikomaResult.errorCode != 0) {
      JsonUtils.putValue(jsonObject, StringCipher.decode(new byte[]{}, 65), tachikomaResult.errorCode);
    }
    if (tachikomaResult.errorMsg != null && !tachikomaResult.errorMsg.equals("")) {
      JsonUtils.putValue(jsonObject, StringCipher.decode(new byte[]{}, 186), tachikomaResult.errorMsg);
    }
    return jsonObject;
  }
}
