/*
 * Round-trips one integer value between a value model and JSON, using the cast-and-delegate layout
 * shared by the other parsers.
 */
package com.kwad.sdk.core.json.parser;

import com.chi.lp.StringDecoder;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser;
import com.kwad.sdk.utils.JsonUtils;

import org.json.JSONObject;

public final class TachikomaValueJsonParser implements JsonParser {
  @Override
  public final void parseJson(JsonModel model, JSONObject json) {
    fromJson((com.kwad.components.core.webview.tachikoma.model.ValueModel) model, json);
  }

  @Override
  public final JSONObject toJson(JsonModel model, JSONObject json) {
    return toJson((com.kwad.components.core.webview.tachikoma.model.ValueModel) model, json);
  }

  private static void fromJson(com.kwad.components.core.webview.tachikoma.model.ValueModel valueModel, JSONObject json) {
    if (json == null) {
      return;
    }
    // A missing or non-numeric entry gives 0, which replaces any earlier value in the model.
    valueModel.value = json.optInt(
        strings.codec.runtime.internal.impl.ByteStringDecoder.decode(new byte[] {}, 43));
  }

  private static JSONObject toJson(com.kwad.components.core.webview.tachikoma.model.ValueModel valueModel, JSONObject json) {
    JSONObject result = json == null ? new JSONObject() : json;
    int value = valueModel.value;
    // Zero is treated as absent and not written, so reading the output back yields the same 0.
    if (value != 0) {
      JsonUtils.putValue(result, StringDecoder.decode(new byte[] {}, 220), value);
    }
    return result;
  }
}
