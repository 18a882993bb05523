/*
 * Converts a JsBridgeHandler.Param to and from JSON as a single string entry. The two public
 * JsonParser methods cast the generic model to Param and delegate to the private static helpers,
 * so passing any other JsonModel type throws ClassCastException.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.components.core.webview.jshandler.JsBridgeHandler;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser;

import guard.runtime.strings.codec.impl.StringCipher;

import org.json.JSONObject;

public final class JsBridgeParamParser implements JsonParser {
  @Override
  public final void parseJson(JsonModel model, JSONObject json) {
    fillFromJson((JsBridgeHandler.Param) model, json);
  }

  @Override
  public final JSONObject toJson(JsonModel model, JSONObject json) {
    return toJson((JsBridgeHandler.Param) model, json);
  }

  private static void fillFromJson(JsBridgeHandler.Param param, JSONObject json) {
    if (json == null)
      return; 
    // optString returns an empty string when the key is absent, so value is never null after this
    // step.
    param.value = json.optString(StringCipher.decode(new byte[] {}, 225));
    // optString hands back a JSON null as the text "null"
    if (JSONObject.NULL.toString().equals(param.value))
      param.value = ""; 
  }
  
  private static JSONObject toJson(JsBridgeHandler.Param param, JSONObject json) {
    // The caller's object is filled in place and returned; only a null json gets a fresh
    // JSONObject, so several parsers can write into one shared object.
    JSONObject result = json;
    if (json == null)
      result = new JSONObject(); 
    String value = param.value;
    // A null or empty value adds no entry at all.
    if (value != null && !value.equals(""))
      com.kwad.sdk.utils.JsonUtils.putValue(result, StringCipher.decode(new byte[] {}, 119), param.value); 
    return result;
  }
}
