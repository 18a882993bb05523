/*
 * Reads and writes an integer count for a counter model. Unlike the other parsers here, toJson
 * always writes the count, zero included, and fromJson supplies its own fallback when the key is
 * absent.
 */
package com.kwad.sdk.core.json.parser;

import com.chi.lp.StringDecoder;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser;
import com.kwad.sdk.utils.JsonUtils;

import org.json.JSONObject;

public final class TachikomaCounterJsonParser implements JsonParser {
  @Override
  public final void parseJson(JsonModel model, JSONObject json) {
    fromJson((com.kwad.components.core.webview.tachikoma.model.CounterModel) model, json);
  }

  @Override
  public final JSONObject toJson(JsonModel model, JSONObject json) {
    return toJson((com.kwad.components.core.webview.tachikoma.model.CounterModel) model, json);
  }

  private static void fromJson(com.kwad.components.core.webview.tachikoma.model.CounterModel counter, JSONObject json) {
    if (json == null) {
      return;
    }
    // The fallback is built by parsing a decoded string with new Integer, which runs on every call
    // even when the key is present; a non-numeric string throws NumberFormatException.
    counter.count = json.optInt(
        strings.codec.runtime.internal.impl.ByteStringDecoder.decode(new byte[] {}, 113),
        (new Integer(
                strings.codec.runtime.internal.impl.ByteStringDecoder.decode(new byte[] {}, 178)).intValue()));
  }

  private static JSONObject toJson(com.kwad.components.core.webview.tachikoma.model.CounterModel counter, JSONObject json) {
    JSONObject result = json == null ? new JSONObject() : json;
    // There is no zero check, so a count of 0 is written explicitly.
    JsonUtils.putValue(result, StringDecoder.decode(new byte[] {}, 209),
        counter.count);
    return result;
  }
}
