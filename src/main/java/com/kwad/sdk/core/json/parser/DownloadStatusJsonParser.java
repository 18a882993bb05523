/*
 * Maps AppDownloadStatusHandler.DownloadStatus to and from JSON for the JsonParser contract; the
 * public overrides cast the JsonModel and delegate to private static helpers. Parsing fills three
 * int fields and two long byte counters, each defaulting to 0 when absent or not numeric.
 * Serialising writes a field only when it is non-zero, so a status that is all zeros yields an
 * empty new object, or leaves a passed object unchanged.
 */
package com.kwad.sdk.core.json.parser;

import com.chi.lp.StringDecoder;
import com.kwad.components.core.webview.jshandler.AppDownloadStatusHandler;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser;
import com.kwad.sdk.utils.JsonUtils;

import obfuscation.strings.runtime.text.decoder.TextDecoder;

import org.json.JSONObject;

public final class DownloadStatusJsonParser
  implements JsonParser
{
  private static void parseJson(AppDownloadStatusHandler.DownloadStatus status, JSONObject json)
  {
    if (json == null) {
      return;
    }
    // optInt and optLong return 0 for missing keys, so a partial payload resets any absent field
    // to 0 rather than keeping its earlier value.
    status.status = json.optInt(TextDecoder.decode(new byte[]{}, 55));
    status.progress = json.optInt(StringDecoder.decode(new byte[]{}, 17));
    status.soFarBytes = json.optLong(TextDecoder.decode(new byte[]{}, 203));
    status.totalBytes = json.optLong(TextDecoder.decode(new byte[]{}, 225));
    status.errorCode = json.optInt(TextDecoder.decode(new byte[]{}, 229));
  }

  @Override
  public final void parseJson(JsonModel model, JSONObject json)
  {
    parseJson((AppDownloadStatusHandler.DownloadStatus)model, json);
  }

  @Override
  public final JSONObject toJson(JsonModel model, JSONObject json)
  {
    return toJson((AppDownloadStatusHandler.DownloadStatus)model, json);
  }

  private static JSONObject toJson(AppDownloadStatusHandler.DownloadStatus status, JSONObject json)
  {
    JSONObject result = json;
    // A caller may pass an existing object to merge into; null gets a fresh one.
    if (json == null) {
      result = new JSONObject();
    }
    int i = status.status;
    if (i != 0) {
      JsonUtils.putValue(result, TextDecoder.decode(new byte[]{}, 201), status.status);
    }
    i = status.progress;
    if (i != 0) {
      JsonUtils.putValue(result, StringDecoder.decode(new byte[]{}, 99), status.progress);
    }
    long l = status.soFarBytes;
    if (l != 0L) {
      JsonUtils.putValue(result, TextDecoder.decode(new byte[]{}, 123), status.soFarBytes);
    }
    l = status.totalBytes;
    if (l != 0L) {
      JsonUtils.putValue(result, StringDecoder.decode(new byte[]{}, 34), status.totalBytes);
    }
    i = status.errorCode;
    if (i != 0) {
      JsonUtils.putValue(result, TextDecoder.decode(new byte[]{}, 149), status.errorCode);
    }
    return result;
  }
}
