/*
 * Maps a WebViewLoadMsg to and from JSON. It has one int, state, and four strings, two of which,
 * interval and costTime, hold timing values as text. Reading turns absent keys and JSON nulls into
 * empty strings and a missing state into 0. Writing skips empty strings and a zero state, so a
 * default message produces an empty object.
 */
package com.kwad.sdk.core.json.parser;

import com.chi.lp.StringDecoder;
import com.kwad.sdk.commercial.model.WebViewLoadMsg;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser;

import guard.runtime.strings.codec.impl.StringCipher;

import org.json.JSONObject;

public final class WebViewLoadMsgParser implements JsonParser {
  @Override
  public final void parseJson(JsonModel model, JSONObject json) {
    fillFromJson((WebViewLoadMsg) model, json);
  }

  @Override
  public final JSONObject toJson(JsonModel model, JSONObject json) {
    return toJson((WebViewLoadMsg) model, json);
  }

  private static void fillFromJson(WebViewLoadMsg msg, JSONObject json) {
    // Nothing is changed when json is null, so earlier field values survive.
    if (json == null)
      return; 
    msg.url = json.optString(StringCipher.decode(new byte[] {}, 52));
    // optString hands back a JSON null as the text "null"
    if (JSONObject.NULL.toString().equals(msg.url))
      msg.url = ""; 
    // optInt returns 0 when state is missing, the same value toJson omits.
    msg.state = json.optInt(StringDecoder.decode(new byte[] {}, 198));
    // interval is read as a string, so a numeric JSON value arrives as its text form, for example
    // 250 becomes "250".
    msg.interval = json.optString(StringCipher.decode(new byte[] {}, 254));
    if (JSONObject.NULL.toString().equals(msg.interval))
      msg.interval = ""; 
    msg.failReason = json.optString(StringDecoder.decode(new byte[] {}, 121));
    if (JSONObject.NULL.toString().equals(msg.failReason))
      msg.failReason = ""; 
    // costTime is kept as a string in the same way as interval.
    msg.costTime = json.optString(StringCipher.decode(new byte[] {}, 115));
    if (JSONObject.NULL.toString().equals(msg.costTime))
      msg.costTime = ""; 
  }
  
  private static JSONObject toJson(WebViewLoadMsg msg, JSONObject json) {
    JSONObject result = json;
    if (json == null)
      result = new JSONObject(); 
    String url = msg.url;
    if (url != null && !url.equals(""))
      com.kwad.sdk.utils.JsonUtils.putValue(result, StringCipher.decode(new byte[] {}, 228), msg.url); 
    // A state of 0 adds no key, so 0 and absent cannot be told apart in the output.
    if (msg.state != 0)
      com.kwad.sdk.utils.JsonUtils.putValue(result, StringCipher.decode(new byte[] {}, 213), msg.state); 
    String interval = msg.interval;
    if (interval != null && !interval.equals(""))
      com.kwad.sdk.utils.JsonUtils.putValue(result, StringCipher.decode(new byte[] {}, 119), msg.interval); 
    String failReason = msg.failReason;
    if (failReason != null && !failReason.equals(""))
      com.kwad.sdk.utils.JsonUtils.putValue(result, StringCipher.decode(new byte[] {}, 128), msg.failReason); 
    String costTime = msg.costTime;
    // costTime is written last and, like the other strings, only when non-empty.
    if (costTime != null && !costTime.equals(""))
      com.kwad.sdk.utils.JsonUtils.putValue(result, StringCipher.decode(new byte[] {}, 129), msg.costTime); 
    return result;
  }
}
