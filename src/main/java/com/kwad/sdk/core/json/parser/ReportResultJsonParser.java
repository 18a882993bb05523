/*
 * Maps a ReportResult to and from a JSONObject: parsing fills its status, result code, URL,
 * fallback URL and message with opt getters, and building writes back only those holding
 * non-default values. Parsing a null object leaves the result unchanged, while building into a
 * null object allocates a new one.
 */
package com.kwad.sdk.core.json.parser;

import com.chi.lp.ByteStrings;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser;
import com.kwad.sdk.commercial.report.ReportResult;
import com.kwad.sdk.utils.JsonUtils;

import obfuscator.runtime.strings.codec.impl.StringDecoder;

import org.json.JSONObject;

public final class ReportResultJsonParser implements JsonParser {
  @Override
  public final void parseJson(final JsonModel model, final JSONObject jsonObject) {
    parseFields((ReportResult) model, jsonObject);
  }

  @Override
  public final JSONObject toJson(final JsonModel model, final JSONObject jsonObject) {
    return buildJson((ReportResult) model, jsonObject);
  }

  /**
   * A missing status or resultCode reads as 0, so 0 cannot separate an absent code from a real
   * one.
   */
  private static void parseFields(final ReportResult reportResult, final JSONObject jsonObject) {
    if (jsonObject == null) {
      return;
    }
    reportResult.status = jsonObject.optInt(StringDecoder.decode(new byte[]{}, 64));
    reportResult.resultCode = jsonObject.optInt(ByteStrings.decode(new byte[]{}, 112));
    reportResult.url = jsonObject.optString(ByteStrings.decode(new byte[]{}, 211));
    // An explicit JSON null for url comes back from optString as "null", so it is turned into an
    // empty string, the same as an absent key.
    if (JSONObject.NULL.toString().equals(reportResult.url)) {
      reportResult.url = "";
    }
    reportResult.fallbackUrl = jsonObject.optString(ByteStrings.decode(new byte[]{}, 228));
    if (JSONObject.NULL.toString().equals(reportResult.fallbackUrl)) {
      reportResult.fallbackUrl = "";
    }
    reportResult.message = jsonObject.optString(StringDecoder.decode(new byte[]{}, 129));
    if (JSONObject.NULL.toString().equals(reportResult.message)) {
      reportResult.message = "";
    }
  }

  private static JSONObject buildJson(final ReportResult reportResult, JSONObject jsonObject) {
    if (jsonObject == null) {
      jsonObject = new JSONObject();
    }
    // Zero status and result code are left out, matching what parsing yields when they are absent.
    if (reportResult.status != 0) {
      JsonUtils.putValue(jsonObject, StringDecoder.decode(new byte[]{}, 81), reportResult.status);
    }
    if (reportResult.resultCode != 0) {
      JsonUtils.putValue(jsonObject, ByteStrings.decode(new byte[]{}, 112), reportResult.resultCode);
    }
    if (reportResult.url != null && !reportResult.url.equals("")) {
      JsonUtils.putValue(jsonObject, StringDecoder.decode(new byte[]{}, 27), reportResult.url);
    }
    if (reportResult.fallbackUrl != null && !reportResult.fallbackUrl.equals("")) {
      JsonUtils.putValue(jsonObject, ByteStrings.decode(new byte[]{}, 149), reportResult.fallbackUrl);
    }
    if (reportResult.message != null && !reportResult.message.equals("")) {
      JsonUtils.putValue(jsonObject, StringDecoder.decode(new byte[]{}, 218), reportResult.message);
    }
    // Returns the passed object when one was given, so entries already present there and not set
    // here are kept.
    return jsonObject;
  }
}
