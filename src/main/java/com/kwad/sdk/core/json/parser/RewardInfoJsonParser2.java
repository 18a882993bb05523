/*
 * Maps RewardInfo's duration and type to and from a JSONObject, leaving either out on write when
 * it is 0 and reading a missing key back as 0.
 */
package com.kwad.sdk.core.json.parser;

import com.chi.lp.StringDecoder;
import com.kwad.components.ad.reward.model.RewardInfo;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser;
import com.kwad.sdk.utils.JsonUtils;

import org.json.JSONObject;

import runtime.strings.codec.text.decoder.TextDecoder;

public final class RewardInfoJsonParser2 implements JsonParser {
   private static void readFields(RewardInfo info, JSONObject json) {
      // A null json leaves both fields unchanged.
      if (json != null) {
         info.duration = json.optLong(StringDecoder.decode(new byte[0], 11));
         info.type = json.optInt(StringDecoder.decode(new byte[0], 169));
      }

   }

   private static JSONObject writeFields(RewardInfo info, JSONObject json) {
      JSONObject result = json;
      // Without a target object a new one is made. Otherwise keys go into the caller's object,
      // which is returned.
      if (json == null) {
         result = new JSONObject();
      }

      if (info.duration != 0L) {
         JsonUtils.putValue(result, TextDecoder.decode(new byte[0], 171), info.duration);
      }

      if (info.type != 0) {
         JsonUtils.putValue(result, TextDecoder.decode(new byte[0], 143), info.type);
      }

      return result;
   }

   @Override
   public final void parseJson(JsonModel model, JSONObject json) {
      // The cast fails with ClassCastException for any model that is not a RewardInfo.
      readFields((RewardInfo) model, json);
   }

   @Override
   public final JSONObject toJson(JsonModel model, JSONObject json) {
      return writeFields((RewardInfo) model, json);
   }
}
