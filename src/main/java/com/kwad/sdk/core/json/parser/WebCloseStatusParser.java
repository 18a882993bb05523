/*
 * Serializes a WebCloseStatus, a boolean and an int, to and from JSON. Fields at their default
 * values, false and 0, are left out when writing, and optBoolean and optInt read those same
 * defaults back for absent keys.
 */
package com.kwad.sdk.core.json.parser;

import com.chi.lp.StringDecoder;
import com.kwad.sdk.commercial.model.WebCloseStatus;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser;

import guard.runtime.strings.codec.impl.StringCipher;

import org.json.JSONObject;

public final class WebCloseStatusParser implements JsonParser {
  @Override
  public final void parseJson(JsonModel model, JSONObject json) {
    fillFromJson((WebCloseStatus) model, json);
  }

  @Override
  public final JSONObject toJson(JsonModel model, JSONObject json) {
    return toJson((WebCloseStatus) model, json);
  }

  private static void fillFromJson(WebCloseStatus status, JSONObject json) {
    if (json == null)
      return; 
    // optBoolean is false when the key is missing or its value is not a boolean or the text "true"
    // or "false".
    status.interactSuccess = json.optBoolean(StringDecoder.decode(new byte[] {}, 246));
    status.closeType = json.optInt(StringCipher.decode(new byte[] {}, 224));
  }
  
  private static JSONObject toJson(WebCloseStatus status, JSONObject json) {
    JSONObject result = json;
    if (json == null)
      result = new JSONObject(); 
    // Only a true interactSuccess is written; false adds no key.
    if (status.interactSuccess)
      com.kwad.sdk.utils.JsonUtils.putValue(result, StringCipher.decode(new byte[] {}, 187), status.interactSuccess); 
    if (status.closeType != 0)
      com.kwad.sdk.utils.JsonUtils.putValue(result, StringCipher.decode(new byte[] {}, 246), status.closeType); 
    return result;
  }
}
