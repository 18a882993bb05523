/*
 * Converts TachikomaViewInfo, an int code and a boolean enabled flag, with the standard
 * cast-and-delegate JsonParser pair. Both fields default to 0 or false on read and are omitted on
 * write when they hold those defaults.
 */
package com.kwad.sdk.core.json.parser;

import com.chi.lp.StringCipher;
import com.kwad.components.core.webview.tachikoma.model.TachikomaViewInfo;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser;
import com.kwad.sdk.utils.JsonUtils;

import stringguard.runtime.codec.text.decoder.StringDecoder;

import org.json.JSONObject;

public final class TachikomaViewConverter implements JsonParser {
  @Override
  public final void parseJson(JsonModel jsonModel, JSONObject jsonObject) {
    parseTachikomaView((TachikomaViewInfo) jsonModel, jsonObject);
  }

  @Override
  public final JSONObject toJson(JsonModel jsonModel, JSONObject jsonObject) {
    return buildTachikomaView((TachikomaViewInfo) jsonModel, jsonObject);
  }

  /**
   * optInt and optBoolean without defaults give 0 and false for absent or wrongly typed values.
   * optBoolean also accepts the strings "true" and "false", ignoring case.
   */
  private static void parseTachikomaView(TachikomaViewInfo tachikomaViewInfo, JSONObject jsonObject) {
    if (jsonObject == null) {
      return;
    }
    tachikomaViewInfo.code = jsonObject.optInt(StringCipher.decode(new byte[]{}, 164));
    tachikomaViewInfo.enabled = jsonObject.optBoolean(StringCipher.decode(new byte[]{}, 126));
  }

  /**
   * A code of 0 and an enabled flag of false are skipped, so a default view info adds nothing to
   * the object.
   */
  private static JSONObject buildTachikomaView(TachikomaViewInfo tachikomaViewInfo, JSONObject jsonObject) {
    if (jsonObject == null) {
      jsonObject = new JSONObject();
    }
    if (tachikomaViewInfo.code != 0) {
      JsonUtils.putValue(jsonObject, StringDecoder.decode(new byte[]{}, 103), tachikomaViewInfo.code);
    }
    if (tachikomaViewInfo.enabled) {
      JsonUtils.putValue(jsonObject, StringDecoder.decode(new byte[]{}, 174), tachikomaViewInfo.enabled);
    }
    return jsonObject;
  }
}
