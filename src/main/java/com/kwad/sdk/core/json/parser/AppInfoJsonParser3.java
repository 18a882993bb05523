/*
 * Converts between an AppDownloadStatusHandler.AppInfo and a JSONObject for the JsonParser
 * contract: the public overrides cast the JsonModel and hand off to private static helpers.
 * Parsing copies two string fields and turns the text "null" into an empty string. Serialising
 * writes only the fields that are non-null and non-empty, into the given object or into a fresh
 * one when none is passed.
 */
package com.kwad.sdk.core.json.parser;

import com.chi.lp.StringDecoder;
import com.kwad.components.core.webview.jshandler.AppDownloadStatusHandler;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser;
import com.kwad.sdk.utils.JsonUtils;

import obfuscation.strings.runtime.text.decoder.TextDecoder;

import org.json.JSONObject;

public final class AppInfoJsonParser3
  implements JsonParser
{
  private static void parseJson(AppDownloadStatusHandler.AppInfo appInfo, JSONObject json)
  {
    // A null source leaves the model untouched rather than clearing its fields.
    if (json == null) {
      return;
    }
    appInfo.appName = json.optString(TextDecoder.decode(new byte[]{}, 146));
    // optString yields "null" for a JSON null value, so {key: null} is stored as "" instead of as
    // the four-letter text.
    if (JSONObject.NULL.toString().equals(appInfo.appName)) {
      appInfo.appName = "";
    }
    appInfo.packageName = json.optString(StringDecoder.decode(new byte[]{}, 104));
    if (JSONObject.NULL.toString().equals(appInfo.packageName)) {
      appInfo.packageName = "";
    }
  }

  @Override
  public final void parseJson(JsonModel model, JSONObject json)
  {
    // A model of any other type throws ClassCastException here.
    parseJson((AppDownloadStatusHandler.AppInfo)model, json);
  }

  @Override
  public final JSONObject toJson(JsonModel model, JSONObject json)
  {
    return toJson((AppDownloadStatusHandler.AppInfo)model, json);
  }

  private static JSONObject toJson(AppDownloadStatusHandler.AppInfo appInfo, JSONObject json)
  {
    JSONObject result = json;
    if (json == null) {
      result = new JSONObject();
    }
    String str = appInfo.appName;
    if ((str != null) && (!str.equals(""))) {
      JsonUtils.putValue(result, StringDecoder.decode(new byte[]{}, 185), appInfo.appName);
    }
    str = appInfo.packageName;
    if ((str != null) && (!str.equals(""))) {
      JsonUtils.putValue(result, StringDecoder.decode(new byte[]{}, 253), appInfo.packageName);
    }
    return result;
  }
}
