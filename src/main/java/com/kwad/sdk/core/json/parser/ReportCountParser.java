/*
 * Reads and writes the two int fields of ReportStats.ExtraInfo, count and total. Missing or
 * non-numeric keys parse as 0, and toJson leaves out any field equal to 0, writing into the
 * supplied object or a new one when it is null.
 */
package com.kwad.sdk.core.json.parser;

import com.chi.lp.StringDecoder;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser;
import com.kwad.sdk.core.report.ReportStats;
import com.kwad.sdk.utils.JsonUtils;

import textguard.runtime.codec.strings.decode.TextDecoder;

import org.json.JSONObject;

public final class ReportCountParser implements JsonParser {
  @Override
  public final void parseJson(JsonModel model, JSONObject jSONObject) {
      parseFromJson((ReportStats.ExtraInfo) model, jSONObject);
  }

  @Override
  public final JSONObject toJson(JsonModel model, JSONObject jSONObject) {
      return toJson((ReportStats.ExtraInfo) model, jSONObject);
  }

  private static void parseFromJson(ReportStats.ExtraInfo extraInfo, JSONObject jSONObject) {
      // Null input leaves the existing count and total unchanged.
      if (jSONObject == null) {
          return;
      }

      extraInfo.count = jSONObject.optInt(StringDecoder.decode(new byte[]{}, 83));
      extraInfo.total = jSONObject.optInt(StringDecoder.decode(new byte[]{}, 11));
  }

  private static JSONObject toJson(ReportStats.ExtraInfo extraInfo, JSONObject jSONObject) {
      JSONObject jSONObject2 = jSONObject;
      if (jSONObject == null) {
          jSONObject2 = new JSONObject();
      }
      // Zero means unset, so a count of 0 never appears in the output and still reads back as 0.
      if (extraInfo.count != 0) {
          JsonUtils.putValue(jSONObject2, StringDecoder.decode(new byte[]{}, 176), extraInfo.count);
      }
      if (extraInfo.total != 0) {
          JsonUtils.putValue(jSONObject2, TextDecoder.decode(new byte[]{}, 152), extraInfo.total);
      }
      return jSONObject2;
  }
}
