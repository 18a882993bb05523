/*
 * Converts a commercial status model to and from JSON with the same cast-and-delegate pattern.
 * fromJson fills three ints (status, code, subCode) and four strings (url, message, detail,
 * extra), and clears the "null" text on the strings. toJson writes only non-zero ints and
 * non-empty strings into the given or a new object.
 */
package com.kwad.sdk.core.json.parser;

import com.chi.lp.StringDecoder;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser;
import com.kwad.sdk.utils.JsonUtils;

import org.json.JSONObject;

public final class CommercialStatusJsonParser2 implements JsonParser {
  @Override
  public final void parseJson(JsonModel model, JSONObject json) {
    fromJson((com.kwad.sdk.commercial.model.CommercialStatus) model, json);
  }

  @Override
  public final JSONObject toJson(JsonModel model, JSONObject json) {
    return toJson((com.kwad.sdk.commercial.model.CommercialStatus) model, json);
  }

  private static void fromJson(com.kwad.sdk.commercial.model.CommercialStatus status, JSONObject json) {
    // With no object to read, the model keeps its current values.
    if (json == null) {
      return;
    }
    // A missing or non-numeric status becomes 0, the same value toJson treats as absent.
    status.status =
        json.optInt(strings.codec.runtime.internal.impl.ByteStringDecoder.decode(new byte[] {}, 47));
    status.url = json.optString(StringDecoder.decode(new byte[] {}, 241));
    // Only the exact text "null" is cleared; other strings, including whitespace, are kept as
    // read.
    if (JSONObject.NULL.toString().equals(status.url)) {
      status.url = "";
    }
    status.message = json.optString(StringDecoder.decode(new byte[] {}, 103));
    if (JSONObject.NULL.toString().equals(status.message)) {
      status.message = "";
    }
    status.detail = json.optString(
        strings.codec.runtime.internal.impl.ByteStringDecoder.decode(new byte[] {}, 194));
    if (JSONObject.NULL.toString().equals(status.detail)) {
      status.detail = "";
    }
    status.extra = json.optString(
        strings.codec.runtime.internal.impl.ByteStringDecoder.decode(new byte[] {}, 181));
    if (JSONObject.NULL.toString().equals(status.extra)) {
      status.extra = "";
    }
    // code and subCode default to 0 independently, so a response carrying only one of them leaves
    // the other at 0.
    status.code = json.optInt(StringDecoder.decode(new byte[] {}, 2));
    status.subCode = json.optInt(StringDecoder.decode(new byte[] {}, 30));
  }

  private static JSONObject toJson(com.kwad.sdk.commercial.model.CommercialStatus status, JSONObject json) {
    // When an object is passed in, it is modified in place and returned, not copied.
    JSONObject result = json == null ? new JSONObject() : json;
    int statusValue = status.status;
    if (statusValue != 0) {
      JsonUtils.putValue(result,
          strings.codec.runtime.internal.impl.ByteStringDecoder.decode(new byte[] {}, 11), statusValue);
    }
    String url = status.url;
    if (url != null && !url.equals("")) {
      JsonUtils.putValue(result,
          strings.codec.runtime.internal.impl.ByteStringDecoder.decode(new byte[] {}, 176), status.url);
    }
    String message = status.message;
    if (message != null && !message.equals("")) {
      JsonUtils.putValue(result,
          strings.codec.runtime.internal.impl.ByteStringDecoder.decode(new byte[] {}, 33), status.message);
    }
    String detail = status.detail;
    if (detail != null && !detail.equals("")) {
      JsonUtils.putValue(result, StringDecoder.decode(new byte[] {}, 92), status.detail);
    }
    String extra = status.extra;
    if (extra != null && !extra.equals("")) {
      JsonUtils.putValue(result,
          strings.codec.runtime.internal.impl.ByteStringDecoder.decode(new byte[] {}, 94), status.extra);
    }
    int code = status.code;
    if (code != 0) {
      JsonUtils.putValue(result, StringDecoder.decode(new byte[] {}, 29), code);
    }
    int subCode = status.subCode;
    // A negative subCode is still written; only exactly 0 is skipped.
    if (subCode != 0) {
      JsonUtils.putValue(result, StringDecoder.decode(new byte[] {}, 27), subCode);
    }
    return result;
  }
}
