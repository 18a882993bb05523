/*
 * Maps the single int type field of TachikomaParams to and from JSON. Parsing sets type from the
 * object, 0 when absent or non-numeric, and does nothing for null input; serializing adds type
 * only when it is non-zero.
 */
package com.kwad.sdk.core.json.parser;

import com.chi.lp.StringDecoder;
import com.kwad.components.core.webview.tachikoma.model.TachikomaParams;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser;
import com.kwad.sdk.utils.JsonUtils;

import textguard.runtime.codec.strings.decode.TextDecoder;

import org.json.JSONObject;

public final class TachikomaParamParser implements JsonParser {
  @Override
  public final void parseJson(JsonModel model, JSONObject jSONObject) {
      // The cast throws ClassCastException for any model other than TachikomaParams.
      parseFromJson((TachikomaParams) model, jSONObject);
  }

  @Override
  public final JSONObject toJson(JsonModel model, JSONObject jSONObject) {
      return toJson((TachikomaParams) model, jSONObject);
  }

  private static void parseFromJson(TachikomaParams tachikomaParams, JSONObject jSONObject) {
      if (jSONObject == null) {
          return;
      }
      tachikomaParams.type = jSONObject.optInt(TextDecoder.decode(new byte[]{}, 34));
  }

  private static JSONObject toJson(TachikomaParams tachikomaParams, JSONObject jSONObject) {
      JSONObject jSONObject2 = jSONObject;
      if (jSONObject == null) {
          jSONObject2 = new JSONObject();
      }
      if (tachikomaParams.type != 0) {
          JsonUtils.putValue(jSONObject2,StringDecoder.decode(new byte[]{}, 228), tachikomaParams.type);
      }
      // The supplied object is returned with type added, or a new one when null was passed.
      return jSONObject2;
  }
}
