/*
 * Converts RewardCheckMonitorInfo to and from a JSONObject through the casts in parseJson and
 * toJson. readFields copies four ints and three longs by key. writeFields puts each one back only
 * when it is nonzero, so a zero field is absent from the output and a missing key reads back as 0.
 */
package com.kwad.sdk.core.json.parser;

import com.chi.lp.StringDecoder;
import com.kwad.components.ad.reward.check.RewardCheckMonitorInfo;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser;
import com.kwad.sdk.utils.JsonUtils;

import org.json.JSONObject;

import runtime.strings.codec.text.decoder.TextDecoder;

public final class RewardCheckMonitorInfoJsonParser implements JsonParser {
   private static void readFields(RewardCheckMonitorInfo info, JSONObject json) {
      // A null json leaves info as it was. Otherwise all seven fields are overwritten, with 0 for
      // any key that is missing or not numeric.
      if (json != null) {
         info.checkType = json.optInt(StringDecoder.decode(new byte[0], 46));
         info.requestStatus = json.optInt(StringDecoder.decode(new byte[0], 188));
         info.code = json.optInt(TextDecoder.decode(new byte[0], 209));
         info.creativeId = json.optLong(StringDecoder.decode(new byte[0], 81));
         info.dataLoadInterval = json.optLong(TextDecoder.decode(new byte[0], 242));
         info.posId = json.optLong(StringDecoder.decode(new byte[0], 151));
         info.enviType = json.optInt(TextDecoder.decode(new byte[0], 181));
      }

   }

   private static JSONObject writeFields(RewardCheckMonitorInfo info, JSONObject json) {
      JSONObject result = json;
      // A null json gives a fresh object. A given object is filled in place and returned, and its
      // existing keys stay unless overwritten here.
      if (json == null) {
         result = new JSONObject();
      }

      if (info.checkType != 0) {
         JsonUtils.putValue(result, TextDecoder.decode(new byte[0], 179), info.checkType);
      }

      if (info.requestStatus != 0) {
         JsonUtils.putValue(result, TextDecoder.decode(new byte[0], 213), info.requestStatus);
      }

      if (info.code != 0) {
         JsonUtils.putValue(result, TextDecoder.decode(new byte[0], 153), info.code);
      }

      if (info.creativeId != 0L) {
         JsonUtils.putValue(result, TextDecoder.decode(new byte[0], 249), info.creativeId);
      }

      if (info.dataLoadInterval != 0L) {
         JsonUtils.putValue(result, StringDecoder.decode(new byte[0], 57), info.dataLoadInterval);
      }

      if (info.posId != 0L) {
         JsonUtils.putValue(result, TextDecoder.decode(new byte[0], 249), info.posId);
      }

      if (info.enviType != 0) {
         JsonUtils.putValue(result, TextDecoder.decode(new byte[0], 67), info.enviType);
      }

      return result;
   }

   @Override
   public final void parseJson(JsonModel model, JSONObject json) {
      // The cast throws ClassCastException if model is any other JsonModel type.
      readFields((RewardCheckMonitorInfo) model, json);
   }

   @Override
   public final JSONObject toJson(JsonModel model, JSONObject json) {
      return writeFields((RewardCheckMonitorInfo) model, json);
   }
}
