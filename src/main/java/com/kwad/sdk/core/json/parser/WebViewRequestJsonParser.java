/*
 * Maps a web view RequestParams with three string fields, url, method and params, to and from a
 * JSONObject. readFields turns a JSON null into an empty string. writeFields leaves out any field
 * that is null or empty, so empty, null and absent all come back as "" after a round trip.
 */
package com.kwad.sdk.core.json.parser;

import com.chi.lp.StringDecoder;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser;
import com.kwad.sdk.core.webview.impl.RequestHandler.RequestParams;
import com.kwad.sdk.utils.JsonUtils;

import org.json.JSONObject;

import runtime.strings.codec.text.decoder.TextDecoder;

public final class WebViewRequestJsonParser implements JsonParser {
   private static void readFields(RequestParams request, JSONObject json) {
      if (json != null) {
         request.url = json.optString(TextDecoder.decode(new byte[0], 124));
         // optString renders a JSON null value as the text "null" and gives "" for a missing key.
         // Both end up empty here, and so does a literal "null" string.
         if (JSONObject.NULL.toString().equals(request.url)) {
            request.url = "";
         }

         request.method = json.optString(TextDecoder.decode(new byte[0], 213));
         if (JSONObject.NULL.toString().equals(request.method)) {
            request.method = "";
         }

         // params is read as a string. A nested object stored under this key would come back as
         // its JSON text.
         request.params = json.optString(StringDecoder.decode(new byte[0], 166));
         if (JSONObject.NULL.toString().equals(request.params)) {
            request.params = "";
         }

      }
   }

   private static JSONObject writeFields(RequestParams request, JSONObject json) {
      JSONObject result = json;
      // A null json gives a new object. Otherwise the caller's object is filled and returned.
      if (json == null) {
         result = new JSONObject();
      }

      // Null and empty values are both skipped, which matches what readFields produces for a
      // missing key.
      if (request.url != null && !request.url.equals("")) {
         JsonUtils.putValue(result, StringDecoder.decode(new byte[0], 210), request.url);
      }

      if (request.method != null && !request.method.equals("")) {
         JsonUtils.putValue(result, StringDecoder.decode(new byte[0], 83), request.method);
      }

      if (request.params != null && !request.params.equals("")) {
         JsonUtils.putValue(result, TextDecoder.decode(new byte[0], 58), request.params);
      }

      return result;
   }

   @Override
   public final void parseJson(JsonModel model, JSONObject json) {
      readFields((RequestParams) model, json);
   }

   @Override
   public final JSONObject toJson(JsonModel model, JSONObject json) {
      return writeFields((RequestParams) model, json);
   }
}
