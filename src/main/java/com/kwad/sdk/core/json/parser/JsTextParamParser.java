/*
 * Maps CopyTextHandler.TextParams to and from JSON through its single text field. parseJson fills
 * the params in place, and toJson adds text to the given object or a new one and returns it.
 */
package com.kwad.sdk.core.json.parser;

import com.chi.lp.StringDecoder;
import com.kwad.components.core.webview.jshandler.storage.CopyTextHandler;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser;
import com.kwad.sdk.utils.JsonUtils;

import textguard.runtime.codec.strings.decode.TextDecoder;

import org.json.JSONObject;

public final class JsTextParamParser implements JsonParser {
  @Override
  public final void parseJson(JsonModel model, JSONObject jSONObject) {
      parseFromJson((CopyTextHandler.TextParams) model, jSONObject);
  }

  @Override
  public final JSONObject toJson(JsonModel model, JSONObject jSONObject) {
      return toJson((CopyTextHandler.TextParams) model, jSONObject);
  }

  private static void parseFromJson(CopyTextHandler.TextParams textParams, JSONObject jSONObject) {
      if (jSONObject == null) {
          return;
      }
      textParams.text = jSONObject.optString(TextDecoder.decode(new byte[]{}, 61));
      // A JSON null arrives from optString as "null" and is turned into "", matching a missing
      // key.
      if (JSONObject.NULL.toString().equals(textParams.text)) {
          textParams.text = "";
      }
  }

  private static JSONObject toJson(CopyTextHandler.TextParams textParams, JSONObject jSONObject) {
      JSONObject jSONObject2 = jSONObject;
      if (jSONObject == null) {
          jSONObject2 = new JSONObject();
      }
      // Null and empty text are both omitted, so empty text round-trips as no key at all.
      if (textParams.text != null && !textParams.text.equals("")) {
          JsonUtils.putValue(jSONObject2, StringDecoder.decode(new byte[]{}, 26), textParams.text);
      }
      return jSONObject2;
  }
}
