/*
 * Serializes a RewardWebViewInfo record to and from a JSONObject; the record holds five text
 * fields, two ints and a long duration. The JsonParser methods cast the model and delegate to
 * private static parseJson and toJson. Parsing gives every missing value its empty default, "" for
 * text and 0 for numbers. Writing leaves out every field that still holds that default, so a
 * record with only defaults adds nothing to the target.
 */
package com.kwad.sdk.core.json.parser;

import com.chi.lp.ByteStringDecoder;
import com.kwad.components.ad.reward.monitor.RewardWebViewInfo;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser;
import com.kwad.sdk.utils.JsonUtils;

import obfuscation.runtime.strings.codec.core.StringDecoder;

import org.json.JSONObject;

public final class RewardWebViewInfoParser
  implements JsonParser
{
  /**
   * A model of any other type makes the cast throw ClassCastException.
   */
  @Override
  public final void parseJson(JsonModel paramJsonModel, JSONObject paramJSONObject)
  {
    parseJson((RewardWebViewInfo) paramJsonModel, paramJSONObject);
  }
  
  @Override
  public final JSONObject toJson(JsonModel paramJsonModel, JSONObject paramJSONObject)
  {
    return toJson((RewardWebViewInfo) paramJsonModel, paramJSONObject);
  }
  
  private static void parseJson(RewardWebViewInfo paramRewardWebViewInfo, JSONObject paramJSONObject)
  {
    // With no object to read, the record is left exactly as it was.
    if (paramJSONObject == null) {
      return;
    }
    paramRewardWebViewInfo.event = paramJSONObject.optString(ByteStringDecoder.decode(new byte[] {}, 52));
    // An explicit JSON null comes back from optString as "null" and is stored as "" instead. The
    // same check follows each string read below.
    if (JSONObject.NULL.toString().equals(paramRewardWebViewInfo.event)) {
      paramRewardWebViewInfo.event = "";
    }
    // optInt here, and optLong below, take no fallback, so they give 0 for a missing or
    // non-numeric value.
    paramRewardWebViewInfo.status = paramJSONObject.optInt(ByteStringDecoder.decode(new byte[] {}, 156));
    paramRewardWebViewInfo.url = paramJSONObject.optString(ByteStringDecoder.decode(new byte[] {}, 195));
    if (JSONObject.NULL.toString().equals(paramRewardWebViewInfo.url)) {
      paramRewardWebViewInfo.url = "";
    }
    paramRewardWebViewInfo.source = paramJSONObject.optString(ByteStringDecoder.decode(new byte[] {}, 212));
    if (JSONObject.NULL.toString().equals(paramRewardWebViewInfo.source)) {
      paramRewardWebViewInfo.source = "";
    }
    paramRewardWebViewInfo.sceneId = paramJSONObject.optString(ByteStringDecoder.decode(new byte[] {}, 18));
    if (JSONObject.NULL.toString().equals(paramRewardWebViewInfo.sceneId)) {
      paramRewardWebViewInfo.sceneId = "";
    }
    paramRewardWebViewInfo.pageType = paramJSONObject.optString(ByteStringDecoder.decode(new byte[] {}, 93));
    if (JSONObject.NULL.toString().equals(paramRewardWebViewInfo.pageType)) {
      paramRewardWebViewInfo.pageType = "";
    }
    // durationMs is read with optLong, so a value beyond the int range is kept whole.
    paramRewardWebViewInfo.durationMs = paramJSONObject.optLong(StringDecoder.decode(new byte[] {}, 169));
    paramRewardWebViewInfo.timeType = paramJSONObject.optInt(ByteStringDecoder.decode(new byte[] {}, 125));
  }
  
  private static JSONObject toJson(RewardWebViewInfo paramRewardWebViewInfo, JSONObject paramJSONObject)
  {
    // Uses the supplied object when there is one, so entries accumulate there; otherwise a new
    // object is created and returned.
    JSONObject localJSONObject = paramJSONObject;
    if (paramJSONObject == null) {
      localJSONObject = new JSONObject();
    }
    String event = paramRewardWebViewInfo.event;
    // Each field is skipped while it holds the default that parseJson gives a missing key: "" or
    // null for text, 0 for numbers. As a result, a status, duration or time type of exactly 0 is
    // never written.
    if ((event != null) && (!event.equals(""))) {
      JsonUtils.putValue(localJSONObject, StringDecoder.decode(new byte[] {}, 19), paramRewardWebViewInfo.event);
    }
    if (paramRewardWebViewInfo.status != 0) {
      JsonUtils.putValue(localJSONObject, ByteStringDecoder.decode(new byte[] {}, 142), paramRewardWebViewInfo.status);
    }
    String url = paramRewardWebViewInfo.url;
    if ((url != null) && (!url.equals(""))) {
      JsonUtils.putValue(localJSONObject, ByteStringDecoder.decode(new byte[] {}, 21), paramRewardWebViewInfo.url);
    }
    String source = paramRewardWebViewInfo.source;
    if ((source != null) && (!source.equals(""))) {
      JsonUtils.putValue(localJSONObject, StringDecoder.decode(new byte[] {}, 229), paramRewardWebViewInfo.source);
    }
    String sceneId = paramRewardWebViewInfo.sceneId;
    if ((sceneId != null) && (!sceneId.equals(""))) {
      JsonUtils.putValue(localJSONObject, StringDecoder.decode(new byte[] {}, 206), paramRewardWebViewInfo.sceneId);
    }
    String pageType = paramRewardWebViewInfo.pageType;
    if ((pageType != null) && (!pageType.equals(""))) {
      JsonUtils.putValue(localJSONObject, StringDecoder.decode(new byte[] {}, 129), paramRewardWebViewInfo.pageType);
    }
    if (paramRewardWebViewInfo.durationMs != 0L) {
      JsonUtils.putValue(localJSONObject, ByteStringDecoder.decode(new byte[] {}, 90), paramRewardWebViewInfo.durationMs);
    }
    if (paramRewardWebViewInfo.timeType != 0) {
      JsonUtils.putValue(localJSONObject, ByteStringDecoder.decode(new byte[] {}, 164), paramRewardWebViewInfo.timeType);
    }
    return localJSONObject;
  }
}
