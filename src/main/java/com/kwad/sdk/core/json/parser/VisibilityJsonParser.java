/*
 * Moves the single visibility integer of a VisibilityInfo between the model and a JSONObject.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.components.core.webview.jshandler.VisibilityHandler.VisibilityInfo;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser;
import com.kwad.sdk.utils.JsonUtils;

import obfuscator.runtime.strings.codec.impl.StringDecoder;

import org.json.JSONObject;

public final class VisibilityJsonParser implements JsonParser {
  @Override
  public final void parseJson(final JsonModel model, final JSONObject jsonObject) {
    parseFields((VisibilityInfo) model, jsonObject);
  }

  @Override
  public final JSONObject toJson(final JsonModel model, final JSONObject jsonObject) {
    return buildJson((VisibilityInfo) model, jsonObject);
  }

  private static void parseFields(final VisibilityInfo visibilityInfo, final JSONObject jsonObject) {
    if (jsonObject == null) {
      return;
    }
    // A missing, null or non-numeric visibility reads as 0 through optInt.
    visibilityInfo.visibility = jsonObject.optInt(StringDecoder.decode(new byte[]{}, 114));
  }

  private static JSONObject buildJson(final VisibilityInfo visibilityInfo, JSONObject jsonObject) {
    if (jsonObject == null) {
      jsonObject = new JSONObject();
    }
    // A visibility of 0 is left out, so parsing the output yields 0 again; any other value,
    // negative included, is written.
    if (visibilityInfo.visibility != 0) {
      JsonUtils.putValue(jsonObject, StringDecoder.decode(new byte[]{}, 250), visibilityInfo.visibility);
    }
    return jsonObject;
  }
}
