/*
 * Maps an app description model to and from a JSON object: parseJson and toJson cast the generic
 * JsonModel to the app info type and pass it to private static helpers. fromJson reads nine fields
 * with optString, optInt and optLong, and turns the text "null" into an empty string so callers
 * never see a literal null marker. toJson writes the same nine fields into a caller-supplied or
 * new object, leaving out empty strings and zero numbers. Fields left out this way come back at
 * their optXxx defaults when read again.
 */
package com.kwad.sdk.core.json.parser;

import com.chi.lp.StringDecoder;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser;
import com.kwad.sdk.utils.JsonUtils;

import org.json.JSONObject;

public final class AppInfoJsonParser implements JsonParser {
  @Override
  public final void parseJson(JsonModel model, JSONObject json) {
    // The cast throws ClassCastException if the model is any other type; the same holds for the
    // toJson override below.
    fromJson((com.kwad.components.core.webview.jshandler.AppInfoHandler.AppInfo) model, json);
  }

  @Override
  public final JSONObject toJson(JsonModel model, JSONObject json) {
    return toJson((com.kwad.components.core.webview.jshandler.AppInfoHandler.AppInfo) model, json);
  }

  private static void fromJson(com.kwad.components.core.webview.jshandler.AppInfoHandler.AppInfo appInfo, JSONObject json) {
    // A null object leaves every field of the model unchanged, rather than resetting the fields to
    // defaults.
    if (json == null) {
      return;
    }
    // optString yields an empty string when the key is missing, but for a JSON null value it
    // yields the text "null", which the next check replaces.
    appInfo.appName = json.optString(StringDecoder.decode(new byte[] {}, 127));
    // The comparison is against the text form of JSONObject.NULL, so a real string value "null" is
    // also cleared to empty.
    if (JSONObject.NULL.toString().equals(appInfo.appName)) {
      appInfo.appName = "";
    }
    appInfo.pkgName = json.optString(
        strings.codec.runtime.internal.impl.ByteStringDecoder.decode(new byte[] {}, 58));
    if (JSONObject.NULL.toString().equals(appInfo.pkgName)) {
      appInfo.pkgName = "";
    }
    appInfo.version = json.optString(StringDecoder.decode(new byte[] {}, 74));
    if (JSONObject.NULL.toString().equals(appInfo.version)) {
      appInfo.version = "";
    }
    // optInt and optLong give 0 when the key is missing or the value cannot be converted, so a bad
    // versionCode or appSize reads as 0 without an error.
    appInfo.versionCode = json.optInt(
        strings.codec.runtime.internal.impl.ByteStringDecoder.decode(new byte[] {}, 116));
    appInfo.appSize = json.optLong(StringDecoder.decode(new byte[] {}, 234));
    appInfo.md5 = json.optString(
        strings.codec.runtime.internal.impl.ByteStringDecoder.decode(new byte[] {}, 195));
    if (JSONObject.NULL.toString().equals(appInfo.md5)) {
      appInfo.md5 = "";
    }
    appInfo.url = json.optString(
        strings.codec.runtime.internal.impl.ByteStringDecoder.decode(new byte[] {}, 127));
    if (JSONObject.NULL.toString().equals(appInfo.url)) {
      appInfo.url = "";
    }
    appInfo.icon = json.optString(StringDecoder.decode(new byte[] {}, 196));
    if (JSONObject.NULL.toString().equals(appInfo.icon)) {
      appInfo.icon = "";
    }
    appInfo.appDescription = json.optString(StringDecoder.decode(new byte[] {}, 239));
    if (JSONObject.NULL.toString().equals(appInfo.appDescription)) {
      appInfo.appDescription = "";
    }
  }

  private static JSONObject toJson(com.kwad.components.core.webview.jshandler.AppInfoHandler.AppInfo appInfo, JSONObject json) {
    // Passing an existing object merges into it and returns that same instance; keys skipped here
    // keep whatever the object already held.
    JSONObject result = json == null ? new JSONObject() : json;
    String appName = appInfo.appName;
    // Both null and empty names are skipped, so an app name of "" is not written at all.
    if (appName != null && !appName.equals("")) {
      JsonUtils.putValue(result,
          strings.codec.runtime.internal.impl.ByteStringDecoder.decode(new byte[] {}, 77), appInfo.appName);
    }
    String pkgName = appInfo.pkgName;
    if (pkgName != null && !pkgName.equals("")) {
      JsonUtils.putValue(result,
          strings.codec.runtime.internal.impl.ByteStringDecoder.decode(new byte[] {}, 188),
          appInfo.pkgName);
    }
    String version = appInfo.version;
    if (version != null && !version.equals("")) {
      JsonUtils.putValue(result,
          strings.codec.runtime.internal.impl.ByteStringDecoder.decode(new byte[] {}, 142),
          appInfo.version);
    }
    // A versionCode of 0 is omitted; read back through fromJson it becomes 0 again, so the round
    // trip holds for zero.
    if (appInfo.versionCode != 0) {
      JsonUtils.putValue(result,
          strings.codec.runtime.internal.impl.ByteStringDecoder.decode(new byte[] {}, 115),
          appInfo.versionCode);
    }
    if (appInfo.appSize != 0) {
      JsonUtils.putValue(result,
          strings.codec.runtime.internal.impl.ByteStringDecoder.decode(new byte[] {}, 219),
          appInfo.appSize);
    }
    String md5 = appInfo.md5;
    if (md5 != null && !md5.equals("")) {
      JsonUtils.putValue(result,
          strings.codec.runtime.internal.impl.ByteStringDecoder.decode(new byte[] {}, 112),
          appInfo.md5);
    }
    String url = appInfo.url;
    if (url != null && !url.equals("")) {
      JsonUtils.putValue(result,
          strings.codec.runtime.internal.impl.ByteStringDecoder.decode(new byte[] {}, 169),
          appInfo.url);
    }
    String icon = appInfo.icon;
    if (icon != null && !icon.equals("")) {
      JsonUtils.putValue(result,
          strings.codec.runtime.internal.impl.ByteStringDecoder.decode(new byte[] {}, 176),
          appInfo.icon);
    }
    String appDescription = appInfo.appDescription;
    if (appDescription != null && !appDescription.equals("")) {
      JsonUtils.putValue(result,
          strings.codec.runtime.internal.impl.ByteStringDecoder.decode(new byte[] {}, 20), appInfo.appDescription);
    }
    return result;
  }
}
