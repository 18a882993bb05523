/*
 * Reads and writes a RewardFraudVerifyInfo, which holds an advance time in milliseconds and an
 * on/off switch. parseJson and toJson delegate to readFields and writeFields.
 */
package com.kwad.sdk.core.json.parser;

import com.chi.lp.StringDecoder;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser;
import com.kwad.sdk.core.response.model.AdInfo.RewardFraudVerifyInfo;
import com.kwad.sdk.utils.JsonUtils;

import org.json.JSONObject;

import runtime.strings.codec.text.decoder.TextDecoder;

public final class RewardFraudVerifyInfoJsonParser implements JsonParser {
   private static void readFields(RewardFraudVerifyInfo info, JSONObject json) {
      if (json != null) {
         // The fallback for a missing key is parsed from a decoded string on every call and then
         // unboxed to int. If that string is not a number, the Integer constructor throws
         // NumberFormatException.
         info.fraudVerifyAdvanceMs = json.optInt(TextDecoder.decode(new byte[0], 104), new Integer(TextDecoder.decode(new byte[0], 131)));
         info.fraudVerifySwitch = json.optBoolean(TextDecoder.decode(new byte[0], 118));
      }

   }

   private static JSONObject writeFields(RewardFraudVerifyInfo info, JSONObject json) {
      JSONObject result = json;
      if (json == null) {
         result = new JSONObject();
      }

      // This is written even when it is 0, because a missing key would read back as the decoded
      // fallback rather than 0.
      JsonUtils.putValue(result, StringDecoder.decode(new byte[0], 203), info.fraudVerifyAdvanceMs);
      // Only true is written, since a missing key reads back as false.
      if (info.fraudVerifySwitch) {
         JsonUtils.putValue(result, TextDecoder.decode(new byte[0], 52), info.fraudVerifySwitch);
      }

      return result;
   }

   @Override
   public final void parseJson(JsonModel model, JSONObject json) {
      readFields((RewardFraudVerifyInfo) model, json);
   }

   @Override
   public final JSONObject toJson(JsonModel model, JSONObject json) {
      return writeFields((RewardFraudVerifyInfo) model, json);
   }
}
