/*
 * Converts a WebViewCommercialMsg to and from JSON. It covers five string fields, two nested
 * JSONObjects and a double. Strings are normalized on read so absent keys and JSON nulls become
 * empty strings, and are written only when non-empty. The nested objects are copied by reference
 * in both directions, so the model and the JSON share the same inner objects.
 */
package com.kwad.sdk.core.json.parser;

import com.chi.lp.StringDecoder;
import com.kwad.sdk.commercial.model.WebViewCommercialMsg;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser;

import guard.runtime.strings.codec.impl.StringCipher;

import org.json.JSONObject;

public final class WebViewCommercialMsgParser implements JsonParser {
  @Override
  public final void parseJson(JsonModel model, JSONObject json) {
    fillFromJson((WebViewCommercialMsg) model, json);
  }

  @Override
  public final JSONObject toJson(JsonModel model, JSONObject json) {
    return toJson((WebViewCommercialMsg) model, json);
  }

  private static void fillFromJson(WebViewCommercialMsg msg, JSONObject json) {
    if (json == null)
      return; 
    // category, tag, primaryKey, eventId and suffixRatio all follow this optString and null-text
    // pattern.
    msg.category = json.optString(StringCipher.decode(new byte[] {}, 191));
    // optString hands back a JSON null as the text "null"
    if (JSONObject.NULL.toString().equals(msg.category))
      msg.category = ""; 
    msg.tag = json.optString(StringDecoder.decode(new byte[] {}, 180));
    if (JSONObject.NULL.toString().equals(msg.tag))
      msg.tag = ""; 
    msg.primaryKey = json.optString(StringCipher.decode(new byte[] {}, 40));
    if (JSONObject.NULL.toString().equals(msg.primaryKey))
      msg.primaryKey = ""; 
    // optJSONObject returns null when the key is missing or holds anything other than an object,
    // so msg and extraParam may be null after parsing.
    msg.msg = json.optJSONObject(StringDecoder.decode(new byte[] {}, 222));
    msg.extraParam = json.optJSONObject(StringDecoder.decode(new byte[] {}, 33));
    msg.eventId = json.optString(StringDecoder.decode(new byte[] {}, 28));
    if (JSONObject.NULL.toString().equals(msg.eventId))
      msg.eventId = ""; 
    // optDouble returns NaN for a missing or non-numeric rate, not 0.
    msg.rate = json.optDouble(StringDecoder.decode(new byte[] {}, 149));
    msg.suffixRatio = json.optString(StringCipher.decode(new byte[] {}, 42));
    if (JSONObject.NULL.toString().equals(msg.suffixRatio))
      msg.suffixRatio = ""; 
  }
  
  private static JSONObject toJson(WebViewCommercialMsg msg, JSONObject json) {
    // The passed json is reused and mutated when non-null.
    JSONObject result = json;
    if (json == null)
      result = new JSONObject(); 
    String category = msg.category;
    if (category != null && !category.equals(""))
      com.kwad.sdk.utils.JsonUtils.putValue(result, StringDecoder.decode(new byte[] {}, 226), msg.category); 
    String tag = msg.tag;
    if (tag != null && !tag.equals(""))
      com.kwad.sdk.utils.JsonUtils.putValue(result, StringCipher.decode(new byte[] {}, 222), msg.tag); 
    String primaryKey = msg.primaryKey;
    if (primaryKey != null && !primaryKey.equals(""))
      com.kwad.sdk.utils.JsonUtils.putValue(result, StringDecoder.decode(new byte[] {}, 8), msg.primaryKey); 
    // msg and extraParam are handed to putValue without the null or empty check the string fields
    // get.
    com.kwad.sdk.utils.JsonUtils.putValue(result, StringDecoder.decode(new byte[] {}, 250), msg.msg);
    com.kwad.sdk.utils.JsonUtils.putValue(result, StringDecoder.decode(new byte[] {}, 168), msg.extraParam);
    String eventId = msg.eventId;
    if (eventId != null && !eventId.equals(""))
      com.kwad.sdk.utils.JsonUtils.putValue(result, StringCipher.decode(new byte[] {}, 23), msg.eventId); 
    // NaN compares unequal to 0.0, so a rate left as NaN by fillFromJson passes this check and
    // reaches putValue; only an exact 0.0 is skipped.
    if (msg.rate != 0.0D)
      com.kwad.sdk.utils.JsonUtils.putValue(result, StringDecoder.decode(new byte[] {}, 102), msg.rate); 
    String suffixRatio = msg.suffixRatio;
    if (suffixRatio != null && !suffixRatio.equals(""))
      com.kwad.sdk.utils.JsonUtils.putValue(result, StringDecoder.decode(new byte[] {}, 94), msg.suffixRatio); 
    return result;
  }
}
