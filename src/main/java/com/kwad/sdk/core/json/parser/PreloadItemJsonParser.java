/*
 * Maps a splash PreLoadItem to and from a JSONObject. readFields copies two longs, a string id and
 * an int type. writeFields emits each one only when it differs from what a missing key reads back
 * as. parseJson and toJson cast the model and delegate to these two methods.
 */
package com.kwad.sdk.core.json.parser;

import com.chi.lp.StringDecoder;
import com.kwad.components.ad.splashscreen.SplashPreloadManager;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser;
import com.kwad.sdk.utils.JsonUtils;

import org.json.JSONObject;

import runtime.strings.codec.text.decoder.TextDecoder;

public final class PreloadItemJsonParser implements JsonParser {
   private static void readFields(SplashPreloadManager.PreLoadItem item, JSONObject json) {
      if (json != null) {
         item.cacheTime = json.optLong(TextDecoder.decode(new byte[0], 106));
         item.expiredTime = json.optLong(StringDecoder.decode(new byte[0], 149));
         item.preloadId = json.optString(TextDecoder.decode(new byte[0], 155));
         // optString renders a JSON null value as the text "null" and gives "" for a missing key.
         // Matching that text resets the id to empty, so null, absent and a literal "null" string
         // all end up as "".
         if (JSONObject.NULL.toString().equals(item.preloadId)) {
            item.preloadId = "";
         }

         item.materialType = json.optInt(StringDecoder.decode(new byte[0], 59));
      }
   }

   private static JSONObject writeFields(SplashPreloadManager.PreLoadItem item, JSONObject json) {
      JSONObject result = json;
      // A null json gives a new object. A given object is filled in place and returned, so keys
      // already in it stay unless overwritten.
      if (json == null) {
         result = new JSONObject();
      }

      if (item.cacheTime != 0L) {
         JsonUtils.putValue(result, StringDecoder.decode(new byte[0], 251), item.cacheTime);
      }

      if (item.expiredTime != 0L) {
         JsonUtils.putValue(result, TextDecoder.decode(new byte[0], 215), item.expiredTime);
      }

      // Null and empty ids are left out, which mirrors the empty value produced on read.
      if (item.preloadId != null && !item.preloadId.equals("")) {
         JsonUtils.putValue(result, TextDecoder.decode(new byte[0], 199), item.preloadId);
      }

      if (item.materialType != 0) {
         JsonUtils.putValue(result, StringDecoder.decode(new byte[0], 240), item.materialType);
      }

      return result;
   }

   @Override
   public final void parseJson(JsonModel model, JSONObject json) {
      readFields((SplashPreloadManager.PreLoadItem) model, json);
   }

   @Override
   public final JSONObject toJson(JsonModel model, JSONObject json) {
      return writeFields((SplashPreloadManager.PreLoadItem) model, json);
   }
}
