/*
 * Converts AdLogDetails.AdLogExtraBuilder objects to and from JSON for the ad log. The public
 * parseJson and toJson cast the generic JsonModel and hand off to private static helpers, so
 * passing any other model type throws ClassCastException. Parsing reads every field with opt
 * getters, so absent keys leave 0, false or an empty string, and a JSON null text becomes "".
 * Serializing writes into the given object, or a fresh one when null, and skips fields left at
 * those defaults, with level as the one exception.
 */
package com.kwad.sdk.core.json.parser;

import com.chi.lp.StringDecoder;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser;
import com.kwad.sdk.core.adlog.AdLogDetails;
import com.kwad.sdk.utils.JsonUtils;

import textguard.runtime.codec.strings.decode.TextDecoder;

import org.json.JSONObject;

public final class AdTemplateInfoParser implements JsonParser {
  @Override
  public final void parseJson(JsonModel model, JSONObject jSONObject) {
      // The builder is filled in place rather than returned; the cast fails when the model is not
      // an AdLogExtraBuilder.
      parseFromJson((AdLogDetails.AdLogExtraBuilder) model, jSONObject);
  }

  @Override
  public final JSONObject toJson(JsonModel model, JSONObject jSONObject) {
      return toJson((AdLogDetails.AdLogExtraBuilder) model, jSONObject);
  }

  /**
   * Null input returns without touching the builder, so its existing values remain; otherwise
   * every field is overwritten, including with defaults for keys the object lacks.
   */
  private static void parseFromJson(AdLogDetails.AdLogExtraBuilder adLogExtraBuilder, JSONObject jSONObject) {
      if (jSONObject == null) {
          return;
      }

      adLogExtraBuilder.logType =
        jSONObject.optInt(StringDecoder.decode(new byte[]{}, 100));
      adLogExtraBuilder.templateId = jSONObject.optString(StringDecoder.decode(new byte[]{}, 1));
      // org.json's optString yields the text "null" for a JSON null value; it is replaced with ""
      // so callers see the same value as for a missing key. The same check follows each string
      // field below.
      if (JSONObject.NULL.toString().equals(adLogExtraBuilder.templateId)) {
          adLogExtraBuilder.templateId = "";
      }
      adLogExtraBuilder.label = jSONObject.optString(StringDecoder.decode(new byte[]{}, 245));
      if (JSONObject.NULL.toString().equals(adLogExtraBuilder.label)) {
          adLogExtraBuilder.label = "";
      }
      adLogExtraBuilder.tag = jSONObject.optString(TextDecoder.decode(new byte[]{}, 37));
      if (JSONObject.NULL.toString().equals(adLogExtraBuilder.tag)) {
          adLogExtraBuilder.tag = "";
      }
      adLogExtraBuilder.extra = jSONObject.optString(StringDecoder.decode(new byte[]{}, 53));
      if (JSONObject.NULL.toString().equals(adLogExtraBuilder.extra)) {
          adLogExtraBuilder.extra = "";
      }
      // The fallback value is parsed from an encoded numeric string.
      adLogExtraBuilder.level = jSONObject.optInt(TextDecoder.decode(new byte[]{}, 251), new Integer(TextDecoder.decode(new byte[]{}, 81)).intValue());
      adLogExtraBuilder.count = jSONObject.optInt(StringDecoder.decode(new byte[]{}, 111));
      adLogExtraBuilder.position = jSONObject.optInt(TextDecoder.decode(new byte[]{}, 48));
      adLogExtraBuilder.status = jSONObject.optInt(StringDecoder.decode(new byte[]{}, 212));
      adLogExtraBuilder.index = jSONObject.optInt(StringDecoder.decode(new byte[]{}, 134));
      // optBoolean returns false when the key is absent or its value is neither a boolean nor
      // boolean text.
      adLogExtraBuilder.enabled = jSONObject.optBoolean(StringDecoder.decode(new byte[]{}, 225));
      adLogExtraBuilder.message = jSONObject.optString(StringDecoder.decode(new byte[]{}, 231));
      if (JSONObject.NULL.toString().equals(adLogExtraBuilder.message)) {
          adLogExtraBuilder.message = "";
      }
      adLogExtraBuilder.code = jSONObject.optInt(StringDecoder.decode(new byte[]{}, 144));
      adLogExtraBuilder.flags = jSONObject.optInt(TextDecoder.decode(new byte[]{}, 5));
      adLogExtraBuilder.mode = jSONObject.optInt(StringDecoder.decode(new byte[]{}, 210));
  }

  /**
   * Returns the object it wrote into, so callers can add several models' fields to one JSONObject.
   */
  private static JSONObject toJson(AdLogDetails.AdLogExtraBuilder adLogExtraBuilder, JSONObject jSONObject) {
      JSONObject jSONObject2 = jSONObject;
      if (jSONObject == null) {
          jSONObject2 = new JSONObject();
      }
      // Zero is treated as unset and omitted, so a builder parsed from JSON lacking this key
      // serializes without it again.
      if (adLogExtraBuilder.logType != 0) {
          JsonUtils.putValue(jSONObject2,
            StringDecoder.decode(new byte[]{}, 6),
            adLogExtraBuilder.logType);
      }
      // Both null and "" count as unset; for example a templateId parsed from a JSON null becomes
      // "" and is left out here.
      if (adLogExtraBuilder.templateId != null && !adLogExtraBuilder.templateId.equals("")) {
          JsonUtils.putValue(jSONObject2,
            TextDecoder.decode(new byte[]{},
            243),
            adLogExtraBuilder.templateId);
      }
      if (adLogExtraBuilder.label != null && !adLogExtraBuilder.label.equals("")) {
          JsonUtils.putValue(jSONObject2, StringDecoder.decode(new byte[]{}, 243),
            adLogExtraBuilder.label);
      }
      if (adLogExtraBuilder.tag != null && !adLogExtraBuilder.tag.equals("")) {
          JsonUtils.putValue(jSONObject2, TextDecoder.decode(new byte[]{}, 58),
            adLogExtraBuilder.tag);
      }
      if (adLogExtraBuilder.extra != null && !adLogExtraBuilder.extra.equals("")) {
          JsonUtils.putValue(jSONObject2, StringDecoder.decode(new byte[]{}, 164),
            adLogExtraBuilder.extra);
      }
      // Written even when zero.
      JsonUtils.putValue(jSONObject2, StringDecoder.decode(new byte[]{}, 50),
        adLogExtraBuilder.level);
      if (adLogExtraBuilder.count != 0) {
          JsonUtils.putValue(jSONObject2, TextDecoder.decode(new byte[]{}, 152), adLogExtraBuilder.count);
      }
      if (adLogExtraBuilder.position != 0) {
          JsonUtils.putValue(jSONObject2,
            StringDecoder.decode(new byte[]{}, 85),
            adLogExtraBuilder.position);
      }
      if (adLogExtraBuilder.status != 0) {
          JsonUtils.putValue(jSONObject2,
            TextDecoder.decode(new byte[]{}, 51),
            adLogExtraBuilder.status);
      }
      if (adLogExtraBuilder.index != 0) {
          JsonUtils.putValue(jSONObject2, StringDecoder.decode(new byte[]{}, 26), adLogExtraBuilder.index);
      }
      // Only true is written; false is omitted like the zero ints.
      if (adLogExtraBuilder.enabled) {
          JsonUtils.putValue(jSONObject2, TextDecoder.decode(new byte[]{}, 16),
            adLogExtraBuilder.enabled);
      }
      if (adLogExtraBuilder.message != null && !adLogExtraBuilder.message.equals("")) {
          JsonUtils.putValue(jSONObject2,
            StringDecoder.decode(new byte[]{},
            124),
            adLogExtraBuilder.message);
      }
      if (adLogExtraBuilder.code != 0) {
          JsonUtils.putValue(jSONObject2,
            StringDecoder.decode(new byte[]{}, 177),
            adLogExtraBuilder.code);
      }
      if (adLogExtraBuilder.flags != 0) {
          JsonUtils.putValue(jSONObject2,
            TextDecoder.decode(new byte[]{}, 8),
            adLogExtraBuilder.flags);
      }
      if (adLogExtraBuilder.mode != 0) {
          JsonUtils.putValue(jSONObject2,TextDecoder.decode(new byte[]{}, 27), adLogExtraBuilder.mode);
      }
      return jSONObject2;
  }
}
