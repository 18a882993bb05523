/*
 * Reads and writes the single encodedData string of a SaveFileHandler.SaveParams through a
 * JSONObject. parseJson and toJson cast the model and delegate to parseFields and buildJson.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.components.core.webview.jshandler.storage.SaveFileHandler;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser;
import com.kwad.sdk.utils.JsonUtils;

import strguard.runtime.text.codec.impl.StringDecoder;

import org.json.JSONObject;

public final class WebViewParamJsonParser
      implements JsonParser
{
  @Override
  public final void parseJson(JsonModel paramJsonModel, JSONObject paramJSONObject) {
    parseFields((SaveFileHandler.SaveParams) paramJsonModel, paramJSONObject);
  }
  
  @Override
  public final JSONObject toJson(JsonModel paramJsonModel, JSONObject paramJSONObject) {
    return buildJson((SaveFileHandler.SaveParams) paramJsonModel, paramJSONObject);
  }
  
  /**
   * A null object leaves encodedData as it was. A missing key sets it to an empty string, and a
   * JSON null, which optString returns as the text "null", is reset to empty as well.
   */
  private static void parseFields(SaveFileHandler.SaveParams paramSaveParams, JSONObject paramJSONObject) {
    if (paramJSONObject == null) {
      return;
    }
    paramSaveParams.encodedData = paramJSONObject.optString(StringDecoder.decode(new byte[]{}, 60));
    if (JSONObject.NULL.toString().equals(paramSaveParams.encodedData)) {
      paramSaveParams.encodedData = "";
    }
  }
  
  /**
   * Writes encodedData only when it is non-null and non-empty. It writes into the given object, or
   * a new one when null, and returns that object.
   */
  private static JSONObject buildJson(SaveFileHandler.SaveParams paramSaveParams, JSONObject paramJSONObject) {
    JSONObject localJSONObject = paramJSONObject;
    if (paramJSONObject == null) {
      localJSONObject = new JSONObject();
    }
    if ((paramSaveParams.encodedData != null) && (!paramSaveParams.encodedData.equals(""))) {
      JsonUtils.putValue(localJSONObject, StringDecoder.decode(new byte[]{}, 91), paramSaveParams.encodedData);
    }
    return localJSONObject;
  }
}
