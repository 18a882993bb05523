/*
 * Reads and writes a ReportPayload made of an int type plus a list of KeyValuePair entries, each
 * parsed or written by its own model code. parseJson and toJson cast the model and delegate to
 * readFields and writeFields.
 */
package com.kwad.sdk.core.json.parser;

import com.chi.lp.StringDecoder;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser;
import com.kwad.sdk.report.model.KeyValuePair;
import com.kwad.sdk.report.model.ReportPayload;
import com.kwad.sdk.utils.JsonUtils;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

import runtime.strings.codec.text.decoder.TextDecoder;

public final class TemplateConfigJsonParser implements JsonParser {
   private static void readFields(ReportPayload payload, JSONObject json) {
      if (json != null) {
         payload.type = json.optInt(StringDecoder.decode(new byte[0], 120));
         // The list is replaced before reading, so json without the array leaves an empty list.
         payload.params = new ArrayList();
         JSONArray array = json.optJSONArray(TextDecoder.decode(new byte[0], 66));
         if (array != null) {
            for(int i = 0; i < array.length(); ++i) {
               KeyValuePair pair = new KeyValuePair();
               // A non-object element yields null from optJSONObject, yet the pair is still
               // created and added, keeping one entry per element.
               pair.parseJson(array.optJSONObject(i));
               payload.params.add(pair);
            }
         }

      }
   }

   private static JSONObject writeFields(ReportPayload payload, JSONObject json) {
      JSONObject result = json;
      if (json == null) {
         result = new JSONObject();
      }

      // Type 0 is left out, and on read a missing key gives 0 again.
      if (payload.type != 0) {
         JsonUtils.putValue(result, TextDecoder.decode(new byte[0], 5), payload.type);
      }

      // The params list is put without a check, even when empty.
      JsonUtils.putValue(result, TextDecoder.decode(new byte[0], 208), payload.params);
      return result;
   }

   @Override
   public final void parseJson(JsonModel model, JSONObject json) {
      readFields((ReportPayload) model, json);
   }

   @Override
   public final JSONObject toJson(JsonModel model, JSONObject json) {
      return writeFields((ReportPayload) model, json);
   }
}
