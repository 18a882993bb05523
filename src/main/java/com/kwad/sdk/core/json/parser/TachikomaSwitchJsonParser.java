/*
 * Maps a switch state, a boolean enabled flag and an integer value, to and from JSON. fromJson
 * overwrites both fields, with false and 0 as defaults. toJson writes enabled only when true and
 * value only when non-zero.
 */
package com.kwad.sdk.core.json.parser;

import com.chi.lp.StringDecoder;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser;
import com.kwad.sdk.utils.JsonUtils;

import org.json.JSONObject;

public final class TachikomaSwitchJsonParser implements JsonParser {
  @Override
  public final void parseJson(JsonModel model, JSONObject json) {
    fromJson((com.kwad.components.core.webview.tachikoma.handlers.SwitchHandler.SwitchState) model, json);
  }

  @Override
  public final JSONObject toJson(JsonModel model, JSONObject json) {
    return toJson((com.kwad.components.core.webview.tachikoma.handlers.SwitchHandler.SwitchState) model, json);
  }

  private static void fromJson(com.kwad.components.core.webview.tachikoma.handlers.SwitchHandler.SwitchState state, JSONObject json) {
    if (json == null) {
      return;
    }
    state.enabled = json.optBoolean(StringDecoder.decode(new byte[] {}, 110));
    // The value is read independently of enabled, so a disabled switch can still carry a non-zero
    // value.
    state.value = json.optInt(StringDecoder.decode(new byte[] {}, 195));
  }

  private static JSONObject toJson(com.kwad.components.core.webview.tachikoma.handlers.SwitchHandler.SwitchState state, JSONObject json) {
    JSONObject result = json == null ? new JSONObject() : json;
    boolean enabled = state.enabled;
    // With enabled false and value 0, the returned object gains no entries at all.
    if (enabled) {
      JsonUtils.putValue(result, StringDecoder.decode(new byte[] {}, 117), enabled);
    }
    int value = state.value;
    if (value != 0) {
      JsonUtils.putValue(result, StringDecoder.decode(new byte[] {}, 151), value);
    }
    return result;
  }
}
