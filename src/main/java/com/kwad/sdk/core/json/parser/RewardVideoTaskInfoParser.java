/*
 * Reads and writes the reward-video task settings of an AdMatrixInfo.RewardVideoTaskInfo as JSON.
 * The JsonParser entry points cast the model and delegate to private static methods. Parsing maps
 * a JSON null templateId to an empty string and gives each of the four numeric fields a fallback.
 * Writing skips only an empty templateId.
 */
package com.kwad.sdk.core.json.parser;

import com.chi.lp.ByteStringDecoder;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser;
import com.kwad.sdk.core.response.model.AdMatrixInfo;
import com.kwad.sdk.utils.JsonUtils;

import obfuscation.runtime.strings.codec.core.StringDecoder;

import org.json.JSONObject;

public final class RewardVideoTaskInfoParser
  implements JsonParser
{
  /**
   * A model of any other type makes the cast throw ClassCastException.
   */
  @Override
  public final void parseJson(JsonModel paramJsonModel, JSONObject paramJSONObject)
  {
    parseJson((AdMatrixInfo.RewardVideoTaskInfo) paramJsonModel, paramJSONObject);
  }
  
  @Override
  public final JSONObject toJson(JsonModel paramJsonModel, JSONObject paramJSONObject)
  {
    return toJson((AdMatrixInfo.RewardVideoTaskInfo) paramJsonModel, paramJSONObject);
  }
  
  private static void parseJson(AdMatrixInfo.RewardVideoTaskInfo paramRewardVideoTaskInfo, JSONObject paramJSONObject)
  {
    // Returns without touching the model when there is no object to read.
    if (paramJSONObject == null) {
      return;
    }
    paramRewardVideoTaskInfo.templateId = paramJSONObject.optString(ByteStringDecoder.decode(new byte[] {}, 156));
    // optString yields "null" for an explicit JSON null. This check maps it to "", so callers see
    // one empty value for both a null and a missing key.
    if (JSONObject.NULL.toString().equals(paramRewardVideoTaskInfo.templateId)) {
      paramRewardVideoTaskInfo.templateId = "";
    }
    // Each fallback is parsed from a decoded string with new Integer before optInt runs, on every
    // call. A non-numeric decoded string would throw NumberFormatException. optInt uses the
    // fallback when the key is missing or its value is not numeric.
    paramRewardVideoTaskInfo.showTime = paramJSONObject.optInt(StringDecoder.decode(new byte[] {}, 38), new Integer(StringDecoder.decode(new byte[] {}, 38)).intValue());
    paramRewardVideoTaskInfo.duration = paramJSONObject.optInt(StringDecoder.decode(new byte[] {}, 219), new Integer(StringDecoder.decode(new byte[] {}, 43)).intValue());
    paramRewardVideoTaskInfo.taskType = paramJSONObject.optInt(StringDecoder.decode(new byte[] {}, 193), new Integer(ByteStringDecoder.decode(new byte[] {}, 163)).intValue());
    paramRewardVideoTaskInfo.thresholdTime = paramJSONObject.optInt(StringDecoder.decode(new byte[] {}, 58), new Integer(StringDecoder.decode(new byte[] {}, 151)).intValue());
  }
  
  private static JSONObject toJson(AdMatrixInfo.RewardVideoTaskInfo paramRewardVideoTaskInfo, JSONObject paramJSONObject)
  {
    // Writes into the caller's object if one is given, otherwise into a new one, and returns
    // whichever was used.
    JSONObject localJSONObject = paramJSONObject;
    if (paramJSONObject == null) {
      localJSONObject = new JSONObject();
    }
    String templateId = paramRewardVideoTaskInfo.templateId;
    if ((templateId != null) && (!templateId.equals(""))) {
      JsonUtils.putValue(localJSONObject, ByteStringDecoder.decode(new byte[] {}, 112), paramRewardVideoTaskInfo.templateId);
    }
    // All four numbers are written unconditionally, even when they are zero, so the output always
    // carries them.
    JsonUtils.putValue(localJSONObject, ByteStringDecoder.decode(new byte[] {}, 20), paramRewardVideoTaskInfo.showTime);
    JsonUtils.putValue(localJSONObject, StringDecoder.decode(new byte[] {}, 248), paramRewardVideoTaskInfo.duration);
    JsonUtils.putValue(localJSONObject, StringDecoder.decode(new byte[] {}, 62), paramRewardVideoTaskInfo.taskType);
    JsonUtils.putValue(localJSONObject, StringDecoder.decode(new byte[] {}, 107), paramRewardVideoTaskInfo.thresholdTime);
    return localJSONObject;
  }
}
