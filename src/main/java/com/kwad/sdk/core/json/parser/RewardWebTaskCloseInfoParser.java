/*
 * Converts an AdMatrixInfo.RewardWebTaskCloseInfo, which holds just a template id and a card type,
 * to and from JSON. The public methods cast the model and delegate to private static ones. Parsing
 * defaults missing values to "" and 0, and writing leaves out those same defaults.
 */
package com.kwad.sdk.core.json.parser;

import com.chi.lp.ByteStringDecoder;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser;
import com.kwad.sdk.core.response.model.AdMatrixInfo;
import com.kwad.sdk.utils.JsonUtils;

import obfuscation.runtime.strings.codec.core.StringDecoder;

import org.json.JSONObject;

public final class RewardWebTaskCloseInfoParser
  implements JsonParser
{
  /**
   * Throws ClassCastException for a model that is not a RewardWebTaskCloseInfo.
   */
  @Override
  public final void parseJson(JsonModel paramJsonModel, JSONObject paramJSONObject)
  {
    parseJson((AdMatrixInfo.RewardWebTaskCloseInfo) paramJsonModel, paramJSONObject);
  }
  
  @Override
  public final JSONObject toJson(JsonModel paramJsonModel, JSONObject paramJSONObject)
  {
    return toJson((AdMatrixInfo.RewardWebTaskCloseInfo) paramJsonModel, paramJSONObject);
  }
  
  private static void parseJson(AdMatrixInfo.RewardWebTaskCloseInfo paramRewardWebTaskCloseInfo, JSONObject paramJSONObject)
  {
    // A null input leaves both fields unchanged.
    if (paramJSONObject == null) {
      return;
    }
    paramRewardWebTaskCloseInfo.templateId = paramJSONObject.optString(StringDecoder.decode(new byte[] {}, 17));
    // Maps the "null" text that optString returns for a JSON null to an empty string.
    if (JSONObject.NULL.toString().equals(paramRewardWebTaskCloseInfo.templateId)) {
      paramRewardWebTaskCloseInfo.templateId = "";
    }
    // No fallback is given, so a missing or non-numeric value reads as 0.
    paramRewardWebTaskCloseInfo.webConfirmCardType = paramJSONObject.optInt(ByteStringDecoder.decode(new byte[] {}, 133));
  }
  
  private static JSONObject toJson(AdMatrixInfo.RewardWebTaskCloseInfo paramRewardWebTaskCloseInfo, JSONObject paramJSONObject)
  {
    JSONObject localJSONObject = paramJSONObject;
    if (paramJSONObject == null) {
      localJSONObject = new JSONObject();
    }
    String templateId = paramRewardWebTaskCloseInfo.templateId;
    // A null or empty templateId is not written.
    if ((templateId != null) && (!templateId.equals(""))) {
      JsonUtils.putValue(localJSONObject, ByteStringDecoder.decode(new byte[] {}, 84), paramRewardWebTaskCloseInfo.templateId);
    }
    // 0 is treated as unset and is not written, which matches the value parseJson assigns when the
    // key is missing.
    if (paramRewardWebTaskCloseInfo.webConfirmCardType != 0) {
      JsonUtils.putValue(localJSONObject, StringDecoder.decode(new byte[] {}, 232), paramRewardWebTaskCloseInfo.webConfirmCardType);
    }
    return localJSONObject;
  }
}
