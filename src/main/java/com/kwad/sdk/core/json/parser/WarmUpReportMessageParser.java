/*
 * Reads and writes a WarmUpReportMessage as flat JSON: two ints, four strings and a long. Reading
 * fills every field from optInt, optString or optLong, so absent keys become 0, an empty string,
 * or a decoded default. Writing always emits downloadStatus but drops zero numbers and null or
 * empty strings. Both public methods cast the model and delegate to the private helpers.
 */
package com.kwad.sdk.core.json.parser;

import com.chi.lp.StringDecoder;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser;
import com.kwad.sdk.resourceCache.model.WarmUpReportMessage;

import guard.runtime.strings.codec.impl.StringCipher;

import org.json.JSONObject;

public final class WarmUpReportMessageParser implements JsonParser {
  @Override
  public final void parseJson(JsonModel model, JSONObject json) {
    fillFromJson((WarmUpReportMessage) model, json);
  }

  @Override
  public final JSONObject toJson(JsonModel model, JSONObject json) {
    return toJson((WarmUpReportMessage) model, json);
  }

  private static void fillFromJson(WarmUpReportMessage warmUpReportMessage, JSONObject json) {
    // A null json returns at once, leaving every field of the message unchanged.
    if (json == null) {
      return;
    }
    // The fallback for a missing downloadStatus is a decoded string parsed with the Integer
    // constructor; if that text were not a valid integer this line would throw
    // NumberFormatException on every read.
    warmUpReportMessage.downloadStatus = json.optInt(StringCipher.decode(new byte[] {}, 26), new Integer(StringDecoder.decode(new byte[] {}, 176)).intValue());
    // optInt yields 0 when the key is missing or its value cannot be read as a number.
    warmUpReportMessage.resourceType = json.optInt(StringDecoder.decode(new byte[] {}, 177));
    warmUpReportMessage.resourceKey = json.optString(StringDecoder.decode(new byte[] {}, 186));
    // optString hands back a JSON null as the text "null"
    if (JSONObject.NULL.toString().equals(warmUpReportMessage.resourceKey))
      warmUpReportMessage.resourceKey = ""; 
    // url, localItems and configItems use the same step, turning a JSON null into an empty string
    // instead of the text "null".
    warmUpReportMessage.url = json.optString(StringDecoder.decode(new byte[] {}, 11));
    if (JSONObject.NULL.toString().equals(warmUpReportMessage.url))
      warmUpReportMessage.url = ""; 
    warmUpReportMessage.localItems = json.optString(StringDecoder.decode(new byte[] {}, 107));
    if (JSONObject.NULL.toString().equals(warmUpReportMessage.localItems))
      warmUpReportMessage.localItems = ""; 
    warmUpReportMessage.configItems = json.optString(StringDecoder.decode(new byte[] {}, 165));
    if (JSONObject.NULL.toString().equals(warmUpReportMessage.configItems))
      warmUpReportMessage.configItems = ""; 
    // optLong gives 0 for a missing or non-numeric value, the same zero that toJson treats as
    // nothing to write.
    warmUpReportMessage.freeDisk = json.optLong(StringCipher.decode(new byte[] {}, 162));
  }
  
  private static JSONObject toJson(WarmUpReportMessage message, JSONObject json) {
    JSONObject result = json;
    if (json == null)
      result = new JSONObject(); 
    // downloadStatus is the only field written with no check, so it appears in the output even
    // when it is 0.
    com.kwad.sdk.utils.JsonUtils.putValue(result, StringDecoder.decode(new byte[] {}, 22), message.downloadStatus);
    // A zero resourceType is left out; reading an absent key back through optInt would give 0
    // again.
    if (message.resourceType != 0)
      com.kwad.sdk.utils.JsonUtils.putValue(result, StringCipher.decode(new byte[] {}, 105), message.resourceType); 
    String resourceKey = message.resourceKey;
    if (resourceKey != null && !resourceKey.equals(""))
      com.kwad.sdk.utils.JsonUtils.putValue(result, StringCipher.decode(new byte[] {}, 39), message.resourceKey); 
    String url = message.url;
    if (url != null && !url.equals(""))
      com.kwad.sdk.utils.JsonUtils.putValue(result, StringCipher.decode(new byte[] {}, 245), message.url); 
    String localItems = message.localItems;
    if (localItems != null && !localItems.equals(""))
      com.kwad.sdk.utils.JsonUtils.putValue(result, StringDecoder.decode(new byte[] {}, 51), message.localItems); 
    String configItems = message.configItems;
    if (configItems != null && !configItems.equals(""))
      com.kwad.sdk.utils.JsonUtils.putValue(result, StringDecoder.decode(new byte[] {}, 124), message.configItems); 
    // A freeDisk of 0 is omitted the same way as a zero resourceType.
    if (message.freeDisk != 0L)
      com.kwad.sdk.utils.JsonUtils.putValue(result, StringCipher.decode(new byte[] {}, 221), message.freeDisk); 
    return result;
  }
}
