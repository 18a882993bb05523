/*
 * Copies the reward-video interaction settings of an AdMatrixInfo.RewardVideoInteractInfo to and
 * from a JSONObject. The public JsonParser methods cast the generic model and hand it to private
 * static parseJson and toJson, which do all the work. Reading fills each field from the object,
 * turns a JSON null string into an empty string, gives the five timing numbers explicit fallbacks,
 * and then rebuilds the nested style model from its sub-object. Writing adds entries to a given
 * object or to a new one, skips empty strings and a zero style, and always writes the five timing
 * numbers.
 */
package com.kwad.sdk.core.json.parser;

import com.chi.lp.ByteStringDecoder;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser;
import com.kwad.sdk.core.response.model.AdMatrixInfo;
import com.kwad.sdk.utils.JsonUtils;

import obfuscation.runtime.strings.codec.core.StringDecoder;

import org.json.JSONObject;

public final class RewardVideoInteractInfoParser
  implements JsonParser
{
  /**
   * Casts to RewardVideoInteractInfo, so passing any other JsonModel subtype throws
   * ClassCastException.
   */
  @Override
  public final void parseJson(JsonModel paramJsonModel, JSONObject paramJSONObject)
  {
    parseJson((AdMatrixInfo.RewardVideoInteractInfo) paramJsonModel, paramJSONObject);
  }
  
  @Override
  public final JSONObject toJson(JsonModel paramJsonModel, JSONObject paramJSONObject)
  {
    return toJson((AdMatrixInfo.RewardVideoInteractInfo) paramJsonModel, paramJSONObject);
  }
  
  /**
   * A null object makes this a no-op, so every field keeps the value it had before the call.
   */
  private static void parseJson(AdMatrixInfo.RewardVideoInteractInfo paramRewardVideoInteractInfo, JSONObject paramJSONObject)
  {
    if (paramJSONObject == null) {
      return;
    }
    paramRewardVideoInteractInfo.templateId = paramJSONObject.optString(StringDecoder.decode(new byte[] {}, 225));
    // optString returns the text "null" for an explicit JSON null. Comparing with
    // JSONObject.NULL.toString() maps that back to an empty string, the same value a missing key
    // gives.
    if (JSONObject.NULL.toString().equals(paramRewardVideoInteractInfo.templateId)) {
      paramRewardVideoInteractInfo.templateId = "";
    }
    // Each of these five fallbacks comes from parsing a decoded string with new Integer. That
    // parse runs on every call, even when the key is present, and it throws NumberFormatException
    // if the string is not a decimal int. optInt uses the fallback when the key is missing or its
    // value cannot be read as a number.
    paramRewardVideoInteractInfo.showTime = paramJSONObject.optInt(StringDecoder.decode(new byte[] {}, 82), new Integer(StringDecoder.decode(new byte[] {}, 18)).intValue());
    paramRewardVideoInteractInfo.duration = paramJSONObject.optInt(ByteStringDecoder.decode(new byte[] {}, 225), new Integer(ByteStringDecoder.decode(new byte[] {}, 51)).intValue());
    paramRewardVideoInteractInfo.rewardTime = paramJSONObject.optInt(StringDecoder.decode(new byte[] {}, 35), new Integer(StringDecoder.decode(new byte[] {}, 140)).intValue());
    paramRewardVideoInteractInfo.intervalShow = paramJSONObject.optInt(ByteStringDecoder.decode(new byte[] {}, 136), new Integer(StringDecoder.decode(new byte[] {}, 247)).intValue());
    paramRewardVideoInteractInfo.dayMaxLimit = paramJSONObject.optInt(StringDecoder.decode(new byte[] {}, 119), new Integer(ByteStringDecoder.decode(new byte[] {}, 181)).intValue());
    // style has no explicit fallback, so a missing or non-numeric value becomes 0, which is the
    // value toJson treats as absent.
    paramRewardVideoInteractInfo.style = paramJSONObject.optInt(ByteStringDecoder.decode(new byte[] {}, 124));
    paramRewardVideoInteractInfo.successfulMsg = paramJSONObject.optString(StringDecoder.decode(new byte[] {}, 60));
    if (JSONObject.NULL.toString().equals(paramRewardVideoInteractInfo.successfulMsg)) {
      paramRewardVideoInteractInfo.successfulMsg = "";
    }
    paramRewardVideoInteractInfo.errorMsg = paramJSONObject.optString(ByteStringDecoder.decode(new byte[] {}, 146));
    if (JSONObject.NULL.toString().equals(paramRewardVideoInteractInfo.errorMsg)) {
      paramRewardVideoInteractInfo.errorMsg = "";
    }
    // A fresh StyleInfo replaces any earlier one on every parse, even when the sub-object is
    // missing. In that case its own parseJson receives null, because optJSONObject returns null
    // for an absent or non-object value.
    paramRewardVideoInteractInfo.styleInfo = new AdMatrixInfo.StyleInfo();
    paramRewardVideoInteractInfo.styleInfo.parseJson(paramJSONObject.optJSONObject(ByteStringDecoder.decode(new byte[] {}, 253)));
  }
  
  private static JSONObject toJson(AdMatrixInfo.RewardVideoInteractInfo paramRewardVideoInteractInfo, JSONObject paramJSONObject)
  {
    // With no target supplied, a new object is created and returned. Otherwise entries are added
    // to the caller's object and that same reference is returned.
    JSONObject localJSONObject = paramJSONObject;
    if (paramJSONObject == null) {
      localJSONObject = new JSONObject();
    }
    String templateId = paramRewardVideoInteractInfo.templateId;
    // Strings are written only when they are non-null and non-empty, so a templateId that was read
    // back as "" is left out of the output.
    if ((templateId != null) && (!templateId.equals(""))) {
      JsonUtils.putValue(localJSONObject, StringDecoder.decode(new byte[] {}, 156), paramRewardVideoInteractInfo.templateId);
    }
    // Unlike style, these five numbers are always written, including 0 and negative values.
    JsonUtils.putValue(localJSONObject, ByteStringDecoder.decode(new byte[] {}, 195), paramRewardVideoInteractInfo.showTime);
    JsonUtils.putValue(localJSONObject, StringDecoder.decode(new byte[] {}, 153), paramRewardVideoInteractInfo.duration);
    JsonUtils.putValue(localJSONObject, StringDecoder.decode(new byte[] {}, 172), paramRewardVideoInteractInfo.rewardTime);
    JsonUtils.putValue(localJSONObject, ByteStringDecoder.decode(new byte[] {}, 120), paramRewardVideoInteractInfo.intervalShow);
    JsonUtils.putValue(localJSONObject, StringDecoder.decode(new byte[] {}, 28), paramRewardVideoInteractInfo.dayMaxLimit);
    if (paramRewardVideoInteractInfo.style != 0) {
      JsonUtils.putValue(localJSONObject, StringDecoder.decode(new byte[] {}, 9), paramRewardVideoInteractInfo.style);
    }
    String successfulMsg = paramRewardVideoInteractInfo.successfulMsg;
    if ((successfulMsg != null) && (!successfulMsg.equals(""))) {
      JsonUtils.putValue(localJSONObject, ByteStringDecoder.decode(new byte[] {}, 137), paramRewardVideoInteractInfo.successfulMsg);
    }
    String errorMsg = paramRewardVideoInteractInfo.errorMsg;
    if ((errorMsg != null) && (!errorMsg.equals(""))) {
      JsonUtils.putValue(localJSONObject, ByteStringDecoder.decode(new byte[] {}, 145), paramRewardVideoInteractInfo.errorMsg);
    }
    // The nested style model is always handed to JsonUtils.putModel, with no emptiness or null
    // check here.
    JsonUtils.putModel(localJSONObject, ByteStringDecoder.decode(new byte[] {}, 110), paramRewardVideoInteractInfo.styleInfo);
    return localJSONObject;
  }
}
