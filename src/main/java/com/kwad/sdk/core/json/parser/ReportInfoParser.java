/*
 * Converts ReportInfo between its fields and JSON: two long ids, two ints and a source string.
 * parseJson overwrites each field from the object using opt getters, so absent keys become 0 or
 * "", and toJson writes only non-default values into the given or a fresh object. The public
 * methods cast the JsonModel, so other model types throw ClassCastException.
 */
package com.kwad.sdk.core.json.parser;

import com.chi.lp.StringDecoder;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser;
import com.kwad.sdk.core.report.ReportInfo;
import com.kwad.sdk.utils.JsonUtils;

import textguard.runtime.codec.strings.decode.TextDecoder;

import org.json.JSONObject;

public final class ReportInfoParser implements JsonParser {
  @Override
  public final void parseJson(JsonModel model, JSONObject jSONObject) {
      parseFromJson((ReportInfo) model, jSONObject);
  }

  @Override
  public final JSONObject toJson(JsonModel model, JSONObject jSONObject) {
      return toJson((ReportInfo) model, jSONObject);
  }

  private static void parseFromJson(ReportInfo reportInfo, JSONObject jSONObject) {
      if (jSONObject == null) {
          return;
      }

      // optLong is used for the ids so full 64-bit values are kept, which optInt would not hold.
      reportInfo.llsid = jSONObject.optLong(TextDecoder.decode(new byte[]{}, 149));
      reportInfo.creativeId = jSONObject.optLong(StringDecoder.decode(new byte[]{}, 74));
      reportInfo.score = jSONObject.optInt(TextDecoder.decode(new byte[]{}, 83));
      reportInfo.rank = jSONObject.optInt(TextDecoder.decode(new byte[]{}, 114));
      reportInfo.source = jSONObject.optString(TextDecoder.decode(new byte[]{}, 157));
      // Turns optString's "null" text for a JSON null into "", the same as a missing key.
      if (JSONObject.NULL.toString().equals(reportInfo.source)) {
          reportInfo.source = "";
      }
  }

  private static JSONObject toJson(ReportInfo reportInfo, JSONObject jSONObject) {
      JSONObject jSONObject2 = jSONObject;
      if (jSONObject == null) {
          jSONObject2 = new JSONObject();
      }
      // 0L counts as unset, so an id of 0 is omitted rather than written.
      if (reportInfo.llsid != 0L) {
          JsonUtils.putValue(jSONObject2,TextDecoder.decode(new byte[]{}, 101), reportInfo.llsid);
      }
      if (reportInfo.creativeId != 0L) {
          JsonUtils.putValue(jSONObject2, StringDecoder.decode(new byte[]{}, 234), reportInfo.creativeId);
      }
      if (reportInfo.score != 0) {
          JsonUtils.putValue(jSONObject2, TextDecoder.decode(new byte[]{}, 108), reportInfo.score);
      }
      if (reportInfo.rank != 0) {
          JsonUtils.putValue(jSONObject2, StringDecoder.decode(new byte[]{}, 220), reportInfo.rank);
      }
      if (reportInfo.source != null && !reportInfo.source.equals("")) {
          JsonUtils.putValue(jSONObject2, StringDecoder.decode(new byte[]{}, 179), reportInfo.source);
      }
      return jSONObject2;
  }
}
