/*
 * Round-trips a single integer status between a status result model and JSON; parseJson and toJson
 * cast to the model type and call the private helpers.
 */
package com.kwad.sdk.core.json.parser;

import com.chi.lp.StringDecoder;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser;
import com.kwad.sdk.utils.JsonUtils;

import org.json.JSONObject;

public final class StatusJsonParser implements JsonParser {
  @Override
  public final void parseJson(JsonModel model, JSONObject json) {
    fromJson((com.kwad.components.core.webview.jshandler.StatusHandler.StatusResult) model, json);
  }

  @Override
  public final JSONObject toJson(JsonModel model, JSONObject json) {
    return toJson((com.kwad.components.core.webview.jshandler.StatusHandler.StatusResult) model, json);
  }

  private static void fromJson(com.kwad.components.core.webview.jshandler.StatusHandler.StatusResult statusResult, JSONObject json) {
    if (json == null) {
      return;
    }
    // A missing key or a value that is not a number sets status to 0 rather than keeping the old
    // value.
    statusResult.status =
        json.optInt(strings.codec.runtime.internal.impl.ByteStringDecoder.decode(new byte[] {}, 10));
  }

  private static JSONObject toJson(com.kwad.components.core.webview.jshandler.StatusHandler.StatusResult statusResult, JSONObject json) {
    JSONObject result = json == null ? new JSONObject() : json;
    int status = statusResult.status;
    // Zero is not written, so a result whose status is 0 produces an object with no status entry.
    if (status != 0) {
      JsonUtils.putValue(result, StringDecoder.decode(new byte[] {}, 229), status);
    }
    return result;
  }
}
