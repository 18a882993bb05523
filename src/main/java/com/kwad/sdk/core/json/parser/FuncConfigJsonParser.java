/*
 * Reads a FuncConfig from a JSONObject and writes one back. parseJson and toJson cast the model
 * and hand it to the static readFields and writeFields. Reading fills a switch value, a string
 * list, a byte count, a sample rate and three lists of nested models, and each nested element is
 * parsed by its own parseJson. Writing puts the scalar fields only when they are nonzero and
 * always puts the four lists.
 */
package com.kwad.sdk.core.json.parser;

import com.chi.lp.StringDecoder;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser;
import com.kwad.sdk.monitor.FuncConfig;
import com.kwad.sdk.monitor.funcconfig.FuncItem;
import com.kwad.sdk.param.ConfigEntry;
import com.kwad.sdk.param.ParamNode;
import com.kwad.sdk.utils.JsonUtils;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

import runtime.strings.codec.text.decoder.TextDecoder;

public final class FuncConfigJsonParser implements JsonParser {
   /**
    * A null json leaves config untouched. Otherwise every field here is overwritten, and a missing
    * key yields the opt default: 0 for the longs and NaN for the double.
    */
   private static void readFields(FuncConfig config, JSONObject json) {
      if (json != null) {
         config.funcSwitch = json.optLong(StringDecoder.decode(new byte[0], 212));
         // Each list is replaced by a fresh empty one before its array is read, so a missing array
         // leaves an empty list instead of an old one.
         config.tags = new ArrayList();
         JSONArray array = json.optJSONArray(StringDecoder.decode(new byte[0], 137));
         if (array != null) {
            for(int i = 0; i < array.length(); ++i) {
               // An element that is not a string, JSON null included, makes this cast throw
               // ClassCastException. That stops the read and leaves the later fields as they were.
               config.tags.add((String) array.opt(i));
            }
         }

         config.entries = new ArrayList();
         array = json.optJSONArray(TextDecoder.decode(new byte[0], 56));
         if (array != null) {
            for(int i = 0; i < array.length(); ++i) {
               FuncItem funcItem = new FuncItem();
               // optJSONObject gives null for an element that is not an object. That null is still
               // passed on and the item still added, so the list keeps one entry per array
               // element.
               funcItem.parseJson(array.optJSONObject(i));
               config.entries.add(funcItem);
            }
         }

         config.byteCount = json.optLong(StringDecoder.decode(new byte[0], 8));
         // A missing key reads as NaN here, not 0.
         config.sampleRate = json.optDouble(StringDecoder.decode(new byte[0], 156));
         config.paramNodes = new ArrayList();
         array = json.optJSONArray(TextDecoder.decode(new byte[0], 95));
         if (array != null) {
            for(int i = 0; i < array.length(); ++i) {
               ParamNode paramNode = new ParamNode();
               paramNode.parseJson(array.optJSONObject(i));
               config.paramNodes.add(paramNode);
            }
         }

         config.configEntries = new ArrayList();
         JSONArray entryArray = json.optJSONArray(StringDecoder.decode(new byte[0], 26));
         if (entryArray != null) {
            for(int i = 0; i < entryArray.length(); ++i) {
               ConfigEntry configEntry = new ConfigEntry();
               configEntry.parseJson(entryArray.optJSONObject(i));
               config.configEntries.add(configEntry);
            }
         }
      }

   }

   private static JSONObject writeFields(FuncConfig config, JSONObject json) {
      JSONObject result = json;
      // With a null json a new object is built. Otherwise keys go into the caller's object, which
      // is then returned.
      if (json == null) {
         result = new JSONObject();
      }

      // Zero is skipped, and reading a missing long key gives 0 again, so these values survive a
      // round trip.
      if (config.funcSwitch != 0L) {
         JsonUtils.putValue(result, TextDecoder.decode(new byte[0], 167), config.funcSwitch);
      }

      // Lists are put without any check, empty ones included.
      JsonUtils.putValue(result, TextDecoder.decode(new byte[0], 67), config.tags);
      JsonUtils.putValue(result, TextDecoder.decode(new byte[0], 163), config.entries);
      if (config.byteCount != 0L) {
         JsonUtils.putValue(result, TextDecoder.decode(new byte[0], 96), config.byteCount);
      }

      if (config.sampleRate != 0.0D) {
         JsonUtils.putValue(result, StringDecoder.decode(new byte[0], 63), config.sampleRate);
      }

      JsonUtils.putValue(result, StringDecoder.decode(new byte[0], 102), config.paramNodes);
      JsonUtils.putValue(result, StringDecoder.decode(new byte[0], 104), config.configEntries);
      return result;
   }

   @Override
   public final void parseJson(JsonModel model, JSONObject json) {
      readFields((FuncConfig) model, json);
   }

   @Override
   public final JSONObject toJson(JsonModel model, JSONObject json) {
      return writeFields((FuncConfig) model, json);
   }
}
