/*
 * Converts a creative info model's creativeId to and from a JSONObject, serving as the JsonParser
 * for that model type. parseJson and toJson cast the generic model and hand off to private static
 * helpers, whose key strings come from decoder calls rather than literals.
 */
package com.kwad.sdk.core.json.parser;

import com.chi.lp.StringDecoder;
import com.kwad.components.core.webview.jshandler.JsCreativeHandler;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser;
import com.kwad.sdk.utils.JsonUtils;

import org.json.JSONObject;

import stringguard.runtime.codec.text.support.TextDecoder;

public final class CreativeIdJsonParser
    implements JsonParser {
  @Override
  public final void parseJson(JsonModel model, JSONObject jSONObject) {
    parseCreativeId((JsCreativeHandler.CreativeInfo) model, jSONObject);
  }

  @Override
  public final JSONObject toJson(
      JsonModel model, JSONObject jSONObject) {
    return buildCreativeJson((JsCreativeHandler.CreativeInfo) model, jSONObject);
  }

  private static void parseCreativeId(
      JsCreativeHandler.CreativeInfo creativeInfo, JSONObject jSONObject) {
    // A null object leaves the model unchanged, including any creativeId already set.
    if (jSONObject == null) {
      return;
    }
    // The fallback is built with Long.valueOf on a decoded string, so it is computed on every
    // call, even when the key is present.
    creativeInfo.creativeId =
        jSONObject.optLong(
            StringDecoder.decode(new byte[0], 101),
            Long.valueOf(StringDecoder.decode(new byte[0], 155)).longValue());
  }

  private static JSONObject buildCreativeJson(
      JsCreativeHandler.CreativeInfo creativeInfo, JSONObject jSONObject) {
    // Null input gets a fresh object; otherwise the caller's object is filled in and returned.
    if (jSONObject == null) {
      jSONObject = new JSONObject();
    }
    JsonUtils.putValue(
        jSONObject,
        TextDecoder.decode(new byte[0], 85),
        creativeInfo.creativeId);
    return jSONObject;
  }
}
