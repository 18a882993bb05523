/*
 * Reads and writes an ad's H5Config against a JSONObject: three int switches, a tag tip string and
 * two boolean switches. parseJson and toJson cast the generic model and hand off to static helpers
 * whose keys come from decoder calls. When writing, zero, empty and false values are left out,
 * except deeplinkOptimizeSwitch, which is always written.
 */
package com.kwad.sdk.core.json.parser;

import com.chi.lp.StringDecoder;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser;
import com.kwad.sdk.core.response.model.AdInfo;
import com.kwad.sdk.utils.JsonUtils;

import org.json.JSONObject;

import stringguard.runtime.codec.text.support.TextDecoder;

public final class H5ConfigJsonParser implements JsonParser {
  @Override
  public final void parseJson(JsonModel model, JSONObject jSONObject) {
    parseConfig((AdInfo.H5Config) model, jSONObject);
  }

  @Override
  public final JSONObject toJson(JsonModel model, JSONObject jSONObject) {
    return buildJson((AdInfo.H5Config) model, jSONObject);
  }

  private static void parseConfig(AdInfo.H5Config h5Config, JSONObject jSONObject) {
    // Null input leaves the config untouched.
    if (jSONObject == null) {
      return;
    }
    // optInt gives 0 for a missing or non-numeric value, the same value buildJson treats as unset
    // and skips.
    h5Config.apiMisTouch = jSONObject.optInt(StringDecoder.decode(new byte[0], 28));
    h5Config.apiAdTag = jSONObject.optInt(StringDecoder.decode(new byte[0], 205));
    h5Config.apiBreathLamp =
        jSONObject.optInt(TextDecoder.decode(new byte[0], 87));
    h5Config.tagTip = jSONObject.optString(StringDecoder.decode(new byte[0], 88));
    // optString turns a JSON null into the text of JSONObject.NULL, so that text is mapped back to
    // an empty string.
    if (JSONObject.NULL.toString().equals(h5Config.tagTip)) {
      h5Config.tagTip = "";
    }
    h5Config.aggregateMiddlePageShowPathSwitch =
        jSONObject.optBoolean(TextDecoder.decode(new byte[0], 43));
    // Unlike the other boolean, this one falls back to a value parsed from a decoded string when
    // the key is absent.
    h5Config.deeplinkOptimizeSwitch = jSONObject.optBoolean(
        TextDecoder.decode(new byte[0], 86),
        Boolean.valueOf(StringDecoder.decode(new byte[0], 115)).booleanValue());
  }

  private static JSONObject buildJson(AdInfo.H5Config h5Config, JSONObject jSONObject) {
    if (jSONObject == null) {
      jSONObject = new JSONObject();
    }
    if (h5Config.apiMisTouch != 0) {
      JsonUtils.putValue(jSONObject, StringDecoder.decode(new byte[0], 75), h5Config.apiMisTouch);
    }
    if (h5Config.apiAdTag != 0) {
      JsonUtils.putValue(jSONObject, StringDecoder.decode(new byte[0], 228), h5Config.apiAdTag);
    }
    if (h5Config.apiBreathLamp != 0) {
      JsonUtils.putValue(
          jSONObject,
          TextDecoder.decode(new byte[0], 10),
          h5Config.apiBreathLamp);
    }
    String str = h5Config.tagTip;
    // Null or empty tips are left out of the output.
    if (str != null && !str.equals("")) {
      JsonUtils.putValue(
          jSONObject, TextDecoder.decode(new byte[0], 35), h5Config.tagTip);
    }
    if (h5Config.aggregateMiddlePageShowPathSwitch) {
      JsonUtils.putValue(
          jSONObject,
          StringDecoder.decode(new byte[0], 220),
          h5Config.aggregateMiddlePageShowPathSwitch);
    }
    // Written without a check, so false also appears in the output.
    JsonUtils.putValue(
        jSONObject,
        TextDecoder.decode(new byte[0], 11),
        h5Config.deeplinkOptimizeSwitch);
    return jSONObject;
  }
}
